/*
 * Seeds Realm with two categories, Music with id 1 and Sport with id 2, then drives the content
 * screen's media feed with the AppHost bindings served. The first test waits for three Music rows
 * and checks the two category chips. It then switches to Sport through the second chip and opens a
 * row, expecting an intent for VideoActivity. The second test follows that intent into
 * VideoActivity, gives the device storage room and permissions, and waits for the player to reach
 * STATE_READY. It then waits for the v101 item in Realm to be downloaded from its fetched link.
 */
package com.jalmero.televzr.presentation.content.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalmero.televzr.Setups;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.media.Category;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.video.VideoActivity;

import io.realm.Realm;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import stubservers.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MediaFeedTest {

    @Before
    public void setUp() {
        Setups.fresh();
        Realm realm = Realm.getDefaultInstance();
        // copyToRealmOrUpdate needs a primary key on Category, and it replaces an existing object
        // with the same key.
        realm.executeTransaction(r -> {
            for (long id = 1; id <= 2; id++) {
                Category c = new Category();
                c.setId(id);
                c.setTitle(id == 1 ? "Music" : "Sport");
                r.copyToRealmOrUpdate(c);
            }
        });
        // executeTransaction does not close the instance, so it is closed here; later checks open
        // their own.
        realm.close();
    }

    private static String titleAt(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this helper is called only after a wait has shown the rows.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tvVideoTitle)).getText().toString();
    }

    /** The first chip's videos come from the backend, a chip switches them, a row opens its video. */
    @Test
    public void feedByCategoryChipsAndOpeningAVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.serveBindings(app);
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class,
                ContentActivity.newIntent(app, null)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rAllContent);
        RecyclerView chips = activity.findViewById(R.id.rvCategories);
        // Music has three videos: fewer than a page, so no progress row follows them.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 3, 15000));
        // Two chips, one for each seeded category.
        assertEquals(2, chips.getAdapter().getItemCount());
        assertEquals("Morning Jazz Session", titleAt(list, 0));

        // After the tap, the wait checks the first title as well, since the count is 3 both before
        // and after the switch.
        chips.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 3
                && "Last Minute Goal".equals(titleAt(list, 0)), 15000));

        // peekNextStartedActivity looks at the next started intent without removing it from the
        // queue.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppHost.waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(VideoActivity.class.getName());
        }, 15000));
    }

    /** A feed video opened: its link is fetched, the player gets it, and it is queued for download. */
    @Test
    public void feedVideoIsFetchedPlayedAndQueued() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.serveBindings(app);
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class,
                ContentActivity.newIntent(app, null)).setup().get();
        RecyclerView list = content.findViewById(R.id.rAllContent);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 3, 15000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent is only peeked here. getNextStartedActivity takes it below to build
        // VideoActivity.
        assertTrue(AppHost.waitFor(() -> shadowOf(content).peekNextStartedActivity() != null, 15000));

        // The device's storage has room (Robolectric's reports none); the user allows storage access.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 500_000, 250_000, 250_000);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // VideoActivity is built from the same intent the content screen started, so it gets
        // whatever extras the row put there.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                shadowOf(content).getNextStartedActivity()).setup().get();
        SimpleExoPlayerView view = video.findViewById(R.id.exoPlayer);
        // The player view may have no player yet right after setup, hence the null check inside
        // the wait.
        assertTrue(AppHost.waitFor(() -> view.getPlayer() != null
                && view.getPlayer().getPlaybackState() == Player.STATE_READY, 15000));
        // Feed items come with status 1 (not downloaded): this one is downloaded from the fetched link.
        assertTrue(AppHost.waitFor(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // v101 is the key of the row opened above. Its first file must be the link fetched
                // for it, its status 3, and its downloaded file non-empty.
                ContentItem item = realm.where(ContentItem.class).equalTo("primaryKey", "v101").findFirst();
                return item != null && item.getContentStatus() == 3
                        && item.getFiles().get(0).getValue().equals("https://videoapp.example/media/v101.mp4")
                        && new File(item.getDownloadedPath()).length() > 0;
            }
        }, 20000));
    }
}
