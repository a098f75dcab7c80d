/*
 * Drives LoginActivity through the Google sign-in button with a fabricated Google result. It then
 * checks where the app goes next and what it writes to SharedPreferences: AUTH_TOKEN, USER_ID and
 * SIGN_IN_STEP. Each test resets state through Setups.fresh. The backend stub maps each Google
 * token to a user, and the tests compare the stored access token against that user. The shown and
 * signIn helpers are public static, so other login tests reuse them.
 */
package com.jalmero.televzr.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.jalmero.televzr.Setups;
import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubservers.AppHost;
import stubservers.BackendServer;
import stubservers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * This preference store is where the app under test writes AUTH_TOKEN, USER_ID and
     * SIGN_IN_STEP.
     */
    private SharedPreferences mPrefs;

    @Before
    public void reset() {
        // The reset runs before every test, so each one starts from whatever Setups.fresh
        // prepares, not from the previous test's tokens or sign-in step.
        Setups.fresh();
        mPrefs = Setups.prefs();
    }

    /**
     * Returns the fragment currently in loginContainer, or null if the container is empty.
     */
    public static Fragment shown(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.loginContainer);
    }

    /** Clicks "Sign in with Google" and returns the given Google answer (null: cancelled) to the app. */
    public static LoginActivity signIn(String googleIdToken) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btnLogin).performClick();
        // The Google sign-in intent that was started for result. It is passed back unchanged in
        // receiveResult so the activity can match the answer to its request.
        Intent google = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Takes the same launch off the queue of started activities, so later
        // getNextStartedActivity checks see only what starts after the answer.
        shadowOf(activity).getNextStartedActivity();
        // For example, the token "google-new-user" gives the account id "sub-google-new-user",
        // which is later stored as USER_ID.
        Intent answer = googleIdToken == null ? null : new Intent()
                .putExtra(GoogleSignInAccount.EXTRA_ID, "sub-" + googleIdToken)
                .putExtra(GoogleSignInAccount.EXTRA_ID_TOKEN, googleIdToken)
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, googleIdToken + "@mail.example")
                .putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, "Ann");
        // A null token is sent back as RESULT_CANCELED with no data, and any other token as
        // RESULT_OK with the account extras.
        shadowOf(activity).receiveResult(google, answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
        return activity;
    }

    @Test
    public void firstSignInGetsATokenAndGoesOnToCategories() throws Exception {
        LoginActivity activity = signIn("google-new-user");

        assertTrue(AppHost.waitFor(() -> shown(activity) instanceof ChooseCategoriesFragment, 10000));
        // The access token the app stored must resolve, on the backend stub, to the very user
        // created for this Google token.
        BackendServer.User user = StubServers.backend().userByAccessToken(mPrefs.getString("AUTH_TOKEN", null));
        assertEquals(StubServers.backend().userForGoogleToken("google-new-user"), user);
        assertEquals("sub-google-new-user", mPrefs.getString("USER_ID", ""));
        // SIGN_IN_STEP is 1 after signing in without categories, 2 once content is opened, and
        // stays 0 after a cancelled sign-in.
        assertEquals(1, mPrefs.getInt("SIGN_IN_STEP", 0));
    }

    @Test
    public void aUserWithCategoriesOnTheServerGoesStraightToContent() throws Exception {
        // The category is added on the server before sign-in, so the login flow finds it and skips
        // the category screen.
        StubServers.backend().userForGoogleToken("google-old-user").categoryIds.add(2L);
        LoginActivity activity = signIn("google-old-user");

        assertTrue(AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        assertEquals(ContentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, mPrefs.getInt("SIGN_IN_STEP", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCancelledSignInShowsAnErrorAndStays() throws Exception {
        LoginActivity activity = signIn(null);

        // The condition is always false, so this simply lets asynchronous work run for one second;
        // the result is ignored.
        AppHost.waitFor(() -> false, 1000);
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(0, mPrefs.getInt("SIGN_IN_STEP", 0));
        assertNull(mPrefs.getString("AUTH_TOKEN", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void skipAndAnUnfinishedSignInLeadToCategories() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tvSkip).performClick();
        assertTrue(AppHost.waitFor(() -> shown(activity) instanceof ChooseCategoriesFragment, 5000));

        // Step 1 is an unfinished sign-in. A fresh activity shows the categories at once after
        // setup, with no waiting.
        mPrefs.edit().putInt("SIGN_IN_STEP", 1).commit();
        LoginActivity resumed = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(shown(resumed) instanceof ChooseCategoriesFragment);
    }
}
