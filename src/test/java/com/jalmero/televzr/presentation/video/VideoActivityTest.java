/*
 * Exercises the player screen through the Players harness. Each test saves downloaded items with
 * one-minute files, opens VideoActivity as the library would, then clicks its controls. It checks
 * the SimpleExoPlayer owned by the playing service, the title view, the database and toasts. A new
 * harness is built before each test, which resets the app state. Media loading and database writes
 * finish asynchronously, so those checks poll with AppHost.waitFor.
 */
package com.jalmero.televzr.presentation.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.content.pager.LibraryTabsTest;
import com.jalmero.televzr.presentation.video.view.VideoFrameView;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubservers.AppHost;

/** The player screen opened from the library: playlist, seek, mute, speed, position, item actions. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    private Players p;
    /**
     * The controller of the screen currently open; open replaces it, so the helpers below always
     * read the latest activity.
     */
    private ActivityController<VideoActivity> screen;

    @Before
    public void setUp() throws Exception {
        p = new Players();
    }

    @Test
    public void playsTheChosenItemAndTheNextOne() throws Exception {
        ContentItem a = p.saved("a"), b = p.saved("b"), c = p.saved("c");
        // Item a is chosen, and the playlist is a, b, c.
        open(a, a, b, c);
        click(R.id.ivPlayPause);
        assertTrue(player().getPlayWhenReady());
        click(R.id.ivNextVideo);
        // Moving to the next item keeps play-when-ready on, so b starts playing as soon as it is
        // loaded.
        assertTrue(AppHost.waitFor(() -> p.playing("b.mp4") && player().getPlayWhenReady(), 10000));
        assertEquals("b", title());

        // a file gone from the storage, with no link to fall back on: its error is told once
        c.getFiles().get(0).setValue(c.getDownloadedPath());
        new File(c.getDownloadedPath()).delete();
        int toasts = ShadowToast.shownToastCount();
        click(R.id.ivNextVideo);
        assertTrue(AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts, 10000));
        // After idling, the count must be exactly one higher, which shows that the error is not
        // shown a second time.
        AppHost.idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void playlistWrapsAtBothEnds() throws Exception {
        ContentItem a = p.saved("a"), b = p.saved("b"), c = p.saved("c");
        // c is last in the list: next wraps to a, previous from a wraps back to c, and previous
        // again gives b.
        open(c, a, b, c);
        click(R.id.ivNextVideo);
        assertEquals("a", title());
        click(R.id.ivPreviousVideo);
        assertEquals("c", title());
        click(R.id.ivPreviousVideo);
        assertEquals("b", title());
        // The title changes at once, while loading the file takes time, so only the file is waited
        // for.
        assertTrue(AppHost.waitFor(() -> p.playing("b.mp4"), 10000));
    }

    @Test
    public void positionIsKeptWhenLeavingAndReopening() throws Exception {
        ContentItem a = p.saved("a");
        open(a, a);
        View bar = screen.get().findViewById(R.id.tmbProgress);
        // Half the bar's width maps to about 30000 ms of the 60000 ms file; the 2000 ms tolerance
        // allows for rounding from pixels.
        scrub(bar, bar.getWidth() / 2f);
        long position = player().getCurrentPosition();
        assertEquals(Players.DURATION / 2, position, 2000);
        // Leaving the screen and restarting the service is what makes the watched position reach
        // the database.
        screen.pause().stop().destroy();
        p.restartService();
        assertTrue(AppHost.waitFor(() -> p.db.updateItemFromBD(a).blockingGet().getInfo().getWatched() == position, 10000));

        open(a, a);
        assertEquals(position, player().getCurrentPosition());
        // The reopened activity has new views, so the bar is looked up again; its last pixel lies
        // within the final five seconds.
        scrub(bar = screen.get().findViewById(R.id.tmbProgress), bar.getWidth() - 1);
        screen.pause().stop();
        // the last five seconds count as watched to the end: the next opening starts at 0
        assertTrue(AppHost.waitFor(() -> p.db.updateItemFromBD(a).blockingGet().getInfo().getWatched() == 0, 10000));
    }

    @Test
    public void muteVolumeKeysAndSpeedReachThePlayer() throws Exception {
        AudioManager audio = (AudioManager) p.app.getSystemService(Context.AUDIO_SERVICE);
        // A non-zero system volume lets unmuting give the full player volume.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        ContentItem a = p.saved("a");
        open(a, a);
        click(R.id.ivSound);
        // Mute sets the player volume to 0, and unmuting sets it back to 100.
        assertEquals(0f, player().getVolume(), 0);
        click(R.id.ivSound);
        assertEquals(100f, player().getVolume(), 0);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // With the system volume at zero, the volume-changed broadcast must mute the player as
        // well.
        p.app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        AppHost.idle();
        assertEquals(0f, player().getVolume(), 0);

        // Each click on the speed label moves to the next speed and wraps after 2.0. The speed is
        // read from the player's parameters field by reflection.
        float[] speeds = new float[4];
        for (int i = 0; i < 4; i++) {
            click(R.id.tvSpeed);
            speeds[i] = Players.<com.google.android.exoplayer2.PlaybackParameters>field(player(), "parameters").speed;
        }
        assertEquals("[1.3, 1.5, 2.0, 1.0]", java.util.Arrays.toString(speeds));
    }

    @Test
    public void sharesSavesToGalleryAndDeletesTheDownloadedItem() throws Exception {
        ContentItem a = p.saved("a"), b = p.saved("b"), c = p.saved("c");
        // opened from the downloaded tab, which lists the three
        ContentActivity library = Robolectric.buildActivity(ContentActivity.class).setup().get();
        ((ViewPager) library.findViewById(R.id.mainViewPager)).setCurrentItem(1);
        ((ViewPager) library.findViewById(R.id.vpPager)).setCurrentItem(1);
        // The click helper reports whether the row was found, so listing and clicking are retried
        // together until the tab has loaded.
        assertTrue(AppHost.waitFor(() -> LibraryTabsTest.data(library, 1).size() == 3
                && LibraryTabsTest.click(library, 1, "a", R.id.ivContentIcon), 20000));
        assertTrue(AppHost.waitFor(() -> shadowOf(p.app).peekNextStartedActivity() != null, 10000));
        // The library's started intent is built into the screen, which is also stored in the
        // harness so that p.click acts on it.
        screen = p.screen = Robolectric.buildActivity(VideoActivity.class, shadowOf(p.app).getNextStartedActivity()).setup();
        assertTrue(AppHost.waitFor(() -> p.playing("a.mp4"), 10000));
        // an app on the device that takes shared videos
        ComponentName messenger = new ComponentName("org.example.messenger", "org.example.messenger.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("video/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // A registered activity that takes video SEND intents gives the share action something to
        // resolve to.
        shadowOf(p.app.getPackageManager()).addActivityIfNotPresent(messenger);
        shadowOf(p.app.getPackageManager()).addIntentFilterForActivity(messenger, filter);
        click(R.id.ivMenu);
        click(R.id.tvShare);
        Intent share = shadowOf(p.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        // The file is shared through a content Uri instead of its file path.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        frame().onSaveToGalleryClick();
        // The last broadcast sent must be the media scanner request for the downloaded file.
        Intent scan = shadowOf(p.app).getBroadcastIntents().get(shadowOf(p.app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(new File(a.getDownloadedPath())), scan.getData());

        click(R.id.ivMenu);
        click(R.id.tvDeleteVideo);
        // Confirming the deletion moves the player on to b and keeps the screen open; the file,
        // the database row and the library row all go.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> "b".equals(title()) && p.playing("b.mp4"), 10000));
        assertFalse(screen.get().isFinishing());
        assertFalse(new File(a.getDownloadedPath()).exists());
        assertFalse(p.db.isContentItemInDb(a).blockingGet());
        assertEquals(Arrays.asList(b, c), LibraryTabsTest.data(library, 1));
    }

    private void open(ContentItem item, ContentItem... playlist) throws Exception {
        screen = p.open(item, playlist);
    }

    private SimpleExoPlayer player() {
        return p.player();
    }

    private void click(int id) throws Exception {
        p.click(id);
    }

    private VideoFrameView frame() {
        return screen.get().findViewById(R.id.videoFrameView);
    }

    private String title() {
        return ((TextView) screen.get().findViewById(R.id.tvVideoTitle)).getText().toString();
    }

    /**
     * A down and an up event at the same x, 10 ms apart, act as a tap on the seek bar; idling lets
     * the seek reach the player.
     */
    private static void scrub(View bar, float x) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 1, 0));
        AppHost.idle();
    }
}
