/*
 * Stores content items through the real database repository, built by its generated factories over
 * the default SharedPreferences. It then starts DownloadingService and polls Realm until the
 * expected item reaches status 3. One test compares the downloaded file byte for byte with the
 * backend stub's media. The other queues a 404 link and a page link ahead of a good one, and
 * checks that both are removed while the good one is still completed.
 */
package com.jalmero.televzr.presentation.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.jalmero.televzr.Setups;
import com.jalmero.televzr.data.db.DataBaseRepositoryImpl;
import com.jalmero.televzr.data.db.DataBaseRepositoryImpl_Factory;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.shared.SharedPreferencesRepositoryImpl_Factory;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor_Factory;
import com.jalmero.televzr.utils.CreateContentItemUtils;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubservers.AppHost;
import stubservers.BackendServer;
import stubservers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class DownloadingServiceTest {

    private Application app;
    private DataBaseRepositoryImpl db;

    @Before
    public void setUp() {
        app = Setups.fresh();
        // The repository chain is built by hand from the generated factories, over the same
        // default preferences the app uses.
        db = DataBaseRepositoryImpl_Factory.newDataBaseRepositoryImpl(
                SharedPreferencesInteractor_Factory.newSharedPreferencesInteractor(
                        SharedPreferencesRepositoryImpl_Factory.newSharedPreferencesRepositoryImpl(
                                PreferenceManager.getDefaultSharedPreferences(app))));
    }

    /**
     * Finds the item whose first file link equals the given one. copyFromRealm returns a detached
     * copy that remains usable after the Realm closes. Returns null when no item matches, which is
     * how a removed item shows up.
     */
    private static ContentItem stored(String link) {
        try (Realm realm = Realm.getDefaultInstance()) {
            for (ContentItem item : realm.where(ContentItem.class).findAll()) {
                // Items with no files are skipped before get(0), which would fail on an empty
                // list.
                if (!item.getFiles().isEmpty() && item.getFiles().get(0).getValue().equals(link)) {
                    return realm.copyFromRealm(item);
                }
            }
            return null;
        }
    }

    @Test
    public void queuedItemIsDownloadedToTheFileAndMarkedDone() throws Exception {
        String id = StubServers.backend().videoIds().get(0);
        String url = BackendServer.mediaUrl(id);
        // blockingGet makes sure the item is stored before the service starts and reads the queue.
        db.saveOrUpdateContentItem(CreateContentItemUtils.createContentItemWithLink(url, 0, "phone")).blockingGet();

        app.startService(DownloadingService.getIntent(app));

        // Status 3 marks a finished download; the test waits up to 30 seconds for it.
        assertTrue(AppHost.waitFor(() -> stored(url) != null && stored(url).getContentStatus() == 3, 30000));
        ContentItem done = stored(url);
        // A finished item reports 100 as its progress.
        assertEquals(100, done.getDownloadingProgress());
        // The file at the stored path must match the server's bytes exactly.
        assertArrayEquals(StubServers.backend().mediaBytes(id), Files.readAllBytes(new File(done.getDownloadedPath()).toPath()));
    }
    @Test
    public void failedAndNonVideoItemsAreDroppedAndTheQueueMovesOn() throws Exception {
        String good = BackendServer.mediaUrl(StubServers.backend().videoIds().get(2));
        String missing = BackendServer.mediaUrl("no-such-video"); // the server answers 404
        String page = "https://videoapp.example/androidstart"; // not a video link
        // The good link is queued last, so it can only finish if the service moves past the two
        // failing items.
        for (String link : new String[]{missing, page, good}) {
            db.saveOrUpdateContentItem(CreateContentItemUtils.createContentItemWithLink(link, 0, "phone")).blockingGet();
        }

        app.startService(DownloadingService.getIntent(app));

        assertTrue(AppHost.waitFor(() -> stored(good) != null && stored(good).getContentStatus() == 3, 30000));
        // The 404 item and the non-video item are both deleted from the database.
        assertNull(stored(missing));
        assertNull(stored(page));
    }
}
