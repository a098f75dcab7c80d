// Stand-in for another device of the user (the desktop side): it joins the user's room on the
// signalling server as a websocket client, announcing the URL it serves under
// (http://peer.device.example:8080), and serves there its library as /lib.json
// ({"result":[{"device":name,"items":[...]}]}, paths relative to that URL) and the files and
// thumbnails the library lists.
package stubservers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class PeerDevice extends Dispatcher {

    public static final String HOST = "peer.device.example";
    public static final int PORT = 8080;

    /** One video in the peer's library. */
    public static final class Item {
        public final long id;
        public final String title;
        public final int size;
        public final long durationMillis;
        public final String addedAt;

        Item(long id, String title, int size, long durationMillis, String addedAt) {
            this.id = id;
            this.title = title;
            this.size = size;
            this.durationMillis = durationMillis;
            this.addedAt = addedAt;
        }
    }

    private final String name;
    private final String uid;
    private final List<Item> library = new CopyOnWriteArrayList<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final MockWebServer server = new MockWebServer();
    private OkHttpClient client;
    private volatile WebSocket socket;

    PeerDevice(String name, String uid) {
        this.name = name;
        this.uid = uid;
        addItem("Holiday at the Sea", 6144, 95000);
        addItem("Birthday Party", 8192, 241000);
        addItem("Concert Recording", 5120, 180000);
    }

    public String name() {
        return name;
    }

    public String uid() {
        return uid;
    }

    /** The base URL the peer announces; lib.json and the files are under it. */
    public String baseUrl() {
        return "http://" + HOST + ":" + PORT;
    }

    public List<Item> library() {
        return new ArrayList<>(library);
    }

    public synchronized Item addItem(String title, int size, long durationMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long id = library.size() + 1;
        Item item = new Item(id, title, size, durationMillis,
                format.format(new Date(1700000000000L + id * 86400000L)));
        library.add(item);
        return item;
    }

    /** Messages the signalling server pushed to the peer, in order. */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    public byte[] fileBytes(long itemId) {
        for (Item item : library) {
            if (item.id == itemId) {
                return Http.media(name + "/" + item.id, item.size);
            }
        }
        return null;
    }

    void start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("peer.device.example"), PORT);
    }

    void stopServing() throws IOException {
        leave();
        server.shutdown();
    }

    /** Joins the room (the user id) on the signalling server; waits until the socket is open. */
    public synchronized void join(String room) throws InterruptedException {
        leave();
        if (client == null) {
            client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
        }
        HttpUrl url = new HttpUrl.Builder().scheme("http").host(SignalServer.HOST).port(SignalServer.PORT)
                .addQueryParameter("room", room).addQueryParameter("uid", uid)
                .addQueryParameter("name", name).addQueryParameter("type", "desktop")
                .addQueryParameter("connect", baseUrl()).build();
        CountDownLatch open = new CountDownLatch(1);
        Throwable[] failure = new Throwable[1];
        socket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                open.countDown();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received.add(text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                failure[0] = t;
                open.countDown();
            }
        });
        if (!open.await(10, TimeUnit.SECONDS) || failure[0] != null) {
            throw new IllegalStateException("peer could not join room " + room, failure[0]);
        }
    }

    /** Leaves the room, so the other devices get a leave message. */
    public synchronized void leave() {
        if (socket != null) {
            socket.close(1000, "bye");
            socket = null;
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = Http.url(request, "http");
        List<String> seg = url.pathSegments();
        if (url.encodedPath().equals("/lib.json")) {
            return Http.json(200, libJson());
        }
        if (seg.size() == 2 && (seg.get(0).equals("files") || seg.get(0).equals("thumbs"))) {
            String file = seg.get(1);
            int dot = file.lastIndexOf('.');
            try {
                long id = Long.parseLong(dot < 0 ? file : file.substring(0, dot));
                byte[] data = fileBytes(id);
                if (data != null && seg.get(0).equals("files") && file.endsWith(".mp4")) {
                    return Http.bytes(request, "video/mp4", data);
                }
                if (data != null && seg.get(0).equals("thumbs") && file.endsWith(".png")) {
                    return Http.bytes(request, "image/png", Http.png(name + "/" + id));
                }
            } catch (NumberFormatException ignored) {
                // not an item id
            }
        }
        return Http.notFound(request);
    }

    private JsonObject libJson() {
        JsonArray items = new JsonArray();
        for (Item item : library) {
            JsonObject info = new JsonObject();
            info.addProperty("title", item.title);
            info.addProperty("author", name);
            info.addProperty("duration", item.durationMillis);
            info.addProperty("watched", 0);
            info.addProperty("thumb", "/thumbs/" + item.id + ".png");
            info.addProperty("thumbBig", "/thumbs/" + item.id + ".png");
            info.addProperty("description", item.title + " (" + name + ")");
            info.addProperty("addedAt", item.addedAt);
            info.addProperty("originallyAvailableAt", item.addedAt);
            JsonArray files = new JsonArray();
            files.add("/files/" + item.id + ".mp4");
            JsonObject json = new JsonObject();
            json.addProperty("id", item.id);
            json.addProperty("type", "video/mp4");
            json.add("info", info);
            json.add("files", files);
            items.add(json);
        }
        JsonObject group = new JsonObject();
        group.addProperty("device", name);
        group.add("items", items);
        JsonArray result = new JsonArray();
        result.add(group);
        JsonObject body = new JsonObject();
        body.add("result", result);
        return body;
    }
}
