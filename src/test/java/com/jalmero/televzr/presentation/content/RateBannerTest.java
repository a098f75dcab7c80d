/*
 * Opens the content screen with KEY_DOWNLOAD_FINISHED_COUNT preset to 2, answers the rate banner
 * through its buttons, and checks the intent started and the RATE_BANNER_STEP stored. Buttons are
 * found by a recursive search of the decor view that accepts only shown views, so a null result
 * means the banner is gone. Before the screen opens, a resolver entry for another package is
 * registered for the intent the answer should start, so that intent resolves to an installed app.
 * started drains the activity's queue of started intents and returns the first one with the wanted
 * action.
 */
package com.jalmero.televzr.presentation.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmero.televzr.Setups;
import com.jalmero.televzr.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubservers.AppHost;

/** The rate-the-app banner in the content list (item_like_app) and where its answers lead. */
@RunWith(RobolectricTestRunner.class)
public class RateBannerTest {

    private Application app;
    private SharedPreferences prefs;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        app = Setups.fresh();
        prefs = Setups.prefs();
        AppHost.serveBindings(app);
        // The banner shows from the second finished download on.
        prefs.edit().putLong("KEY_DOWNLOAD_FINISHED_COUNT", 2).commit();
    }

    private void open() throws Exception {
        activity = Robolectric.buildActivity(ContentActivity.class, ContentActivity.newIntent(app, null)).setup().get();
        // Waits up to 20 s for a shown positive button, so every test begins with the banner on
        // screen.
        assertTrue(AppHost.waitFor(() -> button(R.id.tvPositiveBtn) != null, 20000));
    }

    /** The shown banner button, or null when no banner shows. */
    private TextView button(int id) {
        return find(activity.getWindow().getDecorView(), id);
    }

    private static TextView find(View view, int id) {
        // isShown holds only when the view and all its ancestors are visible and it is attached.
        // Buttons of a hidden banner are therefore skipped.
        if (view.getId() == id && view.isShown()) {
            return (TextView) view;
        }
        // The loop condition checks instanceof on every pass, so a leaf view ends the loop at
        // once. The search is depth-first, and the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void tap(int id, int expectedText) throws Exception {
        // The text is checked as well as the button, because each step of the banner reuses the
        // same two button ids. The text shows which step is on screen.
        assertTrue(AppHost.waitFor(() -> button(id) != null
                && button(id).getText().toString().equals(app.getString(expectedText)), 10000));
        // button(id) searches the tree again instead of reusing the view found during the wait.
        button(id).performClick();
    }

    private void installAppFor(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "other.app";
        // The entry answers only intents that match this one, so each test registers exactly the
        // market or mailto intent it expects.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private Intent started(String action) {
        // getNextStartedActivity removes each intent it returns, so intents with other actions are
        // used up on the way. The method returns null when none match.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (action.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void likingTheAppLeadsToItsPlayStorePage() throws Exception {
        // The URI is built from the app's package name, and the assert below expects that name to
        // be com.jalmero.televzr.
        installAppFor(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())));
        open();
        // Yes on the first step turns the positive button into Rate, which is tapped next.
        tap(R.id.tvPositiveBtn, R.string.yes);
        tap(R.id.tvPositiveBtn, R.string.rate);

        assertEquals("market://details?id=com.jalmero.televzr", started(Intent.ACTION_VIEW).getDataString());
        assertTrue(AppHost.waitFor(() -> button(R.id.tvPositiveBtn) == null, 10000));
        // 3 is the step stored once the user has rated; the default 0 would be read back if
        // nothing were stored.
        assertEquals(3, prefs.getInt("RATE_BANNER_STEP", 0));
    }

    @Test
    public void notLikingItAsksForFeedbackByMail() throws Exception {
        installAppFor(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null)));
        open();
        // No on the first step leads to a feedback prompt, whose positive button reads Tell.
        tap(R.id.tvNegativeBtn, R.string.no);
        tap(R.id.tvPositiveBtn, R.string.tell);

        Intent mail = started(Intent.ACTION_SENDTO);
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Televzr android app feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(AppHost.waitFor(() -> button(R.id.tvPositiveBtn) == null, 10000));
    }

    @Test
    public void notNowAtALaterStepHidesTheBannerForGood() throws Exception {
        // The test starts at step 2 instead of the default, and Not now at this step must move the
        // banner to step 3.
        prefs.edit().putInt("RATE_BANNER_STEP", 2).commit();
        open();
        tap(R.id.tvNegativeBtn, R.string.not_now);

        assertTrue(AppHost.waitFor(() -> button(R.id.tvPositiveBtn) == null, 10000));
        assertEquals(3, prefs.getInt("RATE_BANNER_STEP", 0));
        // Declining must not have started any mail intent.
        assertEquals(null, started(Intent.ACTION_SENDTO));
    }
}
