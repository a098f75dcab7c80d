/*
 * Tests the category screen reached from LoginActivity: tapping list rows, confirming with
 * btnPersonalize, then opening content. The choice is checked in up to three places: the backend
 * stub user's categoryIds, Category rows in the default Realm, and SIGN_IN_STEP. From the
 * assertions, position n in the list maps to category id n+1 (positions 1 and 3 give ids 2 and 4).
 * One test expires the server's tokens to exercise the retry after a 401, first with an unknown
 * refresh token and then with the real one.
 */
package com.jalmero.televzr.presentation.login.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;

import com.jalmero.televzr.Setups;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.media.Category;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.login.LoginActivity;
import com.jalmero.televzr.presentation.login.LoginActivityTest;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
public class ChooseCategoriesTest {

    /**
     * Read after each flow for SIGN_IN_STEP, AUTH_TOKEN and the refresh token the app keeps under
     * the PUSH_TOKEN key.
     */
    private SharedPreferences mPrefs;

    @Before
    public void reset() {
        Setups.fresh();
        mPrefs = Setups.prefs();
    }

    /** Waits for the category screen and its five categories, taps those at the (visible) positions, confirms. */
    private static void choose(LoginActivity activity, int... positions) throws Exception {
        // findViewHolderForAdapterPosition returns null for rows not yet laid out. Waiting for the
        // holder at position 3 lets the taps in these tests, all at positions 3 or below, find
        // their rows.
        assertTrue(AppHost.waitFor(() -> LoginActivityTest.shown(activity) instanceof ChooseCategoriesFragment
                && ((RecyclerView) activity.findViewById(R.id.rvCategories)).getAdapter().getItemCount() == 5
                && ((RecyclerView) activity.findViewById(R.id.rvCategories)).findViewHolderForAdapterPosition(3) != null,
                10000));
        RecyclerView list = activity.findViewById(R.id.rvCategories);
        // A second tap on the same row undoes the first. For positions 0, 2, 2, row 2 is selected
        // and then cleared, leaving only row 0.
        for (int position : positions) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        // Confirms even when no position was tapped, which the empty-choice test relies on.
        activity.findViewById(R.id.btnPersonalize).performClick();
    }

    /**
     * Waits up to 10 seconds for any started activity, then consumes it and checks that it is
     * ContentActivity.
     */
    private static boolean opensContent(LoginActivity activity) throws Exception {
        return AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000)
                && ContentActivity.class.getName().equals(
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Collects the titles of all Category rows stored locally, in the order findAll returns them.
     */
    private static List<String> localCategories() {
        List<String> titles = new ArrayList<>();
        // try-with-resources closes this Realm instance; the titles are plain strings, so they
        // remain valid afterwards.
        try (Realm realm = Realm.getDefaultInstance()) {
            for (Category category : realm.where(Category.class).findAll()) {
                titles.add(category.getTitle());
            }
        }
        return titles;
    }

    @Test
    public void signedInChoiceIsSavedOnTheServerThenContentOpens() throws Exception {
        LoginActivity activity = LoginActivityTest.signIn("google-chooser");
        choose(activity, 1, 3);

        assertTrue(opensContent(activity));
        // Rows 1 and 3 are saved on the server as ids 2 and 4, and locally as "Sport" and
        // "Travel".
        assertEquals(Arrays.asList(2L, 4L),
                new ArrayList<>(StubServers.backend().userForGoogleToken("google-chooser").categoryIds));
        assertEquals(Arrays.asList("Sport", "Travel"), localCategories());
        assertEquals(2, mPrefs.getInt("SIGN_IN_STEP", 0));
    }

    @Test
    public void withoutSignInTheChoiceIsKeptLocally() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tvSkip).performClick();
        // Only row 0 stays selected, so only "Music" is kept.
        choose(activity, 0, 2, 2);

        assertTrue(opensContent(activity));
        assertEquals(Arrays.asList("Music"), localCategories());
        assertEquals(2, mPrefs.getInt("SIGN_IN_STEP", 0));
    }

    @Test
    public void confirmingNothingShowsAnErrorAndStays() throws Exception {
        // Step 1 makes LoginActivity open straight on the category screen, with no sign-in.
        mPrefs.edit().putInt("SIGN_IN_STEP", 1).commit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        choose(activity);

        assertEquals(activity.getString(R.string.categories_not_choosed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anExpiredTokenIsRefreshedOn401AndAnUnknownRefreshTokenGivesUp() throws Exception {
        LoginActivity activity = LoginActivityTest.signIn("google-expired");
        assertTrue(AppHost.waitFor(() -> LoginActivityTest.shown(activity) instanceof ChooseCategoriesFragment, 10000));
        String oldToken = mPrefs.getString("AUTH_TOKEN", null);
        String refreshToken = mPrefs.getString("PUSH_TOKEN", null);
        // The real refresh token is kept, and an unknown one stored, so the first refresh after
        // the 401 fails.
        mPrefs.edit().putString("PUSH_TOKEN", "unknown").commit();
        // After this, requests made with the old access token are answered 401.
        StubServers.backend().expireTokens();
        choose(activity, 0);

        assertTrue(AppHost.waitFor(() -> activity.getString(R.string.something_went_wrong)
                .equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The failed refresh leaves the old access token in place.
        assertEquals(oldToken, mPrefs.getString("AUTH_TOKEN", null));

        // With the real refresh token the request is sent again with a new access token.
        mPrefs.edit().putString("PUSH_TOKEN", refreshToken).commit();
        // The earlier selection of row 0 is still active, so confirming again sends category id 1.
        activity.findViewById(R.id.btnPersonalize).performClick();
        assertTrue(opensContent(activity));
        BackendServer.User user = StubServers.backend().userForGoogleToken("google-expired");
        // The request was retried with a new access token. That token is stored and resolves to
        // the same user.
        assertNotEquals(oldToken, mPrefs.getString("AUTH_TOKEN", null));
        assertEquals(user, StubServers.backend().userByAccessToken(mPrefs.getString("AUTH_TOKEN", null)));
        assertEquals(Arrays.asList(1L), new ArrayList<>(user.categoryIds));
    }
}
