/*
 * Drives ContentActivity against local servers, where a peer named Desktop-PC joins the signalling
 * group of the signed-in user. Each test stores USER_ID, starts the activity with its service
 * bound and started, then polls with AppHost.waitFor until the database or the Devices list
 * reaches the expected state, since syncing runs on other threads. The colour of the row's name
 * shows the peer's presence: dark black while present, grey after it leaves or the socket fails.
 */
package com.jalmero.televzr.data.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.jalmero.televzr.Setups;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.databinding.ItemDevicesBinding;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.service.WebSocketService;

import io.realm.Realm;
import io.realm.RealmModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubservers.AppHost;
import stubservers.StubServers;

/** Devices (job 14): the signalling server, the peer's library in the database, the Devices screen. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSyncTest {

    private static final String USER = "user-sync-1";
    private static final String PEER = "Desktop-PC";

    private ServiceController<WebSocketService> mService;
    private ContentActivity mActivity;

    @Before
    public void reset() throws Exception {
        Setups.fresh();
        Setups.prefs().edit().putString("USER_ID", USER).commit();
        // The peer joins under the same id that was stored as USER_ID, so the app and the peer
        // share one group.
        StubServers.peer().join(USER);
    }

    @After
    public void closeSocket() {
        // mService stays null if a test failed before startContentActivity.
        if (mService != null) {
            mService.destroy();
        }
    }

    /** ContentActivity as on the device: one WebSocketService that it both binds and starts once; then the Devices tab shown. */
    private void startContentActivity() throws Exception {
        AppHost.serveBindings(RuntimeEnvironment.getApplication(), WebSocketService.class);
        mService = AppHost.bound(WebSocketService.class);
        mActivity = Robolectric.buildActivity(ContentActivity.class).setup().get();
        shadowOf(mActivity.getApplication()).clearStartedServices(); // its start, and the download service's start
        // The start is delivered by hand once, after the recorded starts were cleared, so the
        // service gets a single start command.
        mService.startCommand(0, 1);
        ((ViewPager) mActivity.findViewById(R.id.mainViewPager)).setCurrentItem(3);
    }

    private View row() {
        RecyclerView list = mActivity.findViewById(R.id.rDevices);
        // Null unless the list holds exactly one row, so a missing or duplicated device fails
        // every check that uses it.
        return list == null || list.getChildCount() != 1 ? null : list.getChildAt(0);
    }

    private static TextView name(View row) {
        return ((ItemDevicesBinding) DataBindingUtil.getBinding(row)).tvDeviceName;
    }

    /**
     * True only when one row exists and its name has the grey colour, or the dark black one when
     * grey is false. Both colours are resolved through the activity.
     */
    private boolean rowGrey(boolean grey) {
        View row = row();
        int color = ContextCompat.getColor(mActivity, grey ? R.color.colorGray : R.color.colorDarkBlack);
        return row != null && name(row).getCurrentTextColor() == color;
    }

    private static <T extends RealmModel> T stored(Class<T> type, String field, String value) {
        try (Realm realm = Realm.getDefaultInstance()) {
            T found = realm.where(type).equalTo(field, value).findFirst();
            // copyFromRealm detaches the result so it stays readable after the try block closes
            // the Realm.
            return found == null ? null : realm.copyFromRealm(found);
        }
    }

    private static int storedItems() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(ContentItem.class).equalTo("device", PEER).findAll().size();
        }
    }

    @Test
    public void contentScreenSyncsPeerLibraryIntoDatabaseAndListsThePeer() throws Exception {
        startContentActivity();

        // Three items of the peer's library end up stored under the device name, with file links
        // on the peer's own server.
        assertTrue(AppHost.waitFor(() -> storedItems() == 3, 20000));
        ContentItem item = stored(ContentItem.class, "info.title", "Birthday Party");
        assertEquals(StubServers.peer().baseUrl() + "/files/2.mp4", item.getFiles().get(0).getValue());
        assertTrue(AppHost.waitFor(() -> stored(Device.class, "name", PEER) != null, 10000));
        assertTrue(stored(Device.class, "name", PEER).isSync());
        assertTrue(AppHost.waitFor(() -> rowGrey(false), 10000));
        assertEquals(PEER, name(row()).getText().toString());
        assertTrue(((Switch) row().findViewById(R.id.sSync)).isChecked());
    }

    @Test
    public void leaveAndJoinUpdateTheDeviceAndItsSyncSwitchIsKept() throws Exception {
        startContentActivity();
        assertTrue(AppHost.waitFor(() -> rowGrey(false), 20000));

        StubServers.peer().leave();
        assertTrue("a leave greys the device", AppHost.waitFor(() -> rowGrey(true), 10000));
        StubServers.peer().join(USER);
        assertTrue("a join brings it back", AppHost.waitFor(() -> rowGrey(false), 10000));

        // The click turns sync off, and the test waits until the stored device shows it.
        row().findViewById(R.id.sSync).performClick();
        assertTrue(AppHost.waitFor(() -> !stored(Device.class, "name", PEER).isSync(), 10000));
        StubServers.peer().leave();
        StubServers.peer().join(USER);
        // Waiting for two members makes sure the peer has rejoined before the test checks that
        // nothing turned sync back on.
        assertTrue(AppHost.waitFor(() -> StubServers.signal().members(USER).size() == 2, 10000));
        // waitFor must time out here: for 3 seconds the row must stay, its switch off and the
        // stored device unsynced.
        assertFalse("the switch stays off through leave and join", AppHost.waitFor(() -> row() == null
                || ((Switch) row().findViewById(R.id.sSync)).isChecked() || stored(Device.class, "name", PEER).isSync(), 3000));
    }

    @Test
    public void wifiBackAfterASocketErrorReconnects() throws Exception {
        startContentActivity();
        assertTrue(AppHost.waitFor(() -> rowGrey(false), 20000));

        StubServers.stop(); // the socket fails: the device is marked as gone
        assertTrue(AppHost.waitFor(() -> rowGrey(true), 10000));
        StubServers.start();
        StubServers.peer().join(USER);

        // A completed supplicant state broadcast prompts the reconnect. Afterwards both members
        // are back in the group and the row turns dark again.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.COMPLETED));
        assertTrue(AppHost.waitFor(() -> StubServers.signal().members(USER).size() == 2, 15000));
        assertTrue(AppHost.waitFor(() -> rowGrey(false), 10000));
    }
}
