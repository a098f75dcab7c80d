/*
 * Opens PurchaseActivity and waits for its pager to be filled. It checks the page count and the
 * first page's description text. It then taps unlock, which shows the got-it view, and the got-it
 * button, which finishes the activity with RESULT_OK and stores START_VIDEO_OR_OPEN_PURCHASE as
 * false.
 */
package com.jalmero.televzr.presentation.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jalmero.televzr.Setups;
import com.jalmero.televzr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubservers.AppHost;

/** The purchase screen: its pages from PurchaseRouter, then the got-it screen closes it, unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @Test
    public void showsThePagesAndClosesThroughGotIt() throws Exception {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpPurchase);
        // The adapter is set asynchronously; the test polls for up to 10 seconds.
        assertTrue(AppHost.waitFor(() -> pager.getAdapter() != null, 10000));
        // Five pages are expected.
        assertEquals(5, pager.getAdapter().getCount());
        // Child 0 of the pager is read as the first page's view.
        assertEquals(activity.getString(R.string.subscribe_page_one),
                ((TextView) pager.getChildAt(0).findViewById(R.id.tvDescription)).getText().toString());

        activity.findViewById(R.id.rUnlock).performClick();
        // The got-it view must be visible right after the unlock tap, with no wait.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rViewGotIt).getVisibility());
        activity.findViewById(R.id.bGotIt).performClick();
        assertTrue(activity.isFinishing());
        // The result is RESULT_OK even though nothing was bought.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Got it only marks the offer as seen: no payment is made.
        assertTrue(AppHost.waitFor(() -> !Setups.prefs().getBoolean("START_VIDEO_OR_OPEN_PURCHASE", true), 5000));
    }

}
