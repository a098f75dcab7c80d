// Stand-in support: small request/response helpers shared by the stand-in servers (backend, console,
// signalling server, peer device), which are served by OkHttp's MockWebServer.
package stubservers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class Http {

    static final Gson GSON = new Gson();
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private Http() {
    }

    /** The host the client asked for (Host header without the port), lower case. */
    static String host(RecordedRequest request) {
        String host = request.getHeader("Host");
        if (host == null) {
            host = request.getHeader(":authority"); // HTTP/2
        }
        if (host == null) {
            return "";
        }
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(']') < colon) {
            host = host.substring(0, colon);
        }
        return host.toLowerCase();
    }

    /** The request's URL as the client named it, for its path and decoded query parameters. */
    static HttpUrl url(RecordedRequest request, String scheme) {
        HttpUrl url = HttpUrl.parse(scheme + "://" + host(request) + request.getPath());
        return url != null ? url : HttpUrl.parse(scheme + "://invalid/");
    }

    /** The fields of an application/x-www-form-urlencoded body. */
    static Map<String, String> form(RecordedRequest request) {
        Map<String, String> fields = new LinkedHashMap<>();
        String body = request.getBody().clone().readUtf8();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(decode(name), decode(value));
        }
        return fields;
    }

    static String body(RecordedRequest request) {
        return request.getBody().clone().readUtf8();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    static MockResponse json(int code, Object body) {
        String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(text);
    }

    static MockResponse text(int code, String contentType, String body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", contentType + "; charset=utf-8")
                .setBody(body);
    }

    static MockResponse notFound(RecordedRequest request) {
        return text(404, "text/plain", "no such resource: " + request.getMethod() + " " + request.getPath());
    }

    /**
     * Serves bytes, honouring a single "Range: bytes=a-b" header with 206, so downloads can resume.
     */
    static MockResponse bytes(RecordedRequest request, String contentType, byte[] data) {
        MockResponse response = new MockResponse().setHeader("Content-Type", contentType)
                .setHeader("Accept-Ranges", "bytes");
        String range = request.getHeader("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        // Only a single range is honoured: a multi-range header such as "bytes=0-9,20-29" does not
        // match the pattern and falls through to the whole body with 200 rather than a multipart
        // 206, which HTTP allows a server to do when it ignores Range.
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            long start;
            long end;
            if (m.group(1).isEmpty()) {
                start = Math.max(0, data.length - Long.parseLong(m.group(2)));
                end = data.length - 1;
            } else {
                start = Long.parseLong(m.group(1));
                end = m.group(2).isEmpty() ? data.length - 1 : Math.min(Long.parseLong(m.group(2)), data.length - 1);
            }
            if (start >= data.length || start > end) {
                return response.setResponseCode(416).setHeader("Content-Range", "bytes */" + data.length);
            }
            Buffer part = new Buffer().write(data, (int) start, (int) (end - start + 1));
            return response.setResponseCode(206)
                    .setHeader("Content-Range", "bytes " + start + "-" + end + "/" + data.length)
                    .setBody(part);
        }
        if ("HEAD".equals(request.getMethod())) {
            return response.setResponseCode(200).setHeader("Content-Length", data.length);
        }
        return response.setResponseCode(200).setBody(new Buffer().write(data));
    }

    /** Media bytes of the given size, the same for the same name on every run. */
    static byte[] media(String name, int size) {
        byte[] data = new byte[size];
        new Random(name.hashCode()).nextBytes(data);
        // An MP4-like head ("ftyp" box) so sniffers take it for video.
        byte[] head = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(head, 0, data, 0, Math.min(head.length, size));
        return data;
    }

    /** A small real PNG thumbnail, coloured by name. */
    static byte[] png(String name) {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 36);
        g.setColor(Color.WHITE);
        g.fillRect(24, 10, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String utf8(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
