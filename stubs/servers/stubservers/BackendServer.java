// Stand-in for the app's backend: the auth server (https://oauth2.videoapp.example/: google/direct,
// token, v1/userinfo), the media API (https://videoapp.example/rs/api/v1/...), the media files and
// thumbnails it links to, the video pages behind branch links (https://videoapp.example/video/<id>,
// RSS XML) and the start page (http://videoapp.example/androidstart), the settings file
// (https://mobile.videoapp.example/app/android/settings.json) and the link-to-desktop e-mail endpoint
// (https://desktop.app.example/send_email.php). Users, tokens and chosen categories live in memory;
// categories and videos come from catalog.json next to this file.
package stubservers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class BackendServer {

    public static final String AUTH_HOST = "oauth2.videoapp.example";
    public static final String MEDIA_HOST = "videoapp.example";
    public static final String SETTINGS_HOST = "mobile.videoapp.example";
    public static final String DESKTOP_HOST = "desktop.app.example";

    /** A user of the backend, made on the first Google sign-in. */
    public static final class User {
        public final String id;
        public final String googleSubject;
        public final String name;
        public final String email;
        public final String picture;
        public final Set<Long> categoryIds = Collections.synchronizedSet(new LinkedHashSet<>());

        User(String id, String googleSubject, String name, String email, String picture) {
            this.id = id;
            this.googleSubject = googleSubject;
            this.name = name;
            this.email = email;
            this.picture = picture;
        }
    }

    /** An access token or a quick code: whose it is and until when it holds. */
    private static final class Grant {
        final User user;
        final long expiresAt;

        Grant(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersBySubject = new ConcurrentHashMap<>();
    private final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, User> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Grant> quickCodes = new ConcurrentHashMap<>();
    private final Map<String, User> devices = new ConcurrentHashMap<>();
    private final List<String> sentEmails = new CopyOnWriteArrayList<>();
    private final JsonArray categories;
    private final List<JsonObject> videos = new ArrayList<>();
    private volatile long accessTokenLifetimeMillis = 60 * 60 * 1000L;
    private volatile JsonObject settings = new JsonObject();

    BackendServer() {
        JsonObject catalog = readCatalog();
        categories = catalog.getAsJsonArray("categories");
        for (JsonElement video : catalog.getAsJsonArray("videos")) {
            videos.add(video.getAsJsonObject());
        }
        videos.sort((a, b) -> Long.compare(b.get("views").getAsLong(), a.get("views").getAsLong()));
        setSettings(false, false, 0);
    }

    // ---- accessors for tests ----

    /** Makes every access token issued so far expired; refresh tokens stay valid. */
    public void expireTokens() {
        for (Map.Entry<String, Grant> e : accessTokens.entrySet()) {
            e.setValue(new Grant(e.getValue().user, 0));
        }
    }

    public void setAccessTokenLifetimeMillis(long millis) {
        accessTokenLifetimeMillis = millis;
    }

    /** A one-time quick code (valid 10 minutes) for signing in the given user by branch link. */
    public String newQuickCode(User user) {
        String code = randomToken(6) + "/" + randomToken(6);
        quickCodes.put(code, new Grant(user, System.currentTimeMillis() + 10 * 60 * 1000L));
        return code;
    }

    /** The user a Google ID token stands for, made if new (as google/direct would). */
    public User userForGoogleToken(String googleIdToken) {
        JsonObject claims = googleClaims(googleIdToken);
        String subject = claims.has("sub") ? claims.get("sub").getAsString() : googleIdToken;
        return usersBySubject.computeIfAbsent(subject, s -> new User(
                String.valueOf(100000 + usersBySubject.size() + 1), s,
                string(claims, "name", "User " + (usersBySubject.size() + 1)),
                string(claims, "email", "user" + (usersBySubject.size() + 1) + "@mail.example"),
                string(claims, "picture", "")));
    }

    public User userByAccessToken(String accessToken) {
        Grant token = accessToken == null ? null : accessTokens.get(accessToken);
        return token == null || token.expiresAt < System.currentTimeMillis() ? null : token.user;
    }

    public List<User> users() {
        return new ArrayList<>(usersBySubject.values());
    }

    /** The user a device id was linked to by setDeviceId, or null. */
    public User userOfDevice(String deviceId) {
        return deviceId == null ? null : devices.get(deviceId);
    }

    /** The e-mails send_email.php was asked to send, as "address|type|uid". */
    public List<String> sentEmails() {
        return new ArrayList<>(sentEmails);
    }

    public void setSettings(boolean subscription, boolean appsee, int banner) {
        JsonObject s = new JsonObject();
        s.addProperty("subscription", subscription);
        s.addProperty("appsee", appsee);
        s.addProperty("banner", banner);
        settings = s;
    }

    /** Ids of the catalog's videos, most popular first. */
    public List<String> videoIds() {
        List<String> ids = new ArrayList<>();
        for (JsonObject v : videos) {
            ids.add(v.get("id").getAsString());
        }
        return ids;
    }

    public static String mediaUrl(String videoId) {
        return "https://" + MEDIA_HOST + "/media/" + videoId + ".mp4";
    }

    /** The canonical (branch) URL of a video: its page as RSS XML. */
    public static String videoPageUrl(String videoId) {
        return "https://" + MEDIA_HOST + "/video/" + videoId;
    }

    /** The bytes served for a video's media file. */
    public byte[] mediaBytes(String videoId) {
        JsonObject video = video(videoId);
        return video == null ? null : Http.media(videoId, video.get("size").getAsInt());
    }

    // ---- dispatch ----

    MockResponse dispatch(RecordedRequest request, boolean https) {
        String host = Http.host(request);
        HttpUrl url = Http.url(request, https ? "https" : "http");
        List<String> seg = url.pathSegments();
        String path = url.encodedPath();
        if (host.equals(AUTH_HOST) && https) {
            return auth(request, url);
        }
        if (host.equals(MEDIA_HOST)) {
            if (seg.size() == 4 && seg.get(0).equals("rs") && seg.get(1).equals("api") && seg.get(2).equals("v1") && https) {
                return media(request, url, seg.get(3));
            }
            if (seg.size() == 2 && seg.get(0).equals("media") && seg.get(1).endsWith(".mp4")) {
                byte[] data = mediaBytes(seg.get(1).substring(0, seg.get(1).length() - 4));
                return data == null ? Http.notFound(request) : Http.bytes(request, "video/mp4", data);
            }
            if (seg.size() == 2 && seg.get(0).equals("thumbs") && seg.get(1).endsWith(".png")) {
                String id = seg.get(1).substring(0, seg.get(1).length() - 4);
                return video(id) == null && category(id) == null ? Http.notFound(request) : Http.bytes(request, "image/png", Http.png(id));
            }
            if (seg.size() == 2 && seg.get(0).equals("video")) {
                JsonObject video = video(seg.get(1));
                return video == null ? Http.notFound(request) : Http.text(200, "application/rss+xml", rss(video));
            }
            if (path.equals("/androidstart")) {
                return Http.text(200, "text/html", startPage());
            }
        }
        if (host.equals(SETTINGS_HOST) && https && path.equals("/app/android/settings.json")) {
            return Http.json(200, settings);
        }
        if (host.equals(DESKTOP_HOST) && https && path.equals("/send_email.php")) {
            return sendEmail(url);
        }
        return Http.notFound(request);
    }

    // https://oauth2.videoapp.example/
    private MockResponse auth(RecordedRequest request, HttpUrl url) {
        String path = url.encodedPath();
        if (path.equals("/google/direct") && "POST".equals(request.getMethod())) {
            Map<String, String> form = Http.form(request);
            if (isEmpty(form.get("client_id")) || isEmpty(form.get("client_secret"))) {
                return error(401, "invalid_client");
            }
            if (isEmpty(form.get("google_id_token"))) {
                return error(400, "invalid_request");
            }
            return Http.json(200, issueTokens(userForGoogleToken(form.get("google_id_token"))));
        }
        if (path.equals("/token") && "POST".equals(request.getMethod())) {
            Map<String, String> form = Http.form(request);
            String grantType = form.get("grant_type");
            if ("refresh_token".equals(grantType)) {
                String refresh = form.get("refresh_token");
                User user = refresh == null ? null : refreshTokens.get(refresh);
                if (user == null) {
                    return error(400, "invalid_grant");
                }
                JsonObject tokens = new JsonObject();
                tokens.addProperty("access_token", newAccessToken(user));
                tokens.addProperty("token_type", "Bearer");
                tokens.addProperty("expires_in", accessTokenLifetimeMillis / 1000);
                return Http.json(200, tokens);
            }
            if ("authorization_code".equals(grantType)) {
                if (isEmpty(form.get("client_id")) || isEmpty(form.get("client_secret"))) {
                    return error(401, "invalid_client");
                }
                Grant code = form.get("code") == null ? null : quickCodes.remove(form.get("code"));
                if (code == null || code.expiresAt < System.currentTimeMillis()) {
                    return error(400, "invalid_grant");
                }
                return Http.json(200, issueTokens(code.user));
            }
            return error(400, "unsupported_grant_type");
        }
        if (path.equals("/v1/userinfo") && "GET".equals(request.getMethod())) {
            User user = userByAccessToken(url.queryParameter("access_token"));
            if (user == null) {
                return error(401, "invalid_token");
            }
            return Http.json(200, userJson(user));
        }
        return Http.notFound(request);
    }

    // https://videoapp.example/rs/api/v1/<method>
    private MockResponse media(RecordedRequest request, HttpUrl url, String method) {
        String auth = request.getHeader("Authorization");
        User bearer = null;
        if (auth != null) {
            bearer = auth.startsWith("Bearer ") ? userByAccessToken(auth.substring(7).trim()) : null;
            if (bearer == null) {
                return error(401, "invalid_token");
            }
        }
        boolean post = "POST".equals(request.getMethod());
        Map<String, String> form = post ? Http.form(request) : Collections.emptyMap();
        switch (method) {
            case "getVideoCategories": {
                JsonObject body = new JsonObject();
                body.add("result", categoriesJson());
                return Http.json(200, body);
            }
            case "getVideoCategoriesWithUser": {
                User user = bearer != null ? bearer : userOfDevice(url.queryParameter("uuid"));
                JsonObject result = new JsonObject();
                result.add("categories", categoriesJson());
                result.add("userCategoryIds", idsJson(user));
                JsonObject body = new JsonObject();
                body.add("result", result);
                return Http.json(200, body);
            }
            case "setUserCategories": {
                if (bearer == null) {
                    return error(401, "invalid_token");
                }
                Set<Long> ids = new LinkedHashSet<>();
                String value = form.getOrDefault("categories", "");
                for (String id : value.split(",")) {
                    if (id.trim().isEmpty()) {
                        continue;
                    }
                    try {
                        long n = Long.parseLong(id.trim());
                        if (category(String.valueOf(n)) == null) {
                            return error(400, "unknown category " + n);
                        }
                        ids.add(n);
                    } catch (NumberFormatException e) {
                        return error(400, "bad category id " + id);
                    }
                }
                synchronized (bearer.categoryIds) {
                    bearer.categoryIds.clear();
                    bearer.categoryIds.addAll(ids);
                }
                return ok();
            }
            case "getUserCategories": {
                if (bearer == null) {
                    return error(401, "invalid_token");
                }
                JsonObject body = new JsonObject();
                body.add("result", idsJson(bearer));
                return Http.json(200, body);
            }
            case "setDeviceId": {
                // The form's token names the user; after a refresh it may be stale while the
                // (checked) bearer token is new.
                User user = userByAccessToken(form.get("access_token"));
                if (user == null) {
                    user = bearer;
                }
                if (user == null) {
                    return error(401, "invalid_token");
                }
                if (isEmpty(form.get("uuid"))) {
                    return error(400, "uuid missing");
                }
                devices.put(form.get("uuid"), user);
                return ok();
            }
            case "getMostPopularVideos":
                return mostPopular(url, bearer);
            case "getVideo": {
                JsonObject video = video(form.get("videoId"));
                if (video == null) {
                    return error(404, "no such video");
                }
                JsonObject result = new JsonObject();
                result.add("video", videoJson(video));
                result.addProperty("link", mediaUrl(video.get("id").getAsString()));
                JsonObject body = new JsonObject();
                body.add("result", result);
                return Http.json(200, body);
            }
            default:
                return Http.notFound(request);
        }
    }

    /** Filters by the categories asked for (or else the user's chosen ones), then pages. */
    private MockResponse mostPopular(HttpUrl url, User bearer) {
        int offset;
        int limit;
        try {
            offset = Integer.parseInt(nvl(url.queryParameter("offset"), "0"));
            limit = Integer.parseInt(nvl(url.queryParameter("limit"), "20"));
        } catch (NumberFormatException e) {
            return error(400, "bad offset or limit");
        }
        if (offset < 0 || limit < 0) {
            return error(400, "bad offset or limit");
        }
        Set<Long> wanted = new LinkedHashSet<>();
        for (String id : nvl(url.queryParameter("categories"), "").split(",")) {
            try {
                if (!id.trim().isEmpty()) {
                    wanted.add(Long.parseLong(id.trim()));
                }
            } catch (NumberFormatException e) {
                return error(400, "bad category id " + id);
            }
        }
        if (wanted.isEmpty()) {
            User user = bearer != null ? bearer : userOfDevice(url.queryParameter("uuid"));
            if (user != null) {
                wanted.addAll(user.categoryIds);
            }
        }
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject video : videos) {
            if (wanted.isEmpty() || intersects(video.getAsJsonArray("categories"), wanted)) {
                matching.add(video);
            }
        }
        JsonArray result = new JsonArray();
        for (int i = offset; i < matching.size() && i < (long) offset + limit; i++) {
            result.add(videoJson(matching.get(i)));
        }
        JsonObject body = new JsonObject();
        body.add("result", result);
        return Http.json(200, body);
    }

    // https://desktop.app.example/send_email.php?type=...&token=google:<Google access token>&uid=...
    // The token is the one the GoogleAuthUtil stand-in makes ("local.<base64url e-mail>.<id>"); the
    // mail goes to the e-mail it was made for, as the real endpoint asks Google whose token it is.
    private MockResponse sendEmail(HttpUrl url) {
        String type = url.queryParameter("type");
        String token = nvl(url.queryParameter("token"), "");
        if (isEmpty(type) || !token.startsWith("google:")) {
            return Http.text(400, "text/plain", "type and token=google:<token> required");
        }
        String[] parts = token.substring("google:".length()).split("\\.");
        String email = null;
        try {
            email = parts.length == 3 && parts[0].equals("local")
                    ? new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8) : null;
        } catch (IllegalArgumentException ignored) {
            // not a token the stand-in made
        }
        if (isEmpty(email)) {
            return Http.text(403, "text/plain", "unknown token");
        }
        sentEmails.add(email + "|" + type + "|" + nvl(url.queryParameter("uid"), ""));
        return Http.text(200, "text/plain", "sent to " + email);
    }

    // ---- helpers ----

    private JsonObject issueTokens(User user) {
        String refresh = randomToken(24);
        refreshTokens.put(refresh, user);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", newAccessToken(user));
        tokens.addProperty("refresh_token", refresh);
        tokens.addProperty("token_type", "Bearer");
        tokens.addProperty("expires_in", accessTokenLifetimeMillis / 1000);
        return tokens;
    }

    private String newAccessToken(User user) {
        String token = randomToken(24);
        accessTokens.put(token, new Grant(user, System.currentTimeMillis() + accessTokenLifetimeMillis));
        return token;
    }

    private String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** The claims of a JWT-shaped Google ID token; any other token is taken as an opaque subject. */
    private static JsonObject googleClaims(String idToken) {
        String[] parts = idToken.split("\\.");
        if (parts.length == 3) {
            try {
                String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
                JsonElement claims = new JsonParser().parse(payload);
                if (claims.isJsonObject()) {
                    return claims.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // not a JWT after all
            }
        }
        return new JsonObject();
    }

    private static JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("name", user.name);
        json.addProperty("email", user.email);
        json.addProperty("picture", user.picture);
        return json;
    }

    private JsonArray categoriesJson() {
        JsonArray result = new JsonArray();
        for (JsonElement c : categories) {
            JsonObject category = c.getAsJsonObject().deepCopy();
            category.addProperty("thumbnail", "https://" + MEDIA_HOST + "/thumbs/" + category.get("id").getAsString() + ".png");
            result.add(category);
        }
        return result;
    }

    private static JsonArray idsJson(User user) {
        JsonArray ids = new JsonArray();
        if (user != null) {
            synchronized (user.categoryIds) {
                for (Long id : user.categoryIds) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    private static JsonObject videoJson(JsonObject video) {
        String id = video.get("id").getAsString();
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("title", video.get("title").getAsString());
        json.addProperty("thumbnail", "https://" + MEDIA_HOST + "/thumbs/" + id + ".png");
        json.addProperty("duration", video.get("duration").getAsDouble());
        json.add("categories", video.get("categories"));
        json.addProperty("views", video.get("views").getAsLong());
        return json;
    }

    private JsonObject video(String id) {
        for (JsonObject v : videos) {
            if (v.get("id").getAsString().equals(id)) {
                return v;
            }
        }
        return null;
    }

    private JsonObject category(String id) {
        for (JsonElement c : categories) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean intersects(JsonArray ids, Set<Long> wanted) {
        for (JsonElement id : ids) {
            if (wanted.contains(id.getAsLong())) {
                return true;
            }
        }
        return false;
    }

    /** The video's page behind a branch link: RSS XML with the media file as enclosure. */
    private static String rss(JsonObject video) {
        String id = video.get("id").getAsString();
        long seconds = video.get("duration").getAsLong() / 1000;
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\"><channel><item>\n"
                + "<title>" + xml(video.get("title").getAsString()) + "</title>\n"
                + "<description>" + xml(video.get("title").getAsString()) + " on VideoApp</description>\n"
                + "<itunes:author><name>VideoApp</name></itunes:author>\n"
                + "<itunes:image href=\"https://" + MEDIA_HOST + "/thumbs/" + id + ".png\"/>\n"
                + "<enclosure url=\"" + mediaUrl(id) + "\" type=\"video/mp4\" length=\"" + video.get("size").getAsInt() + "\"/>\n"
                + "<itunes:duration>" + seconds / 3600 + ":" + (seconds / 60) % 60 + ":" + seconds % 60 + "</itunes:duration>\n"
                + "<pubDate>Mon, 01 Jan 2024 00:00:00 GMT</pubDate>\n"
                + "</item></channel></rss>\n";
    }

    private String startPage() {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>VideoApp</title></head><body><h1>Popular videos</h1><ul>");
        for (JsonObject video : videos) {
            String id = video.get("id").getAsString();
            html.append("<li><a href=\"").append(videoPageUrl(id)).append("\">")
                    .append(xml(video.get("title").getAsString())).append("</a></li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static MockResponse error(int code, String error) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        return Http.json(code, body);
    }

    private static MockResponse ok() {
        JsonObject body = new JsonObject();
        body.addProperty("status", "ok");
        return Http.json(200, body);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nvl(String s, String otherwise) {
        return s == null ? otherwise : s;
    }

    private static String string(JsonObject o, String key, String otherwise) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : otherwise;
    }

    /** catalog.json: from the class path if copied there, else beside this source file. */
    private static JsonObject readCatalog() {
        try (InputStream in = BackendServer.class.getResourceAsStream("catalog.json")) {
            if (in != null) {
                return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException ignored) {
            // fall through to the file
        }
        List<Path> candidates = new ArrayList<>();
        candidates.add(Paths.get(System.getProperty("user.dir"), "stubs", "servers", "stubservers", "catalog.json"));
        try {
            // target/test-classes -> project directory
            Path classes = Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path p = classes; p != null; p = p.getParent()) {
                candidates.add(p.resolve("stubs/servers/stubservers/catalog.json"));
            }
        } catch (URISyntaxException | RuntimeException ignored) {
            // no code source
        }
        for (Path p : candidates) {
            if (Files.isRegularFile(p)) {
                try {
                    return new JsonParser().parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + p, e);
                }
            }
        }
        throw new IllegalStateException("catalog.json not found (looked in " + candidates + ")");
    }
}
