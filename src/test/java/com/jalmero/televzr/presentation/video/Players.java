package com.jalmero.televzr.presentation.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import com.jalmero.televzr.Setups;
import com.jalmero.televzr.data.model.content.ContentInformation;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.content.StringModelRealm;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.presentation.service.BackGroundPlayingService;
import com.jalmero.televzr.presentation.video.view.VideoFrameView;

import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import stubservers.AppHost;
import stubservers.BackendServer;

/**
 * Setup shared by the player tests: the playing service the system binds, downloaded items saved
 * in the database with their files on the external storage, and the library's choice of item and
 * playlist.
 */
public final class Players {
    public static final long DURATION = 60000;

    public final Application app = RuntimeEnvironment.getApplication();
    public BackGroundPlayingService service;
    ActivityController<VideoActivity> screen;
    public final ContentInteractor content;
    public final DataBaseInteractor db;

    public Players() throws Exception {
        Setups.fresh();
        VideoFrameView.isPlayed = false;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.serveBindings(app);
        service = AppHost.bound(BackGroundPlayingService.class).get();
        content = field(service, "mContentInteractor");
        db = field(content, "mDataBaseInteractor");
    }

    /** What the system does when the screen leaves: the service stops; the next binding creates it anew. */
    public void restartService() {
        AppHost.unbound(BackGroundPlayingService.class);
        service = AppHost.bound(BackGroundPlayingService.class).get();
    }

    /** A downloaded item (status 3) saved in the database, its one-minute file on the device. */
    public ContentItem saved(String title) throws Exception {
        File file = file(title + ".mp4");
        ContentItem item = new ContentItem();
        ContentInformation info = new ContentInformation();
        info.setTitle(title);
        info.setAddedAt("2020-01-01 " + title);
        info.setDuration(DURATION);
        item.setInfo(info);
        item.setDevice("phone");
        item.setItemCameFrom(1);
        item.setContentStatus(3);
        item.setTotalSize("1M");
        item.setDownloadedPath(file.getAbsolutePath());
        RealmList<StringModelRealm> files = new RealmList<>();
        files.add(new StringModelRealm(BackendServer.mediaUrl(title)));
        item.setFiles(files);
        db.updateContentItem(item).blockingAwait();
        return db.updateItemFromBD(item).blockingGet();
    }

    /** A video file on the external storage whose metadata gives DURATION. */
    public File file(String name) throws Exception {
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[1024]);
        }
        for (Uri uri : new Uri[]{Uri.parse(Uri.encode(f.getPath())), Uri.parse(f.getPath())}) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(DURATION));
        }
        return f;
    }

    /** What the library does on a tap: the item and its list are handed to the player screen. */
    public void choose(ContentItem item, ContentItem... playlist) {
        content.setContentVideoItem(item).blockingAwait();
        content.setPlayList(new ArrayList<>(Arrays.asList(playlist))).blockingAwait();
    }

    /** Opens the player screen as the library does and waits until the item's file is ready in the player. */
    public ActivityController<VideoActivity> open(ContentItem item, ContentItem... playlist) throws Exception {
        choose(item, playlist);
        screen = Robolectric.buildActivity(VideoActivity.class, VideoActivity.getIntent(app, true)).setup();
        String name = new File(item.getDownloadedPath()).getName();
        assertTrue(AppHost.waitFor(() -> playing(name), 10000));
        return screen;
    }

    public ActivityController<VideoActivity> screen() {
        return screen;
    }

    public SimpleExoPlayer player() {
        return service.getPlayer();
    }

    /** The player holds the named file, ready to play. */
    public boolean playing(String name) {
        try {
            MediaSource source = field(player(), "source");
            return source != null && source.getUri().getPath().endsWith("/" + name)
                    && player().getPlaybackState() == Player.STATE_READY;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public void click(int id) throws Exception {
        View v = screen.get().findViewById(id);
        assertTrue(v.isEnabled());
        assertTrue(v.performClick());
        AppHost.idle();
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }
}
