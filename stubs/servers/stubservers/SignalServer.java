// Stand-in for the device signalling server (ws://signal.host.example:8888/?room=&uid=&name=&type=):
// devices of one user meet in the room named by the user id. On {"message":{"action":"getUsers"},
// "callbackId":c} it answers {"responseId":c,"message":[the other devices]}; when a device joins or
// leaves, the others get {"message":{"action":"join"|"leave","userId":uid,"user":{...}}} (no user on
// leave). A device may give the base URLs it serves its library under as connect=<url> parameters.
package stubservers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class SignalServer extends Dispatcher {

    public static final String HOST = "signal.host.example";
    public static final int PORT = 8888;

    /** One connected device. */
    public static final class Member {
        public final String room;
        public final String uid;
        public final String name;
        public final String type;
        public final String insertTime;
        public final List<String> connect;
        volatile WebSocket socket;

        Member(String room, String uid, String name, String type, List<String> connect) {
            this.room = room;
            this.uid = uid;
            this.name = name;
            this.type = type;
            this.connect = connect;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            this.insertTime = format.format(new Date());
        }

        JsonObject json(String action) {
            JsonObject user = new JsonObject();
            user.addProperty("id", uid);
            if (action != null) {
                user.addProperty("action", action);
            }
            user.addProperty("name", name);
            user.addProperty("type", type);
            user.addProperty("insertTime", insertTime);
            if (!connect.isEmpty()) {
                JsonArray urls = new JsonArray();
                for (String url : connect) {
                    urls.add(url);
                }
                user.add("connect", urls);
            }
            return user;
        }
    }

    private final Map<String, List<Member>> rooms = new ConcurrentHashMap<>();
    private final List<String> received = new CopyOnWriteArrayList<>();

    /** The devices now in a room. */
    public List<Member> members(String room) {
        return new ArrayList<>(rooms.getOrDefault(room, new ArrayList<>()));
    }

    /** Every text message the server got, in order. */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = Http.url(request, "http");
        String upgrade = request.getHeader("Upgrade");
        if (upgrade == null || !upgrade.equalsIgnoreCase("websocket")) {
            return Http.text(426, "text/plain", "websocket upgrade required");
        }
        String room = url.queryParameter("room");
        String uid = url.queryParameter("uid");
        if (room == null || room.isEmpty() || uid == null || uid.isEmpty()) {
            return Http.text(400, "text/plain", "room and uid required");
        }
        String name = url.queryParameter("name");
        String type = url.queryParameter("type");
        Member member = new Member(room, uid, name == null ? uid : name, type == null ? "unknown" : type,
                new ArrayList<>(url.queryParameterValues("connect")));
        return new MockResponse().withWebSocketUpgrade(new Listener(member));
    }

    private final class Listener extends WebSocketListener {
        private final Member member;
        private boolean gone;

        Listener(Member member) {
            this.member = member;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            member.socket = webSocket;
            List<Member> room = rooms.computeIfAbsent(member.room, r -> new CopyOnWriteArrayList<>());
            // The same device reconnecting replaces its old entry.
            for (Member old : room) {
                if (old.uid.equals(member.uid)) {
                    room.remove(old);
                    if (old.socket != null) {
                        old.socket.close(1000, "replaced");
                    }
                }
            }
            room.add(member);
            JsonObject message = new JsonObject();
            message.addProperty("action", "join");
            message.addProperty("userId", member.uid);
            message.add("user", member.json("join"));
            sendToOthers(message);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            received.add(text);
            JsonObject request;
            try {
                JsonElement parsed = new JsonParser().parse(text);
                request = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                request = null;
            }
            JsonObject answer = new JsonObject();
            JsonElement callbackId = request == null ? null : request.get("callbackId");
            if (callbackId == null || callbackId.isJsonNull()) {
                answer.addProperty("responseId", "");
            } else {
                answer.add("responseId", callbackId);
            }
            JsonObject message = request != null && request.has("message") && request.get("message").isJsonObject()
                    ? request.getAsJsonObject("message") : null;
            String action = message != null && message.has("action") ? message.get("action").getAsString() : null;
            if ("getUsers".equals(action)) {
                JsonArray users = new JsonArray();
                for (Member other : members(member.room)) {
                    if (!other.uid.equals(member.uid)) {
                        users.add(other.json(null));
                    }
                }
                answer.add("message", users);
            } else {
                answer.addProperty("error", "unknown action: " + action);
            }
            webSocket.send(answer.toString());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            leave();
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            leave();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            leave();
        }

        private synchronized void leave() {
            if (gone) {
                return;
            }
            gone = true;
            List<Member> room = rooms.get(member.room);
            if (room == null || !room.remove(member)) {
                return;
            }
            JsonObject message = new JsonObject();
            message.addProperty("action", "leave");
            message.addProperty("userId", member.uid);
            sendToOthers(message);
        }

        private void sendToOthers(JsonObject message) {
            JsonObject envelope = new JsonObject();
            envelope.add("message", message);
            String text = envelope.toString();
            for (Member other : members(member.room)) {
                if (other != member && other.socket != null) {
                    other.socket.send(text);
                }
            }
        }
    }
}
