/*
 * Exercises DownloadService and UploadService against the stub console. One test changes the
 * console's configuration and checks that the fetched values land in Preferences, then that an
 * error answer clears only the validity flag. The other writes three sessions to storage and
 * checks which ones UploadService sends and deletes. setUp starts the servers, keeps the console's
 * configuration and resets process state; tearDown puts that configuration back for later tests.
 */
package pro.userx.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pro.userx.Environment2;
import pro.userx.server.model.request.ClickRequest;
import pro.userx.server.model.request.InitRequest;
import pro.userx.server.model.request.ScreenNameRequest;
import pro.userx.server.model.response.SendingMethod;
import pro.userx.util.FileStorage;
import pro.userx.util.Preferences;
import stubservers.AppHost;
import stubservers.ConsoleServer;
import stubservers.RecorderExample;
import stubservers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class ConsoleServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ConsoleServer console;
    private JsonObject config;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        console = StubServers.console();
        config = console.config();
        RecorderExample.freshProcess();
        Preferences.init(app);
        // The label is sent as the api key in the configuration request.
        Environment2.getInstance(app).setLabel("test-api-key");
    }

    @After
    public void tearDown() {
        console.setConfig(config);
    }

    /** The configuration's fields land in Preferences; an error answer clears only the valid flag. */
    @Test
    public void configIsStoredAndAnErrorAnswerOnlyClearsValidity() throws Exception {
        JsonObject changed = console.config();
        changed.addProperty("fps", 5);
        changed.addProperty("sendingMethod", "WIFI");
        changed.addProperty("allowSaveVideo", false);
        changed.addProperty("needToUploadAppIcon", false);
        console.setConfig(changed);
        start(DownloadService.class, new Intent());
        // Only fps is waited on; once it reads 5 the other fields are checked without waiting,
        // which assumes they are stored in the same pass.
        assertTrue(AppHost.waitFor(() -> Preferences.getFps() == 5, 20000));
        assertEquals(SendingMethod.WIFI, Preferences.getSendingMethod());
        assertFalse(Preferences.isAllowSaveVideo());
        assertFalse(Preferences.isNeedToUploadAppIcon());
        assertTrue(Preferences.isAllValid());

        Environment2.getInstance(app).setLabel(null); // no api key: the console answers ERROR
        start(DownloadService.class, new Intent());
        assertTrue(AppHost.waitFor(() -> !Preferences.isAllValid(), 20000));
        // Still 5, so the error answer left the stored configuration untouched.
        assertEquals(5, Preferences.getFps());
    }

    /**
     * Sessions up to the excluded (outgoing) one are sent and cleared, later ones stay; a session's
     * span goes with it only when its duration is above zero.
     */
    @Test
    public void sessionsAreSentUpToTheOutgoingOneWithTheirSpanOnlyAboveZero() throws Exception {
        // The last two arguments act as start and end: 1000 to 1000 gives a zero span, 2000 to
        // 2500 gives the 500 checked below, and 3000 to 3100 gives 100.
        FileStorage.putActivity("1000", new InitRequest("1000", 1000, 1000));
        FileStorage.putClick("1000", new ClickRequest(1, 2, null, 1000, "Play", "android.widget.Button"));
        FileStorage.putActivity("2000", new InitRequest("2000", 2000, 2500));
        FileStorage.putScreenName("2000", new ScreenNameRequest(Activity.class, "Main"));
        FileStorage.putActivity("3000", new InitRequest("3000", 3000, 3100));
        int before = console.sessions().size();
        // With 2000 excluded, sessions 1000 and 2000 are sent and 3000 is kept, which gives two
        // new console sessions and one activity file left.
        start(UploadService.class, new Intent().putExtra("EXCLUDED_SESSION_ID", "2000"));
        assertTrue(AppHost.waitFor(() -> console.sessions().size() == before + 2
                && FileStorage.listActivityFiles(null).size() == 1, 20000));
        // This run's two sessions, in the order 1000 then 2000 that the checks below assume.
        List<JsonObject> sent = console.sessions().subList(before, before + 2);
        assertEquals("Play", sent.get(0).getAsJsonArray("clicks").get(0).getAsJsonObject()
                .get("viewId").getAsString());
        // Session 1000's zero span is left out, so its init array is empty.
        assertEquals(0, sent.get(0).getAsJsonArray("init").size());
        assertEquals(500, sent.get(1).getAsJsonArray("init").get(0).getAsJsonObject()
                .get("duration").getAsLong());
        assertTrue(FileStorage.getClicks("1000").isEmpty());
        // Only 3000, which is later than the excluded id, keeps its activity file.
        assertEquals("activity3000.txt", FileStorage.listActivityFiles(null).get(0).getName());
    }

    /**
     * Binds the intent to the service class, then runs create and one startCommand with flags 0
     * and start id 1, as a system start would.
     */
    private void start(Class<? extends Service> service, Intent intent) {
        Robolectric.buildService(service, intent.setClass(app, service)).create().startCommand(0, 1);
    }
}
