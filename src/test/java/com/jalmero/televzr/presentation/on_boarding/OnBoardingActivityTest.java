/*
 * Stores one downloadable item in an emptied default Realm and builds OnBoardingActivity. It idles
 * the main looper until the pager's adapter appears, then checks the first page's title, formatted
 * duration and the DownloadingService start. The Next button is then clicked page by page, and the
 * test waits until the activity finishes into ContentActivity with the FIRST_ENTER preference set
 * to false.
 */
package com.jalmero.televzr.presentation.on_boarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.jalmero.televzr.Setups;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentInformation;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.content.StringModelRealm;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.service.DownloadingService;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubservers.BackendServer;

/**
 * Onboarding, when started with a video queued: its first page shows the video and starts the
 * downloads, the button walks the four pages, and the last one leaves for the content screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    @Test
    public void walksThePagesAndLeavesForContent() throws Exception {
        // Starts from an empty Realm, so this item is the only one the first page can show.
        Setups.emptyRealm();
        ContentItem item = new ContentItem();
        item.setPrimaryKey("v101");
        item.setContentStatus(5);
        item.setInfo(new ContentInformation());
        item.getInfo().setTitle("Morning Jazz Session");
        // 184000 ms is 184 s, which is 3 min 4 s and is shown as "03:04" below.
        item.getInfo().setDuration(184000);
        item.setFiles(new RealmList<>(new StringModelRealm(BackendServer.mediaUrl("v101"))));
        Realm realm = Realm.getDefaultInstance();
        // The write happens inside a transaction. The instance is closed afterwards because the
        // activity opens its own.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(item));
        realm.close();

        Application app = RuntimeEnvironment.getApplication();
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpOnBoarding);
        // Hand-written polling: each pass runs pending main-looper tasks, then sleeps 50 ms, for
        // up to 10 seconds until the adapter is set.
        for (long end = System.currentTimeMillis() + 10000; pager.getAdapter() == null
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Morning Jazz Session", ((TextView) activity.findViewById(R.id.textCardView)).getText().toString());
        assertEquals("03:04", ((TextView) activity.findViewById(R.id.time)).getText().toString());
        // The first page starts the download service, which Robolectric records as the next
        // started service.
        assertEquals(DownloadingService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        Button next = activity.findViewById(R.id.bNext);
        // Each click advances exactly one page: 1, 2, then 3, the last of the four.
        for (int page = 1; page <= 3; page++) {
            next.performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page the button shows the final text instead of the next-page one.
        assertEquals(activity.getString(R.string.onBoard5_button_text), next.getText().toString());
        assertFalse(activity.isFinishing());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing happens asynchronously, so the looper is idled again for up to 10 seconds.
        for (long end = System.currentTimeMillis() + 10000; !activity.isFinishing()
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(ContentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The default of true means this only passes if false was actually stored.
        assertFalse(Setups.prefs().getBoolean("FIRST_ENTER", true));
    }
}
