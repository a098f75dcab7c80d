package com.jalmero.televzr.presentation.content.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.jalmero.televzr.App;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.content.all.AllContentFragment;
import com.jalmero.televzr.presentation.service.WebSocketService;
import com.jalmero.televzr.utils.CreateContentItemUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import stubservers.AppHost;
import stubservers.BackendServer;
import stubservers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class LibraryTabsTest {

    /** The system's media index: lists the given video files as MediaStore would. */
    public static class MediaIndex extends ContentProvider {
        static final List<String> VIDEOS = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                for (String v : VIDEOS) c.addRow(new Object[]{v});
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        Realm.deleteRealm(new RealmConfiguration.Builder().name("televzr.realm").build());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File movie = new File(Environment.getExternalStorageDirectory(), "Movies/holiday.mp4");
        movie.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(movie)) {
            out.write(new byte[1024]);
        }
        MediaIndex.VIDEOS.clear();
        MediaIndex.VIDEOS.add(movie.getAbsolutePath());
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaIndex());
        // ContentActivity binds WebSocketService: hand it the service's binder as the system would
        Intent ws = new Intent(app, WebSocketService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(ws.getComponent(),
                Robolectric.buildService(WebSocketService.class, ws).create().get().onBind(ws));
    }

    private static List<ContentItem> data(ContentActivity a, int tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof PagerFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>"
                    if (c instanceof AllContentFragment && c.getTag().endsWith(":" + tab)) {
                        List<ContentItem> d = ((AllContentFragment) c).getData();
                        return d == null ? new ArrayList<>() : d;
                    }
                }
            }
        }
        return new ArrayList<>();
    }

    private static boolean has(List<ContentItem> items, String title) {
        for (ContentItem i : items) {
            if (title.equals(i.getInfo().getTitle())) return true;
        }
        return false;
    }

    @Test
    public void tabsListStoredDownloadedAndGalleryVideos() throws Exception {
        String device = ((App) app).getDeviceName();
        ContentItem done = CreateContentItemUtils.createContentItemWithLink(
                BackendServer.mediaUrl(StubServers.backend().videoIds().get(0)) + "&title=Done", 0, device);
        done.setContentStatus(3);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(done));
        }

        app.getSharedPreferences("televzr_shared", 0).edit().putString("USER_ID", "library-user").apply();
        StubServers.peer().join("library-user");

        ContentActivity a = Robolectric.buildActivity(ContentActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.mainViewPager)).setCurrentItem(1);
        ViewPager tabs = a.findViewById(R.id.vpPager);

        // all and downloaded: the stored item; a tab for the synced device with its library
        assertTrue(AppHost.waitFor(() -> has(data(a, 0), "Done") && has(data(a, 1), "Done")
                && tabs.getAdapter().getCount() == 4, 20000));
        tabs.setCurrentItem(3);
        assertTrue(AppHost.waitFor(() -> has(data(a, 3), "Holiday at the Sea"), 20000));
        assertEquals(StubServers.peer().name(), tabs.getAdapter().getPageTitle(3));

        // gallery: the banner asks for storage access and turns to the device's videos
        a.findViewById(R.id.vLocalVideos).findViewById(R.id.mboundView1).performClick();
        assertTrue(AppHost.waitFor(() -> tabs.getCurrentItem() == 2 && has(data(a, 2), "holiday.mp4"), 20000));
    }
}
