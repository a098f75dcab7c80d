/*
 * Runs the recorder end to end under Robolectric against the stub servers. One test records and
 * uploads a whole session and checks what the console received. One checks the session files
 * written for taps, swipes and tracked events. One checks that a crash on another thread is
 * written to a crash file, sent by UploadService and then removed. The helpers at the end take a
 * session id from an activity file's name, parse stored lines as JSON and pick the newest console
 * request.
 */
package pro.userx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pro.userx.server.UploadService;
import pro.userx.util.FileStorage;
import stubservers.AppHost;
import stubservers.ConsoleServer;
import stubservers.RecorderExample;
import stubservers.StubServers;

/**
 * Native graphics mode makes Robolectric draw views for real instead of using its legacy canvas
 * that draws nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserXTest {

    /** The job: a tap and a screen recorded in a running activity reach the console on hiding. */
    @Test
    public void recordedSessionIsUploadedToTheConsole() throws Exception {
        JsonObject session = RecorderExample.recordAndUpload();
        ConsoleServer console = StubServers.console();
        // The api key in the newest configuration request shows that the recorder was set up with
        // the example's key.
        assertEquals("example-api-key", last(console.configRequests()).get("apiKey").getAsString());
        JsonObject click = session.getAsJsonArray("clicks").get(0).getAsJsonObject();
        assertEquals("Play", click.get("viewId").getAsString());
        assertEquals("android.widget.Button", click.get("viewName").getAsString());
        assertTrue(session.get("screenNames").toString().contains("Example screen"));
        // A positive init duration means the session's start and end were both recorded.
        assertTrue(session.getAsJsonArray("init").get(0).getAsJsonObject().get("duration").getAsLong() > 0);
        assertTrue(session.getAsJsonArray("images").size() > 0);
        assertFalse(last(console.appIcons()).get("icon").getAsString().isEmpty());
    }

    /** A tap is a click on the view under it; a move of 10 px on either axis is a swipe; events too. */
    @Test
    public void touchesAndEventsAreWrittenToTheSession() throws Exception {
        RecorderExample.freshProcess();
        SessionRecorder.trackEvent("Opened");
        Activity activity = RecorderExample.startRecorder();
        View button = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        RecorderExample.tap(button);
        // Moves of 100 by 5 and of 60 by 80 each pass 10 px on at least one axis, so both become
        // swipes; the second call's 60 comes back below as that swipe's x travel.
        RecorderExample.touch(button, 100, 5);
        RecorderExample.touch(button, 60, 80);
        SessionRecorder.trackEvent("Played", "id", "7");
        String session = sessionId();
        // waitFor is given 20000 ms for the files to hold one click, from the tap, and two swipes.
        assertTrue(AppHost.waitFor(() -> FileStorage.getClicks(session).size() == 1
                && FileStorage.getSwipes(session).size() == 2, 20000));
        JsonObject swipe = json(FileStorage.getSwipes(session).get(1));
        assertEquals(60, swipe.get("x2").getAsFloat() - swipe.get("x1").getAsFloat(), 0.5);
        assertEquals("Play", swipe.get("viewId").getAsString());
        List events = FileStorage.getClientParams(session);
        // The event tracked before any session is held and written into the first one, at its start.
        assertEquals("Opened", json(events.get(0)).get("name").getAsString());
        // The session id is the digits of the activity file's name, and the held event carries
        // that same value as its timestamp.
        assertEquals(Long.parseLong(session), json(events.get(0)).get("timestamp").getAsLong());
        // The second event's values object holds the key and value passed to trackEvent.
        assertEquals("7", json(events.get(1)).getAsJsonObject("values").get("id").getAsString());
    }

    /** A crash is kept in a file and sent at the next start's crash upload, then deleted. */
    @Test
    public void crashIsKeptAndUploaded() throws Exception {
        RecorderExample.freshProcess();
        Activity activity = RecorderExample.startRecorder();
        // Thread.join returns only after the uncaught exception has been handled on that thread,
        // so the crash file count can be checked at once.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        assertEquals(1, FileStorage.listCrashFiles(null).size());
        // Counted before the upload, so a crash already on the console from an earlier test is not
        // taken for this one.
        int sent = StubServers.console().crashes().size();
        // Starting UploadService with UPLOAD_CRASH set plays the crash upload that the next start
        // would make.
        Robolectric.buildService(UploadService.class, new Intent(activity, UploadService.class)
                .putExtra("UPLOAD_CRASH", true)).create().startCommand(0, 1);
        assertTrue(AppHost.waitFor(() -> StubServers.console().crashes().size() > sent
                && FileStorage.listCrashFiles(null).isEmpty(), 20000));
        assertTrue(last(StubServers.console().crashes()).toString().contains("boom"));
    }

    /**
     * Returns the digits of the first listed activity file's name, or null when there is none.
     * With several files, the result depends on listing order.
     */
    private static String sessionId() {
        for (File file : FileStorage.listActivityFiles(null)) {
            return file.getName().replaceAll("\\D", "");
        }
        return null;
    }

    private static JsonObject json(Object line) {
        return new JsonParser().parse(line.toString()).getAsJsonObject();
    }

    /**
     * The newest request. An empty list throws IndexOutOfBoundsException.
     */
    private static JsonObject last(List<JsonObject> list) {
        return list.get(list.size() - 1);
    }
}
