/*
 * Opens InfoActivity with ProfileFragment under Robolectric and drives the profile screen. It
 * covers Google sign-in through a faked account result, sign-out, the e-mail with the desktop
 * link, the settings switches and the about and how-to-use pages. setUp resets app state, keeps
 * the shared preferences the assertions read and serves service bindings. signIn answers the
 * sign-in request the screen starts, and the stub backend then holds the users, tokens and sent
 * e-mails that the tests inspect. gaLabels collects logged analytics hits so tests can check event
 * labels.
 */
package com.jalmero.televzr.presentation.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.jalmero.televzr.Setups;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.media.Category;
import com.jalmero.televzr.presentation.info.profile.ProfileFragment;

import io.realm.Realm;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubservers.AppHost;
import stubservers.StubServers;

/** The profile screen (InfoActivity with ProfileFragment): Google sign-in and out, the link e-mail, switches, texts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Setups.fresh resets state and returns the Application used for intents and string
        // lookups.
        app = Setups.fresh();
        prefs = Setups.prefs();
        AppHost.serveBindings(app);
    }

    /**
     * The flag picks what the fragment shows and from picks the screen it was opened from. setup
     * runs the activity through create, start and resume.
     */
    private Activity open(int flag, int from) {
        return Robolectric.buildActivity(InfoActivity.class, InfoActivity.getIntent(app, flag, from)).setup().get();
    }

    /** Taps the sign-in view and answers the Google sign-in screen with the account. */
    static void signIn(Activity activity, View signInView, String email, String idToken) {
        // The click must start an activity for result. peekNextStartedActivityForResult reads that
        // request without removing it, and receiveResult delivers RESULT_OK with the account
        // extras. A null idToken leaves EXTRA_ID_TOKEN out.
        signInView.performClick();
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        Intent account = new Intent().putExtra(GoogleSignInAccount.EXTRA_ID, "g-" + email)
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, email)
                .putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, "Ann");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                idToken == null ? account : account.putExtra(GoogleSignInAccount.EXTRA_ID_TOKEN, idToken));
    }

    /**
     * isShown is false when the view or any ancestor is hidden; the id must exist in the layout,
     * or findViewById returns null.
     */
    private boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    @Test
    public void signInAndOutOfTheProfile() throws Exception {
        // Gives the backend user for token id-ann category 2 beforehand. After sign-in, Realm must
        // hold exactly that one category.
        StubServers.backend().userForGoogleToken("id-ann").categoryIds.add(2L); // chosen on another device
        Activity activity = open(ProfileFragment.OPEN_PROFILE, ProfileFragment.FROM_VIDEO_SCREEN);
        assertTrue(shown(activity, R.id.mboundView3));
        assertFalse(shown(activity, R.id.llLogOutContainer));

        signIn(activity, activity.findViewById(R.id.mboundView3), "ann@mail.example", "id-ann");
        assertTrue(AppHost.waitFor(() -> shown(activity, R.id.llLogOutContainer), 20000));
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.mboundView2)).getText().toString());
        assertEquals("ann@mail.example", prefs.getString("USER_EMAIL", ""));
        assertTrue(prefs.getString("USER_TOKEN", "").startsWith("local."));
        // AUTH_TOKEN must be an access token the backend has issued to a user.
        assertTrue(StubServers.backend().userByAccessToken(prefs.getString("AUTH_TOKEN", null)) != null);
        try (Realm realm = Realm.getDefaultInstance()) {
            List<Category> chosen = realm.where(Category.class).findAll();
            assertEquals(1, chosen.size());
            assertEquals(2L, chosen.get(0).getId());
        }

        activity.findViewById(R.id.tvLOGOUT).performClick();
        assertTrue(AppHost.waitFor(() -> shown(activity, R.id.mboundView3), 10000));
        assertFalse(shown(activity, R.id.llLogOutContainer));
        // USER_ID is expected to be set to an empty string rather than removed, because the null
        // default would show a removal.
        assertEquals("", prefs.getString("USER_ID", null));
        assertTrue(prefs.getBoolean("USER_LOG_OUT_UPDATE_CONTENTS", false));
    }

    @Test
    public void signInSendsTheDesktopLinkByEmail() throws Exception {
        Activity activity = open(ProfileFragment.OPEN_PROFILE, ProfileFragment.FROM_VIDEO_SCREEN);
        signIn(activity, activity.findViewById(R.id.mboundView3), "bob@mail.example", "id-bob");

        assertTrue(AppHost.waitFor(() -> shown(activity, R.id.vConnectSendEmail), 20000));
        // The backend logs each sent e-mail as address|template|installation id, so the entry must
        // carry this installation's INSTALLATION_ID.
        assertTrue(StubServers.backend().sentEmails().contains(
                "bob@mail.example|android_link_to_desktop|" + prefs.getString("INSTALLATION_ID", "")));
        assertEquals("bob@mail.example", ((TextView) activity.findViewById(R.id.email)).getText().toString());

        // Back first closes the panel, then leaves the screen.
        activity.findViewById(R.id.mboundView1).performClick();
        // After the first back press the panel is hidden while the activity keeps running.
        assertFalse(shown(activity, R.id.vConnectSendEmail));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fromTheDevicesBannerTheLoginOverlayGivesWayToTheSentPanel() throws Exception {
        // Clears the log so gaLabels sees only hits from this test.
        ShadowLog.clear();
        Activity activity = open(ProfileFragment.OPEN_LOGIN_BUTTON, ProfileFragment.FROM_DEVICES_SCREEN);
        assertTrue(shown(activity, R.id.vConnectLoginButton));
        signIn(activity, activity.findViewById(R.id.vConnectLoginButton).findViewById(R.id.mboundView1),
                "cid@mail.example", "id-cid");

        // Waits for both the e-mail and the banner_email_sent event before checking the panels.
        assertTrue(AppHost.waitFor(() -> StubServers.backend().sentEmails().stream()
                .anyMatch(e -> e.startsWith("cid@mail.example|")) && gaLabels().contains("ea=banner_email_sent"), 20000));
        assertTrue(shown(activity, R.id.vConnectSendEmail));
        assertFalse(shown(activity, R.id.vConnectLoginButton));
        assertTrue(gaLabels().contains("el=devices_click") && gaLabels().contains("el=devices_success"));

        activity.findViewById(R.id.button2).performClick(); // Got it
        assertTrue(gaLabels().contains("el=got-it"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSignInsStoreNoUserAndSendNoEmail() throws Exception {
        Activity activity = open(ProfileFragment.OPEN_PROFILE, ProfileFragment.FROM_VIDEO_SCREEN);
        // Baseline count, so the test checks only e-mails sent during it.
        int emails = StubServers.backend().sentEmails().size();
        // Cancelled sign-in screen.
        activity.findViewById(R.id.mboundView3).performClick();
        // getNextStartedActivityForResult removes the request, and the cancel carries no data
        // intent.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        // An account without an ID token: the auth server refuses the exchange, so the chain stops.
        signIn(activity, activity.findViewById(R.id.mboundView3), "dan@mail.example", null);
        // A condition that is never true runs the loopers for 3 s so any pending sign-in steps can
        // finish before the checks.
        AppHost.waitFor(() -> false, 3000);

        assertEquals("", prefs.getString("USER_ID", ""));
        assertEquals(null, prefs.getString("AUTH_TOKEN", null));
        assertTrue(shown(activity, R.id.mboundView3));
        assertEquals(emails, StubServers.backend().sentEmails().size());
    }

    @Test
    public void switchesShowTheStoredSettingsAndStoreTaps() throws Exception {
        // Cellular is stored as off beforehand; push is expected checked and background unchecked
        // without being set.
        prefs.edit().putBoolean("USE_CELLULAR_DATA", false).commit();
        Activity activity = open(ProfileFragment.OPEN_PROFILE, ProfileFragment.FROM_VIDEO_SCREEN);
        Switch push = activity.findViewById(R.id.sPushNotifications);
        Switch cellular = activity.findViewById(R.id.sUseCellularData);
        Switch background = activity.findViewById(R.id.sPlayInBackground);
        assertTrue(push.isChecked());
        assertFalse(cellular.isChecked());
        assertFalse(background.isChecked());

        push.performClick();
        cellular.performClick();
        background.performClick();
        // Idles so each switch tap's write reaches the preferences before they are read.
        AppHost.idle();
        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written fails the assertion.
        assertFalse(prefs.getBoolean("PUSH_NOTIFICATION", true));
        assertTrue(prefs.getBoolean("USE_CELLULAR_DATA", false));
        assertTrue(prefs.getBoolean("PLAY_IN_BACKGROUND", false));
    }

    @Test
    public void aboutAndHowToUseShowTheirTextsAndBackReturns() throws Exception {
        Activity activity = open(ProfileFragment.OPEN_PROFILE, ProfileFragment.FROM_VIDEO_SCREEN);
        activity.findViewById(R.id.mboundView4).performClick();
        AppHost.idle();
        assertEquals(app.getString(R.string.about_app_info),
                ((TextView) activity.findViewById(R.id.tvDetailInfo)).getText().toString());
        activity.findViewById(R.id.ibBack).performClick();
        AppHost.idle();
        // After back, the detail view is gone, so findViewById returns null.
        assertEquals(null, activity.findViewById(R.id.tvDetailInfo));

        activity.findViewById(R.id.mboundView5).performClick();
        AppHost.idle();
        assertEquals(app.getString(R.string.how_to_use),
                ((TextView) activity.findViewById(R.id.tvDetailTitle)).getText().toString());
        assertEquals(app.getString(R.string.how_to_use_info),
                ((TextView) activity.findViewById(R.id.tvDetailInfo)).getText().toString());
    }

    /** The labels of the Google Analytics hits sent so far (the stand-in tracker logs each hit). */
    public static String gaLabels() {
        // Joins the message of every log entry tagged GAv4, one per line, so tests can search it
        // with contains, e.g. "ea=banner_email_sent".
        StringBuilder labels = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            labels.append(item.msg).append('\n');
        }
        return labels.toString();
    }
}
