// Stand-in for the pro.userx recorder's console (https://console.sdk.example/api/...): getConfigs
// answers with the client configuration for a request that carries an apiKey; uploadAppIcon,
// uploadCrash and uploadSession take JSON bodies and keep them for tests to read.
package stubservers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class ConsoleServer {

    public static final String HOST = "console.sdk.example";

    private final List<JsonObject> configRequests = new CopyOnWriteArrayList<>();
    private final List<JsonObject> appIcons = new CopyOnWriteArrayList<>();
    private final List<JsonObject> crashes = new CopyOnWriteArrayList<>();
    private final List<JsonObject> sessions = new CopyOnWriteArrayList<>();
    private volatile JsonObject config;

    ConsoleServer() {
        JsonObject c = new JsonObject();
        c.addProperty("allowSaveVideo", true);
        c.addProperty("maxSessionIdleMillis", 60000);
        c.addProperty("fps", 3);
        c.addProperty("sendingMethod", "ANY");
        c.addProperty("crashlyticsEnabled", false);
        c.addProperty("googleAnalyticsEnabled", false);
        c.addProperty("needToUploadAppIcon", true);
        config = c;
    }

    /** The configuration getConfigs hands out; tests may change fields of the copy and set it back. */
    public JsonObject config() {
        return config.deepCopy();
    }

    public void setConfig(JsonObject config) {
        this.config = config.deepCopy();
    }

    public List<JsonObject> configRequests() {
        return new ArrayList<>(configRequests);
    }

    public List<JsonObject> appIcons() {
        return new ArrayList<>(appIcons);
    }

    public List<JsonObject> crashes() {
        return new ArrayList<>(crashes);
    }

    public List<JsonObject> sessions() {
        return new ArrayList<>(sessions);
    }

    MockResponse dispatch(RecordedRequest request) {
        String path = Http.url(request, "https").encodedPath();
        if (!"POST".equals(request.getMethod()) || !path.startsWith("/api/")) {
            return Http.notFound(request);
        }
        JsonObject body;
        try {
            JsonElement parsed = new JsonParser().parse(Http.body(request));
            if (!parsed.isJsonObject()) {
                return status("ERROR", "BAD_REQUEST");
            }
            body = parsed.getAsJsonObject();
        } catch (JsonSyntaxException e) {
            return status("ERROR", "BAD_REQUEST");
        }
        switch (path) {
            case "/api/getConfigs": {
                if (!hasText(body, "apiKey")) {
                    return status("ERROR", "API_KEY_MISSING");
                }
                configRequests.add(body);
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "OK");
                answer.add("data", config.deepCopy());
                return Http.json(200, answer);
            }
            case "/api/uploadAppIcon":
                appIcons.add(body);
                return status("OK", null);
            case "/api/uploadCrash":
                crashes.add(body);
                return status("OK", null);
            case "/api/uploadSession":
                sessions.add(body);
                return status("OK", null);
            default:
                return Http.notFound(request);
        }
    }

    private static boolean hasText(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() && !o.get(key).getAsString().isEmpty();
    }

    private static MockResponse status(String status, String errorCode) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        if (errorCode != null) {
            answer.addProperty("errorCode", errorCode);
        }
        return Http.json(200, answer);
    }
}
