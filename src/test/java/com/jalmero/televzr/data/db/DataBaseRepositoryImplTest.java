/*
 * Exercises DataBaseRepositoryImpl against a Realm emptied before each test. The repository reads
 * the app's own preferences, so a test can change the signed-in user there. Items are saved either
 * through the repository or straight into Realm by store, and status reads a stored status back by
 * title. The tests cover the queue order of saved items, the choice of the next download, device
 * sync state, and pause and cancel.
 */
package com.jalmero.televzr.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalmero.televzr.Setups;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.data.shared.SharedPreferencesRepositoryImpl_Factory;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor_Factory;
import com.jalmero.televzr.utils.CreateContentItemUtils;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseRepositoryImplTest {

    private Application app;
    private DataBaseRepositoryImpl db;

    @Before
    public void setUp() {
        Setups.emptyRealm();
        app = RuntimeEnvironment.getApplication();
        db = new DataBaseRepositoryImpl(SharedPreferencesInteractor_Factory.newSharedPreferencesInteractor(
                SharedPreferencesRepositoryImpl_Factory.newSharedPreferencesRepositoryImpl(
                        Setups.prefs())));
    }

    /**
     * The link's file name is the title plus ".mp4". Primary keys are set last, after title,
     * status and origin have changed.
     */
    private ContentItem item(String title, int status, int from) {
        ContentItem item = CreateContentItemUtils.createContentItemWithLink(
                "https://videoapp.example/media/" + title + ".mp4", 0, "phone");
        item.getInfo().setTitle(title);
        item.setContentStatus(status);
        item.setItemCameFrom(from);
        CreateContentItemUtils.setAllPrimaryKeys(item);
        return item;
    }

    private void store(ContentItem... items) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // copyToRealmOrUpdate replaces an item with the same primary key instead of failing,
            // so storing the same item again is allowed.
            realm.executeTransaction(r -> {
                for (ContentItem i : items) r.copyToRealmOrUpdate(i);
            });
        }
    }

    @Test
    public void savedItemIsFoundAgainByItsLinkAndQueuedLast() {
        db.saveOrUpdateContentItem(item("a", 3, 1)).blockingGet();
        ContentItem b = db.saveOrUpdateContentItem(item("b", 0, 1)).blockingGet();

        // b was saved with status 0 and comes back with status 1. It gets priority 2, behind item
        // a, which was saved first.
        assertEquals(1, b.getContentStatus());
        assertEquals(2, b.getDownloadPriority());
        // inverted answer: false means the link is stored already
        assertFalse(db.checkIfDownloadedByLink("https://videoapp.example/media/b.mp4").blockingGet());
        assertTrue(db.checkIfDownloadedByLink("https://videoapp.example/media/c.mp4").blockingGet());
        assertTrue(db.isContentItemInDb(b).blockingGet());
    }

    @Test
    public void nextItemToDownloadByStatusThenLowestPriority() {
        ContentItem later = item("later", 1, 1);
        later.setDownloadPriority(5);
        ContentItem sooner = item("sooner", 1, 1);
        sooner.setDownloadPriority(2);
        ContentItem done = item("done", 3, 1);
        store(later, sooner, done);
        // Among the status 1 items, priority 2 wins over 5. The status 3 item is not a candidate.
        assertEquals("sooner", db.getNextContentItemToDownload().blockingGet().getInfo().getTitle());

        ContentItem synced = item("synced", 1, 0); // another device's: only for a signed-in user
        synced.setDownloadPriority(1);
        store(synced);
        assertNull(db.getNextContentItemToDownload().blockingGet());
        // Storing USER_ID in the preferences the repository reads makes the origin 0 item, at
        // priority 1, the next choice.
        Setups.prefs().edit().putString("USER_ID", "u1").commit();
        assertEquals("synced", db.getNextContentItemToDownload().blockingGet().getInfo().getTitle());

        // Status 5 and then status 7 items are picked ahead of the status 1 queue even with no
        // priority set, so status is weighed before priority.
        store(item("paused", 5, 1));
        assertEquals("paused", db.getNextContentItemToDownload().blockingGet().getInfo().getTitle());
        store(item("cancelled", 7, 1));
        assertEquals("cancelled", db.getNextContentItemToDownload().blockingGet().getInfo().getTitle());

        Setups.emptyRealm();
        store(done);
        assertNull(db.getNextContentItemToDownload().blockingGet());
    }

    @Test
    public void deviceSyncStateKeptAndUnsyncStopsItsDownloads() {
        Device desk = new Device();
        desk.setName("desk");
        db.saveDevice(desk).blockingAwait();
        // A newly saved device reads as in sync, and so does a name that was never saved.
        assertTrue(db.getDeviceState("desk").blockingGet());

        ContentItem running = item("running", 2, 0);
        running.setDevice("desk");
        ContentItem queued = item("queued", 1, 0);
        queued.setDevice("desk");
        store(running, queued);
        desk.setSync(false);
        // Turning sync off also changes the device's items: the running status 2 item becomes 5
        // and the queued status 1 item becomes 0.
        db.saveDeviceState(desk).blockingAwait();

        assertFalse(db.getDeviceState("desk").blockingGet());
        assertTrue(db.getDeviceState("unknown").blockingGet());
        assertEquals(1, db.getAllDevices().blockingGet().size());
        // Index 0 holds the running item's status, index 1 the other item's.
        int[] statuses = new int[2];
        for (ContentItem i : db.getAllContentItems(false, "desk").blockingGet()) {
            statuses[i.getInfo().getTitle().equals("running") ? 0 : 1] = i.getContentStatus();
        }
        assertEquals(5, statuses[0]); // paused
        assertEquals(0, statuses[1]); // no longer queued
    }

    @Test
    public void pauseAndCancelReplaceOnlyTheirOwnItem() {
        ContentItem paused = item("paused", 1, 1);
        ContentItem cancelled = item("cancelled", 1, 1);
        store(item("running", 2, 1), paused, cancelled);
        // Each call changes only the item passed in: the running item keeps status 2.
        db.pauseDownloadContentItem(paused).blockingAwait();
        db.cancelDownloadContentItem(cancelled).blockingAwait();
        assertEquals(2, status("running"));
        assertEquals(5, status("paused"));
        assertEquals(7, status("cancelled"));
    }

    private static int status(String title) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(ContentItem.class).equalTo("info.title", title).findFirst().getContentStatus();
        }
    }
}
