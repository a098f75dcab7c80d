/*
 * Opens the profile screen of the info activity, taps its sign-in view, and checks two things the
 * tap produces: the analytics labels read through ProfileTest.gaLabels, and the connection log
 * file in the cache directory. Before each test, setup starts the stub servers, clears the
 * Robolectric log and serves the app's bindings. With LOG_ACCESS stored as 1 the log must carry
 * the events. Without it, the labels must still carry profile_click, but the log must not mention
 * it.
 */
package com.jalmero.televzr.presentation.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.jalmero.televzr.Setups;
import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.info.InfoActivity;
import com.jalmero.televzr.presentation.info.ProfileTest;
import com.jalmero.televzr.presentation.info.profile.ProfileFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubservers.AppHost;
import stubservers.StubServers;

/** Analytics events from a screen (the profile's sign-in tap): Google Analytics, Amplitude, and the connection log in admin mode. */
@RunWith(RobolectricTestRunner.class)
public class TelevzrAnalyticsTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        // Clearing ShadowLog keeps log output from an earlier test out of this one.
        ShadowLog.clear();
        app = RuntimeEnvironment.getApplication();
        prefs = Setups.prefs();
        AppHost.serveBindings(app);
    }

    /** Taps sign-in on the profile screen, then reads the connection log once it holds what is awaited (or after the limit). */
    private String tapSignInAndReadLog(String awaited, long millis) throws Exception {
        Activity activity = Robolectric.buildActivity(InfoActivity.class, InfoActivity.getIntent(app,
                ProfileFragment.OPEN_PROFILE, ProfileFragment.FROM_VIDEO_SCREEN)).setup().get();
        activity.findViewById(R.id.mboundView3).performClick();
        // The result of waitFor is ignored: on timeout the log is read anyway, and the asserts in
        // the test report what is missing.
        AppHost.waitFor(() -> read().contains(awaited), millis);
        return read();
    }

    private String read() {
        File log = new File(app.getCacheDir(), "connection_log.txt");
        try {
            // A missing log file reads as empty, so the test outside admin mode can assert that
            // profile_click is absent even when no file was written.
            return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void inAdminModeEventsAlsoGoToTheConnectionLog() throws Exception {
        // commit writes the value synchronously, so it is stored before the screen is built.
        prefs.edit().putInt("LOG_ACCESS", 1).commit();
        String log = tapSignInAndReadLog("action = authorization_click", 10000);

        // The installation id is expected both as custom dimension cd1 in the labels and as the
        // userId in the log line.
        String id = prefs.getString("INSTALLATION_ID", "");
        assertTrue(ProfileTest.gaLabels().contains("&cd1=" + id));
        assertTrue(ProfileTest.gaLabels().contains("&el=profile_click"));
        // The log must hold two events with the same label: one with action authorization and one
        // with action authorization_click. It must also hold an entry marked Amplitude.
        assertTrue(log, log.contains(" userId = " + id + " category = sync action = authorization label = profile_click"));
        assertTrue(log, log.contains("Amplitude - "));
        assertTrue(log, log.contains(" category = sync action = authorization_click label = profile_click"));
    }

    @Test
    public void outOfAdminModeOnlyTheTrackersHearOfThem() throws Exception {
        // Here the awaited text should never appear, so the 3000 ms limit is simply how long the
        // test waits before it reads the log.
        String log = tapSignInAndReadLog("action = authorization_click", 3000);

        assertFalse(prefs.getString("INSTALLATION_ID", "").isEmpty());
        assertTrue(ProfileTest.gaLabels().contains("&el=profile_click"));
        assertFalse(log, log.contains("profile_click"));
    }
}
