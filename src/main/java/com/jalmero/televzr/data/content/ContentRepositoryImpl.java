/*
 * Keeps the app's in-memory picture of connected devices, their synced content lists, the
 * currently opened item and a playlist, and pushes changes to subscribers through two
 * PublishSubjects. Device events arrive through addOrUpdateDevices or a socket error, and a leave
 * gives that device's cached items device status 1 and content status 8 before they are
 * re-emitted. The subscribe methods start with a snapshot of current state and then merge live
 * pushes, since a PublishSubject gives late subscribers nothing from earlier. Analytics go out
 * when a preview opens and whenever content is synced.
 */
package com.jalmero.televzr.data.content;

import com.jalmero.televzr.App;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.domain.content.ContentRepository;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContentRepositoryImpl implements ContentRepository {

    /**
     * Read from the FIRST_ENTER_ANALYTICS preference at construction; while true, the next synced
     * content sends the first-sync events, then it becomes false and is written back.
     */
    private boolean isFirstAnalyticsSend;
    private DeviceDataBaseInteractor mDeviceDataBaseInteractor;
    private SharedPreferencesInteractor mSharedPreferencesInteractor;
    private TelevzrAnalytics mTelevzrAnalytics;
    private PublishSubject<List<ContentItem>> mItemSubject;
    private PublishSubject<List<Device>> mDeviceSubject;
    /**
     * The item handed to the last subscribed setContentVideoItem; null before that and after
     * clearData.
     */
    private ContentItem mContentItem;
    /**
     * Cached content per device name; the stored lists are the same objects that were emitted, so
     * later status changes edit them in place and are re-emitted as those lists.
     */
    private Map<String, List<ContentItem>> mMapContentItems;
    private List<Device> mDevices;
    private List<ContentItem> mPlaylist;

    @Inject
    ContentRepositoryImpl(final DeviceDataBaseInteractor deviceDataBaseInteractor,
                          final TelevzrAnalytics televzrAnalytics,
                          final SharedPreferencesInteractor sharedPreferencesInteractor) {
        mDeviceDataBaseInteractor = deviceDataBaseInteractor;
        mMapContentItems = new HashMap<>();
        mSharedPreferencesInteractor = sharedPreferencesInteractor;
        mDevices = new ArrayList<>();
        mTelevzrAnalytics = televzrAnalytics;
        mItemSubject = PublishSubject.create();
        mDeviceSubject = PublishSubject.create();
        isFirstAnalyticsSend = sharedPreferencesInteractor.getBooleanActionByKey("FIRST_ENTER_ANALYTICS").blockingGet();
    }

    @Override
    public Single<ContentItem> getContentItem() {
        return mContentItem == null ? Single.error(new Exception()) : Single.just(mContentItem);
    }

    @Override
    public Completable setContentVideoItem(final ContentItem contentItem) {
        // Only the first file's value is reported; with no files the label stays empty.
        String linkToVideo = "";
        if (contentItem.getFiles() != null && contentItem.getFiles().size() > 0) {
            linkToVideo = contentItem.getFiles().get(0).getValue();
        }
        // Any IndexOutOfBoundsException thrown by the analytics calls is swallowed, so the item is
        // still stored.
        try {
            // itemCameFrom picks the event: 0 and 2 go to both analytics calls, 1 only to
            // sendEventsAnalytics, any other value sends nothing.
            if (contentItem.getItemCameFrom() == 0) {
                mTelevzrAnalytics.sendEventsAnalytics("download", "openedSyncPreview", linkToVideo);
                mTelevzrAnalytics.sendAmplitudeEventsAnalytics("download", "openedSyncPreview", linkToVideo);
            } else if (contentItem.getItemCameFrom() == 1) {
                mTelevzrAnalytics.sendEventsAnalytics("download", "openedDownloadedPreview", linkToVideo);
            } else if (contentItem.getItemCameFrom() == 2) {
                mTelevzrAnalytics.sendEventsAnalytics("download", "openedLocalPreview", linkToVideo);
                mTelevzrAnalytics.sendAmplitudeEventsAnalytics("download", "openedLocalPreview", linkToVideo);
            }
        } catch (IndexOutOfBoundsException e) {

        }
        // The analytics above fire as soon as this method is called, but the item is stored only
        // when the returned Completable is subscribed.
        return Completable.fromAction(() -> mContentItem = contentItem);
    }

    @Override
    public Single<Boolean> isDeviceOnline(final String deviceName) {
        if (mDevices != null) {
            boolean isDeviceOnline = false;
            for (int i = 0; i < mDevices.size(); i++) {
                // A device counts as online when its name matches and its action is null or
                // anything but leave; a matching device whose action is leave is skipped and the
                // search goes on.
                if (deviceName.equals(mDevices.get(i).getName()) && (mDevices.get(i).getAction() == null || !mDevices.get(i).getAction().equals("leave"))) {
                    isDeviceOnline = true;
                    break;
                }
            }
            return Single.just(isDeviceOnline);
        } else {
            return Single.just(false);
        }
    }

    @Override
    public Observable<ContentItem> updateContentItemAfterDelete(final ContentItem contentItem) {
        // Keeps the currently opened item's status in step when the deleted item has the same
        // primary key.
        if (mContentItem != null && contentItem.getPrimaryKey().equals(mContentItem.getPrimaryKey())) {
            mContentItem.setContentStatus(contentItem.getContentStatus());
        }
        Device device = null;
        for (int i = 0; i < mDevices.size(); i++) {
            if (mDevices.get(i).getName() != null && mDevices.get(i).getName().equals(contentItem.getDevice())) {
                device = mDevices.get(i);
                break;
            }
        }
        List<ContentItem> list = mMapContentItems.get(contentItem.getDevice());
        // With an unknown device or no cached list, only the given item is emitted; it gets
        // content status 11 unless itemCameFrom is 3.
        if (device == null || list == null || list.size() == 0) {
            if (contentItem.getItemCameFrom() != 3) {
                contentItem.setContentStatus(11);
            }
            List<ContentItem> list1 = new ArrayList<>();
            list1.add(contentItem);
            mItemSubject.onNext(list1);
            // The filter keeps items whose title and added-at time equal the given item's, so this
            // returns the item itself here and the matching entries of the device list below.
            return Observable.fromIterable(list1)
                    .filter(ci -> ci.getInfo().getTitle().equals(contentItem.getInfo().getTitle()) &&
                            ci.getInfo().getAddedAt().equals(contentItem.getInfo().getAddedAt()));
        } else {
            // items of a device that has left are marked offline
            for (int i = 0; i < list.size(); i++) {
                // For example a device whose action is leave gives device status 1 and content
                // status 8 to every item; any other action resets both to 0. The whole list is
                // emitted, not just the match.
                list.get(i).setContentDeviceStatus(device.getAction() != null && device.getAction().equals("leave") ? 1 : 0);
                list.get(i).setContentStatus(device.getAction() != null && device.getAction().equals("leave") ? 8 : 0);
            }
            mItemSubject.onNext(list);
            return Observable.fromIterable(list)
                    .filter(ci -> ci.getInfo().getTitle().equals(contentItem.getInfo().getTitle()) &&
                            ci.getInfo().getAddedAt().equals(contentItem.getInfo().getAddedAt()));
        }
    }

    @Override
    public Completable clearData(final boolean isLogOut) {
        // Runs on subscribe; the devices are dropped only on logout, the per-device content
        // always, and both subjects keep their subscribers.
        return Completable.fromAction(() -> {
            mContentItem = null;
            if (isLogOut) {
                mDevices = new ArrayList<>();
            }
            mMapContentItems = new HashMap<>();
        });
    }

    @Override
    public Completable updateDeviceOnSocketError() {
        // This work runs at call time, before anyone subscribes, and the returned Completable only
        // completes; every device is marked as left with the current time and its cached items are
        // marked and emitted.
        for (int i = 0; i < mDevices.size(); i++) {
            mDevices.get(i).setAction("leave");
            mDevices.get(i).setSyncTime(System.currentTimeMillis());
            sendDevices(mDevices);
            if (mDevices.size() > 0) {
                List<ContentItem> contentItemses = mMapContentItems.get(mDevices.get(i).getName());
                if (contentItemses != null) {
                    for (int j = 0; j < contentItemses.size(); j++) {
                        contentItemses.get(j).setContentDeviceStatus(1);
                        contentItemses.get(j).setContentStatus(8);
                        contentItemses.get(j).setDevice(mDevices.get(i).getName());
                    }
                    mItemSubject.onNext(contentItemses);
                }
            }
        }
        return Completable.complete();
    }

    @Override
    public Completable setPlayList(final List<ContentItem> items) {
        // A copy: the caller's list (a library tab's own data) stays the caller's.
        return Completable.fromAction(() -> mPlaylist = items == null ? null : new ArrayList<>(items));
    }

    @Override
    public Single<List<ContentItem>> getPlayList() {
        // Returns an empty list when none is set. Otherwise it returns the stored copy itself.
        return Single.just(mPlaylist == null ? new ArrayList<>() : mPlaylist);
    }

    @Override
    public Observable<List<ContentItem>> subscribeToUpdatingContentItems(final String deviceName) {
        if (mItemSubject == null) {
            mItemSubject = PublishSubject.create();
        }
        List<ContentItem> contentItemses = new ArrayList<>();
        // An empty name gathers every device's non-empty list into one new list; a named device
        // gets its cached list itself, or an empty one.
        if (deviceName.isEmpty()) {
            List<List<ContentItem>> items = new ArrayList<>();
            items.addAll(mMapContentItems.values());
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null && !items.get(i).isEmpty()) {
                    contentItemses.addAll(items.get(i));
                }
            }
        } else {
            if (mMapContentItems.get(deviceName) == null) {
                contentItemses = new ArrayList<>();
            } else {
                contentItemses = mMapContentItems.get(deviceName);
            }
        }
        // The snapshot comes first, then every later item push, which is not filtered by
        // deviceName.
        return Observable.just(contentItemses).mergeWith(mItemSubject);
    }

    @Override
    public Observable<List<Device>> subscribeToUpdatingDevices() {
        if (mDeviceSubject == null) {
            mDeviceSubject = PublishSubject.create();
        }
        // Devices stored in the database that are not online in memory are marked leave and
        // collected into one list. Emission order is the current in-memory list, then that
        // database list, then live device pushes.
        return mDeviceDataBaseInteractor.getAllDevices()
                .flatMapObservable(Observable::fromIterable)
                .filter(device -> !isDeviceOnline(device.getName()).blockingGet())
                .map(device -> {
                    device.setAction("leave");
                    return device;
                })
                .toList()
                .toObservable()
                .startWith(Observable.just(mDevices))
                .mergeWith(mDeviceSubject);
    }

    @Override
    public Completable updateContent(final String device, final List<ContentItem> contentItems) {
        return Completable.fromAction(() -> {
            // Replaces any earlier list for this device, then emits it and reports its size to
            // analytics.
            mMapContentItems.put(device, contentItems);
            sendItems(contentItems);
        });
    }

    @Override
    public Completable addOrUpdateDevices(final Device device) {
        return Completable.fromAction(() -> {
            // A leave for a device already known by id marks it as left with the current time,
            // emits the devices, marks and emits its items, and returns; a leave with no id match
            // falls through and is stored like any other update.
            if (device.getAction() != null && device.getAction().equals("leave")) {
                for (int i = 0; i < mDevices.size(); i++) {
                    if (mDevices.get(i).getId().equals(device.getId())) {
                        mDevices.get(i).setAction(device.getAction());
                        mDevices.get(i).setSyncTime(System.currentTimeMillis());
                        sendDevices(mDevices);
                        List<ContentItem> contentItemses = mMapContentItems.get(mDevices.get(i).getName());
                        if (contentItemses != null) {
                            for (int j = 0; j < contentItemses.size(); j++) {
                                contentItemses.get(j).setContentDeviceStatus(1);
                                contentItemses.get(j).setContentStatus(8);
                                contentItemses.get(j).setDevice(mDevices.get(i).getName());
                            }
                            mItemSubject.onNext(contentItemses);
                        }
                        return;
                    }
                }
            }
            // Any entry with the same name is removed, so the new device replaces it at the end of
            // the list.
            for (int i = 0; i < mDevices.size(); i++) {
                if (mDevices.get(i).getName().equals(device.getName())) {
                    mDevices.remove(i);
                    break;
                }
            }
            // Blocks on the database read; when it reports true, the device gets the current time
            // as its sync time.
            if (mDeviceDataBaseInteractor.getDeviceState(device.getName()).blockingGet()) {
                device.setSyncTime(System.currentTimeMillis());
            }
            // A device without a name is not stored, yet the list is still emitted.
            if (device.getName() != null) {
                mDevices.add(device);
            }
            sendDevices(mDevices);
        });
    }

    private void sendDevices(List<Device> devices) {
        mDeviceSubject.onNext(devices);
    }

    private void sendItems(List<ContentItem> itemsToSend) {
        mItemSubject.onNext(itemsToSend);
        sendFileCountAnalytics(itemsToSend.size());
    }

    private void sendFileCountAnalytics(final int size) {
        // The first report after the flag is set appends App.getFirstLaunchBranch() to the event
        // name and persists false through an asynchronous write; later reports use the plain event
        // name.
        if (isFirstAnalyticsSend) {
            isFirstAnalyticsSend = false;
            mTelevzrAnalytics.sendEventsAnalytics("sync", "mediateka_synchronized_first" + App.getFirstLaunchBranch(), String.valueOf(size));
            mTelevzrAnalytics.sendAmplitudeEventsAnalytics("sync", "mediateka_synchronized_first" + App.getFirstLaunchBranch(), String.valueOf(size));
            mSharedPreferencesInteractor.setBooleanActionByKey("FIRST_ENTER_ANALYTICS", isFirstAnalyticsSend)
                    .compose(RxSchedulers.applySchedulersComletable())
                    .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
        } else {
            mTelevzrAnalytics.sendEventsAnalytics("sync", "mediateka_synchronized", String.valueOf(size));
            mTelevzrAnalytics.sendAmplitudeEventsAnalytics("sync", "mediateka_synchronized", String.valueOf(size));
        }
    }
}
