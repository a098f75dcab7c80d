/*
 * Opens videos the way another app would and checks that they play or that the error toast
 * appears. One path is a VIEW intent, with a file or a content Uri, resolved into VideoActivity.
 * The other is VideoPlayActivity. Players supplies the playing service and holiday.mp4, whose
 * metadata is shadowed so that it reports DURATION. Gallery is a content provider that maps any
 * content Uri to that same file, by path and by descriptor.
 */
package com.jalmero.televzr.presentation.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.jalmero.televzr.R;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubservers.AppHost;

/** A video opened from another app: a VIEW intent into VideoActivity, and the older VideoPlayActivity. */
@RunWith(RobolectricTestRunner.class)
public class VideoFromOtherAppTest {

    private Players p;
    private File file;

    @Before
    public void setUp() throws Exception {
        p = new Players();
        // Created before each test at the same path that Gallery.video returns.
        file = p.file("holiday.mp4");
    }

    @Test
    public void viewIntentOfAFilePlaysIt() throws Exception {
        ActivityController<VideoActivity> screen = view(Uri.fromFile(file));
        assertTrue(AppHost.waitFor(() -> p.playing("holiday.mp4"), 10000));
        p.click(R.id.ivPlayPause);
        assertTrue(p.player().getPlayWhenReady());
        p.click(R.id.ivBack);
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void viewIntentOfAMissingFileShowsTheError() throws Exception {
        // A file in the same directory that was never created.
        view(Uri.fromFile(new File(file.getParentFile(), "gone.mp4")));
        assertTrue(AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("It seems that something is going wrong.\nPlease try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewIntentOfAGalleryUriPlaysItsFile() throws Exception {
        // Registers the provider under the authority used by the content Uris below, so they
        // resolve to Gallery.
        Robolectric.buildContentProvider(Gallery.class).create("org.example.gallery");
        view(Uri.parse("content://org.example.gallery/video/7"));
        assertTrue(AppHost.waitFor(() -> p.playing("holiday.mp4"), 10000));
    }

    @Test
    public void videoPlayActivityPlaysTheDataAndClosesAtTheEnd() throws Exception {
        // Both extras are null, and the file comes only through the intent's data.
        Intent intent = VideoPlayActivity.getIntent(p.app, null, null).setData(Uri.fromFile(file));
        ActivityController<VideoPlayActivity> screen = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        SimpleExoPlayer player = ((SimpleExoPlayerView) screen.get().findViewById(R.id.simpleExoPlayerView)).getPlayer();
        assertTrue(AppHost.waitFor(() -> player.getPlaybackState() == Player.STATE_READY, 10000));
        assertTrue(player.getPlayWhenReady());
        // 60000 ms comes from the shadowed metadata, not from the 1 KB of file contents.
        assertEquals(Players.DURATION, player.getDuration());
        // Advancing the main looper by the whole duration plays the file to its end, and the
        // activity then closes itself.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Players.DURATION));
        assertTrue(screen.get().isFinishing());
        screen.destroy();
        // After destroy, the activity has no service bindings left.
        assertTrue(shadowOf(p.app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void videoPlayActivityPlaysAPathExtraAndASharedContentUri() throws Exception {
        Robolectric.buildContentProvider(Gallery.class).create("org.example.gallery");
        // A path extra and a content Uri must both reach the ready state.
        Intent byPath = VideoPlayActivity.getIntent(p.app, null, file.getPath());
        Intent shared = new Intent(Intent.ACTION_VIEW, Uri.parse("content://org.example.gallery/video/7"), p.app, VideoPlayActivity.class);
        for (Intent intent : new Intent[]{byPath, shared}) {
            VideoPlayActivity screen = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
            SimpleExoPlayer player = ((SimpleExoPlayerView) screen.findViewById(R.id.simpleExoPlayerView)).getPlayer();
            assertTrue(AppHost.waitFor(() -> player.getPlaybackState() == Player.STATE_READY, 10000));
        }
    }

    private ActivityController<VideoActivity> view(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/mp4");
        // Resolving through the manifest's filter for video/mp4 shows that the intent reaches
        // VideoActivity; the controller is also stored in the harness for p.click.
        intent.setComponent(p.app.getPackageManager().resolveActivity(intent, 0).activityInfo.getComponentName());
        return p.screen = Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    /** A gallery app's provider: its video Uri gives the file's path, and opens the file. */
    public static class Gallery extends ContentProvider {
        private static File video() {
            return new File(android.os.Environment.getExternalStorageDirectory(), "holiday.mp4");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every Uri and mode opens the same file, read-only.
            return ParcelFileDescriptor.open(video(), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and order are ignored; the single row's DATA column holds the
            // file's path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.VideoColumns.DATA});
            cursor.addRow(new Object[]{video().getPath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
