/*
 * Runs ContentActivity under Robolectric against the stub servers and an emptied Realm file to
 * check the library tabs. It covers which items each tab lists, that the screen keeps its pages
 * when recreated, the row buttons that cancel, pause, resume, open and delete downloads, and the
 * free-space and storage-permission checks before a download. setUp prepares state the tests rely
 * on: a 1 KiB video file on external storage listed by an in-process media index, granted storage
 * permissions and served service bindings. The helpers fragment, data, row and click locate a
 * tab's AllContentFragment and its visible RecyclerView rows. Assertions poll with AppHost.waitFor
 * for results that arrive asynchronously.
 */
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
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalmero.televzr.data.db.DataBaseRepositoryImpl;
import com.jalmero.televzr.data.db.DataBaseRepositoryImpl_Factory;
import com.jalmero.televzr.data.shared.SharedPreferencesRepositoryImpl_Factory;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor_Factory;
import com.jalmero.televzr.presentation.video.VideoActivity;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import android.content.pm.PackageManager;

import com.jalmero.televzr.App;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.content.all.AllContentFragment;
import com.jalmero.televzr.presentation.service.DownloadingService;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import stubservers.AppHost;
import stubservers.BackendServer;
import stubservers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class LibraryTabsTest {

    /** The system's media index: lists the given video files as MediaStore would. */
    public static class MediaIndex extends ContentProvider {
        /**
         * Paths returned by query. The list is static, so it is shared by every provider instance;
         * setUp clears it and adds one path per test.
         */
        static final List<String> VIDEOS = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Answers with a single DATA column. Rows appear only for the external video URI, any
         * other URI gets an empty cursor, and the projection, selection and sort order are
         * ignored.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                for (String v : VIDEOS) c.addRow(new Object[]{v});
            }
            return c;
        }
        /**
         * The type and write methods do nothing, so the index keeps exactly what setUp put in
         * VIDEOS.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        // Removes the televzr.realm file so items stored by an earlier test do not show in the
        // tabs. Realm refuses to delete a file that still has open instances.
        Realm.deleteRealm(new RealmConfiguration.Builder().name("televzr.realm").build());
        app = RuntimeEnvironment.getApplication();
        // Grants both storage permissions up front. downloadNeedsFreeSpaceAndStorageAccess later
        // denies them to test refusal.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Creates Movies/holiday.mp4 under Robolectric's external storage directory; mkdirs makes
        // the Movies folder first.
        File movie = new File(Environment.getExternalStorageDirectory(), "Movies/holiday.mp4");
        movie.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(movie)) {
            // 1024 zero bytes are written. Only the file's presence and path matter to the gallery
            // tab.
            out.write(new byte[1024]);
        }
        MediaIndex.VIDEOS.clear();
        MediaIndex.VIDEOS.add(movie.getAbsolutePath());
        // Registered under MediaStore.AUTHORITY so content-resolver queries for media reach
        // MediaIndex instead of returning nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaIndex());
        AppHost.serveBindings(app); // ContentActivity binds WebSocketService
    }

    /**
     * Searches the children of PagerFragment for the AllContentFragment whose tag ends with ":" +
     * tab, e.g. tab 3 matches "android:switcher:<id>:3". It returns null until the pager has
     * created that page.
     */
    private static AllContentFragment fragment(ContentActivity a, int tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof PagerFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>"
                    if (c instanceof AllContentFragment && c.getTag().endsWith(":" + tab)) {
                        return (AllContentFragment) c;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Never returns null: before the fragment or its data exist it gives an empty list, so polling
     * lambdas can call has at once.
     */
    public static List<ContentItem> data(ContentActivity a, int tab) {
        AllContentFragment f = fragment(a, tab);
        List<ContentItem> d = f == null ? null : f.getData();
        return d == null ? new ArrayList<>() : d;
    }

    /**
     * Calls title.equals, so items whose info has a null title simply do not match.
     */
    private static boolean has(List<ContentItem> items, String title) {
        for (ContentItem i : items) {
            if (title.equals(i.getInfo().getTitle())) return true;
        }
        return false;
    }

    @Test
    public void tabsListStoredDownloadedAndGalleryVideos() throws Exception {
        String device = ((App) app).getDeviceName();
        // Stored with status 3 before the activity starts. Tabs 0 and 1 are then expected to list
        // it under the title Done.
        ContentItem done = CreateContentItemUtils.createContentItemWithLink(
                BackendServer.mediaUrl(StubServers.backend().videoIds().get(0)) + "&title=Done", 0, device);
        done.setContentStatus(3);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(done));
        }

        // USER_ID and the peer share the id library-user, so the stub peer becomes a second
        // device, which should add a fourth tab.
        app.getSharedPreferences("televzr_shared", 0).edit().putString("USER_ID", "library-user").apply();
        StubServers.peer().join("library-user");

        ContentActivity a = Robolectric.buildActivity(ContentActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.mainViewPager)).setCurrentItem(1);
        // The inner vpPager holds the library tabs; the line above moves the outer mainViewPager
        // to page 1 first.
        ViewPager tabs = a.findViewById(R.id.vpPager);

        // all and downloaded: the stored item; a tab for the synced device with its library
        assertTrue(AppHost.waitFor(() -> has(data(a, 0), "Done") && has(data(a, 1), "Done")
                && tabs.getAdapter().getCount() == 4, 20000));
        // Selecting tab 3 makes the pager create that page, so fragment(a, 3) can find it; the
        // page title must equal the peer's name.
        tabs.setCurrentItem(3);
        assertTrue(AppHost.waitFor(() -> has(data(a, 3), "Holiday at the Sea"), 20000));
        assertEquals(StubServers.peer().name(), tabs.getAdapter().getPageTitle(3));

        // gallery: the banner asks for storage access and turns to the device's videos
        a.findViewById(R.id.vLocalVideos).findViewById(R.id.mboundView1).performClick();
        // Passes only if the click moves the tabs to position 2 and that tab lists holiday.mp4
        // from MediaIndex.
        assertTrue(AppHost.waitFor(() -> tabs.getCurrentItem() == 2 && has(data(a, 2), "holiday.mp4"), 20000));
    }

    /** Recreated (as on rotation), the screen shows its pages again and back reaches the restored browser. */
    @Test
    public void recreatedScreenKeepsItsPages() throws Exception {
        // The outer pager is moved to page 2 before recreate. After recreate, screen.get() returns
        // the new activity instance, so it is read again.
        ActivityController<ContentActivity> screen = Robolectric.buildActivity(ContentActivity.class).setup();
        ((ViewPager) screen.get().findViewById(R.id.mainViewPager)).setCurrentItem(2);
        screen.recreate();
        ContentActivity a = screen.get();
        assertEquals(4, ((ViewPager) a.findViewById(R.id.mainViewPager)).getAdapter().getCount());
        // The back key goes to the recreated instance, which must then be finishing.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing()); // the page has no history to go back through
    }

    /** The row of the tab that shows the item with this title, or null. */
    private static View row(ContentActivity a, int tab, String title) {
        // Maps each attached RecyclerView child to its data position with getChildAdapterPosition
        // and checks the bounds against d. An item scrolled off screen is not found and gives
        // null. At position 0 the vContent view inside the row is returned; otherwise the whole
        // row is.
        List<ContentItem> d = data(a, tab);
        RecyclerView list = fragment(a, tab) == null ? null : fragment(a, tab).getView().findViewById(R.id.rAllContent);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            if (position >= 0 && position < d.size() && title.equals(d.get(position).getInfo().getTitle())) {
                View v = list.getChildAt(i);
                return position == 0 ? v.findViewById(R.id.vContent) : v;
            }
        }
        return null;
    }

    /**
     * Shorthand for tab 0.
     */
    private static boolean click(ContentActivity a, String title, int id) {
        return click(a, 0, title, id);
    }

    /** Clicks the view of this id in the tab's row that shows the title, where it is shown. */
    public static boolean click(ContentActivity a, int tab, String title, int id) {
        // Returns false when the row or button is missing or hidden, so waitFor keeps retrying
        // until the row is laid out. performClick returns true only when a click listener ran.
        View r = row(a, tab, title);
        View button = r == null ? null : r.findViewById(id);
        return button != null && button.isShown() && button.performClick();
    }

    /**
     * Reads the first ContentItem with this info.title. copyFromRealm detaches it, so the copy
     * stays usable after the try block closes the Realm instance.
     */
    private static ContentItem stored(String title) {
        try (Realm realm = Realm.getDefaultInstance()) {
            ContentItem item = realm.where(ContentItem.class).equalTo("info.title", title).findFirst();
            return item == null ? null : realm.copyFromRealm(item);
        }
    }

    /**
     * Gives -1 when no item with the title is stored; the tests use this to detect removal.
     */
    private static int status(String title) {
        ContentItem item = stored(title);
        return item == null ? -1 : item.getContentStatus();
    }

    /**
     * The URL points at the slow server with the path "<title>.mp4", and the title is set on the
     * info directly.
     */
    private ContentItem slowItem(MockWebServer slow, String title) {
        ContentItem item = CreateContentItemUtils.createContentItemWithLink(
                "http://videoapp.example:" + slow.getPort() + "/" + title + ".mp4", 0, ((App) app).getDeviceName());
        item.getInfo().setTitle(title);
        return item;
    }

    @Test
    public void itemActionsCancelPauseDownloadOpenAndDelete() throws Exception {
        // Registers 2,000,000 total, free and available blocks for external storage, so the
        // free-space check before a download passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2_000_000, 2_000_000, 2_000_000);
        byte[] video = new byte[160 * 1024];
        MockWebServer slow = new MockWebServer(); // a media host that takes seconds per file
        slow.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                // Sends the 160 KiB body 16 KiB every 500 ms: 10 chunks take about 5 s, which
                // leaves time to click cancel or pause while the file is still downloading.
                return new MockResponse().setBody(new Buffer().write(video)).throttleBody(16 * 1024, 500, TimeUnit.MILLISECONDS);
            }
        });
        // Binds on any free port at the host named in the item URLs; slowItem reads that port.
        slow.start(InetAddress.getByName("videoapp.example"), 0);
        // Builds the repository directly on the app's televzr_shared preferences, so items are
        // saved the way the app saves them.
        DataBaseRepositoryImpl db = DataBaseRepositoryImpl_Factory.newDataBaseRepositoryImpl(
                SharedPreferencesInteractor_Factory.newSharedPreferencesInteractor(
                        SharedPreferencesRepositoryImpl_Factory.newSharedPreferencesRepositoryImpl(
                                app.getSharedPreferences("televzr_shared", 0))));
        // blockingGet waits until the save completes, so the item exists before the activity first
        // loads.
        db.saveOrUpdateContentItem(slowItem(slow, "First")).blockingGet();
        ContentActivity a = Robolectric.buildActivity(ContentActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.mainViewPager)).setCurrentItem(1);

        // cancel the running download: it is dropped and the next one starts
        assertTrue(AppHost.waitFor(() -> status("First") == 2 && click(a, "First", R.id.ibCrossButton), 20000));
        ((ViewGroup) a.findViewById(R.id.lBottomViewItem)).getChildAt(1).performClick(); // cancel
        // The item must vanish from Realm after cancelling.
        assertTrue(AppHost.waitFor(() -> status("First") == -1, 20000));

        // queued as the app queues a download: saved, then the service started
        db.saveOrUpdateContentItem(slowItem(slow, "Second")).blockingGet();
        // The item is saved first and the service started after, so the service finds the item
        // when it reads the queue.
        app.startService(DownloadingService.getIntent(app));

        // pause it, then download it again to the end
        assertTrue(AppHost.waitFor(() -> click(a, "Second", R.id.ibCrossButton), 20000));
        ((ViewGroup) a.findViewById(R.id.lBottomViewItem)).getChildAt(0).performClick(); // pause
        // Waits for the stored status to read 10, then clicks the row's download button to start
        // again.
        assertTrue(AppHost.waitFor(() -> status("Second") == 10 && click(a, "Second", R.id.ibDownloadButton), 20000));
        // Allows 30 s, since the whole 160 KiB body alone takes about 5 s to arrive.
        assertTrue(AppHost.waitFor(() -> status("Second") == 3, 30000));
        File file = new File(stored("Second").getDownloadedPath());
        // A length of 163,840 bytes shows the whole body was written to the stored path.
        assertEquals(video.length, file.length());

        // open it in the player
        shadowOf(app).clearNextStartedActivities();
        assertTrue(AppHost.waitFor(() -> click(a, "Second", R.id.ivContentIcon), 10000));
        assertTrue(AppHost.waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so polling walks the started
            // activities until it reaches VideoActivity.
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(VideoActivity.class.getName());
        }, 10000));

        // delete it: gone from the library and from the storage
        assertTrue(AppHost.waitFor(() -> click(a, "Second", R.id.ibContentOption), 10000));
        ((ViewGroup) a.findViewById(R.id.lBottomView)).getChildAt(1).performClick(); // delete the offline copy
        // Both the Realm row and the file captured earlier must be gone.
        assertTrue(AppHost.waitFor(() -> status("Second") == -1 && !file.exists(), 20000));
        slow.shutdown();
    }
    @Test
    public void downloadNeedsFreeSpaceAndStorageAccess() throws Exception {
        ContentItem paused = CreateContentItemUtils.createContentItemWithLink(
                BackendServer.mediaUrl(StubServers.backend().videoIds().get(1)), 0, ((App) app).getDeviceName());
        paused.getInfo().setTitle("Paused");
        // Status 10 is the same value the pause step in the previous test waits for.
        paused.setContentStatus(10);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(paused));
        }
        ContentActivity a = Robolectric.buildActivity(ContentActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.mainViewPager)).setCurrentItem(1);

        // no free space (Robolectric's storage reports none): the shortfall is shown, nothing queued
        assertTrue(AppHost.waitFor(() -> click(a, "Paused", R.id.ibDownloadButton), 20000));
        // Waits for any toast, then checks only the first 10 characters of error_downloading_size,
        // so the rest of the text may differ.
        assertTrue(AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(a.getString(R.string.error_downloading_size).substring(0, 10)));

        // space, but the user refuses storage access: nothing queued either
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2_000_000, 2_000_000, 2_000_000);
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // No wait is needed here, because the row was already shown by the earlier click.
        assertTrue(click(a, "Paused", R.id.ibDownloadButton));
        assertTrue(AppHost.waitFor(() -> shadowOf(a).getLastRequestedPermission() != null, 10000));
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Answers the request with two denials, one for each storage permission.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A condition that is never true just runs the loopers for 3 s, giving a queued download
        // time to change the status.
        AppHost.waitFor(() -> false, 3000);
        // The status is unchanged at 10.
        assertEquals(10, status("Paused"));
    }
}
