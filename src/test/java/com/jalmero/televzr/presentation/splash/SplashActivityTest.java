/*
 * Drives the splash screen under Robolectric against the stub servers and checks which screen it
 * opens next and what it leaves behind in shared preferences and the Realm database. Each test
 * starts from a fresh state in reset. It then launches the activity, optionally with a VIEW link,
 * and hands it to next, which waits out the real-time splash timers and returns the started
 * intent. After navigation, some preference and database writes are still running in the
 * background, so assertions on them poll with AppHost.waitFor instead of reading once.
 */
package com.jalmero.televzr.presentation.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jalmero.televzr.Setups;
import com.jalmero.televzr.App;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.login.LoginActivity;

import io.realm.Realm;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubservers.AppHost;
import stubservers.BackendServer;
import stubservers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Fetched after Setups.fresh, so each test reads the store the activity writes to in that
     * test.
     */
    private SharedPreferences mPrefs;

    @Before
    public void reset() {
        Setups.fresh();
        // App's branch value is set through a static call, so it can outlive a test's activities;
        // it is reset before each launch.
        App.setFirstLaunchBranch("");
        mPrefs = Setups.prefs();
    }

    private static SplashActivity launch(String link) {
        // A null link gives a VIEW intent with no data, as when the app is started from the
        // launcher.
        Intent intent = new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link));
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** The activity the splash screen opens next (the timers run in real time: 3 s). */
    private static Intent next(SplashActivity activity) throws Exception {
        // Peeking does not consume the intent, so getNextStartedActivity below can still return
        // it; 20 s leaves ample margin over the 3 s timers.
        assertTrue(AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 20000));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Sends one ACTION_POINTER_UP event for a two-pointer gesture, with pointer index 1 shifted
     * into the action's index bits; the second pointer gets id 1 so the two ids differ.
     */
    private static void twoFingerTap(SplashActivity activity) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_UP
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void launchFetchesTheSettingsAndOpensLoginBeforeSignIn() throws Exception {
        // The first flag is what hasToShowPurchaseScreen reports below; the stub backend is
        // shared, so the settings are put back at the end for later tests.
        StubServers.backend().setSettings(true, false, 3);
        SplashActivity activity = launch(null);

        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.mSettingsInteractor.hasToShowPurchaseScreen().blockingGet());
        StubServers.backend().setSettings(false, false, 0);
    }

    @Test
    public void threeTwoFingerTapsToggleAdminModeBothWays() throws Exception {
        // The same three taps run on two launches: the first turns LOG_ACCESS to 1, and the second
        // turns it back to 0, which shows that they toggle.
        for (int expected : new int[]{1, 0}) {
            SplashActivity activity = launch(null);
            for (int i = 0; i < 3; i++) {
                twoFingerTap(activity);
            }
            next(activity);
            assertTrue(AppHost.waitFor(() -> mPrefs.getInt("LOG_ACCESS", -1) == expected, 5000));
        }
        // Two taps are not enough.
        SplashActivity activity = launch(null);
        twoFingerTap(activity);
        twoFingerTap(activity);
        next(activity);
        assertEquals(0, mPrefs.getInt("LOG_ACCESS", -1));
    }

    @Test
    public void signedInUserGoesToContentAndFirstRunAfterALinkToTheStartPage() throws Exception {
        // commit writes synchronously, so the activity launched next already sees a signed-in,
        // not-first-run user.
        mPrefs.edit().putInt("SIGN_IN_STEP", 2).putBoolean("FIRST_ENTER", false).commit();
        Intent intent = next(launch(null));
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(null, intent.getStringExtra(ContentActivity.EXTRA_START_URL));

        // First run, opened from a shared link: content opens on the start page, once.
        mPrefs.edit().putBoolean("FIRST_ENTER", true).commit();
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // %24 is an encoded '$', so the link carries a $canonical_url parameter that points at a
        // video page.
        intent = next(launch("https://televzr.app.link/x?%24canonical_url="
                + Uri.encode(BackendServer.videoPageUrl("v101"))));
        // On a first run, content opens on the start page instead of the linked video page.
        assertEquals("http://videoapp.example/androidstart", intent.getStringExtra(ContentActivity.EXTRA_START_URL));
        // FIRST_ENTER is cleared in the background, so a later launch is no longer a first run.
        assertTrue(AppHost.waitFor(() -> !mPrefs.getBoolean("FIRST_ENTER", true), 5000));
    }

    @Test
    public void sharedLinkSignsInKeepsTheUserIdAndQueuesTheVideo() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BackendServer.User user = StubServers.backend().userForGoogleToken("link-user");
        // The one-time quick code that the link carries, issued by the stub backend for this user.
        String code = StubServers.backend().newQuickCode(user);

        // another app opens the link: it resolves to the splash screen
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("televzr://open?quickCode=" + Uri.encode(code)
                + "&userID=install-7&aiid=aiid-9&%24canonical_url=" + Uri.encode(BackendServer.videoPageUrl("v201"))))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolution goes through the manifest's intent filters with the BROWSABLE category, which
        // shows that the custom scheme reaches the splash screen.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        next(Robolectric.buildActivity(SplashActivity.class, link).setup().get());

        assertTrue(AppHost.waitFor(() -> user.id.equals(mPrefs.getString("USER_ID", "")), 10000));
        // the calls that need a token send the one the backend issued for the quick code
        assertEquals(user, StubServers.backend().userByAccessToken(mPrefs.getString("AUTH_TOKEN", "")));
        // The link's userID parameter is stored as INSTALLATION_ID, and its aiid as
        // AIID_ANALYTICS.
        assertEquals("install-7", mPrefs.getString("INSTALLATION_ID", ""));
        assertEquals("aiid-9", mPrefs.getString("AIID_ANALYTICS", ""));
        assertTrue(AppHost.waitFor(() -> {
            // Each poll opens and closes its own Realm instance, so it sees the writes made by the
            // background thread.
            try (Realm realm = Realm.getDefaultInstance()) {
                return !realm.where(ContentItem.class).findAll().isEmpty();
            }
        }, 10000));
        try (Realm realm = Realm.getDefaultInstance()) {
            List<ContentItem> items = realm.where(ContentItem.class).findAll();
            // Exactly one item is queued, built from the stub backend's v201 page: its media URL,
            // its title, and status 1.
            assertEquals(1, items.size());
            assertEquals(BackendServer.mediaUrl("v201"), items.get(0).getFiles().get(0).getValue());
            assertEquals("Last Minute Goal", items.get(0).getInfo().getTitle());
            assertEquals(1, items.get(0).getContentStatus());
        }
    }

    @Test
    public void aFailingLinkStillOpensTheNextScreenAndChangesNothing() throws Exception {
        // Pre-set so the test can show that a failing link does not overwrite it with the link's
        // userID.
        mPrefs.edit().putString("INSTALLATION_ID", "kept").commit();
        Intent intent = next(launch("https://televzr.app.link/x?quickCode=no%2Fsuch&userID=other"
                + "&%24canonical_url=" + Uri.encode(BackendServer.videoPageUrl("missing"))));

        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The condition never holds, so this simply waits about one second for any background
        // writes before checking that nothing changed.
        AppHost.waitFor(() -> false, 1000);
        assertEquals("", mPrefs.getString("USER_ID", ""));
        assertEquals("kept", mPrefs.getString("INSTALLATION_ID", ""));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertTrue(realm.where(ContentItem.class).findAll().isEmpty());
        }
    }
}
