/*
 * Drives a content list view by merging several sources: a live content stream, the local
 * database, a per-device update stream and local video files. subscribeToSocket starts these
 * pipelines, refreshContentItems reloads them, and unSubscribeFromSocket disposes them all. Every
 * pipeline is held in one shared CompositeDisposable, which ensureDisposable creates lazily. What
 * passes depends on two view values: the device name, where empty means all devices, and whether
 * the screen shows downloaded items. Each item ends as a setContent or deleteItem call on the
 * view, so attachView must be called before any other method.
 */
package com.jalmero.televzr.presentation.content.all;

import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.event.BottomNavigationEvent;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseInteractor;
import com.jalmero.televzr.domain.local.LocalVideosInteractor;
import com.jalmero.televzr.domain.permission.FileReadWritePermissionInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.domain.websocket.WebSocketInteractor;
import com.jalmero.televzr.presentation.base.BasePresenter;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AllContentSubscriberPresenter implements
        BasePresenter<AllContentContract.View>, AllContentContract.SubscribeListener {

    /**
     * Set only by attachView and read directly by every pipeline, with no null check, so a view
     * must be attached first.
     */
    private AllContentContract.View mView;
    private ContentInteractor mContentInteractor;
    private DataBaseInteractor mDataBaseInteractor;
    private FileReadWritePermissionInteractor mFileReadWritePermissionInteractor;
    private LocalVideosInteractor mLocalVideosInteractor;
    private SharedPreferencesInteractor mSharedPreferencesInteractor;
    private DeviceDataBaseInteractor mDeviceDataBaseInteractor;
    private WebSocketInteractor mWebSocketInteractor;

    /**
     * Null until ensureDisposable runs, and reset to null by unSubscribeFromSocket, so every
     * method that adds to it calls ensureDisposable first.
     */
    private CompositeDisposable mDisposables;

    @Inject
    AllContentSubscriberPresenter(ContentInteractor contentInteractor,
                                         DataBaseInteractor dataBaseInteractor,
                                         FileReadWritePermissionInteractor fileReadWritePermissionInteractor,
                                         LocalVideosInteractor localVideosInteractor,
                                         WebSocketInteractor webSocketInteractor,
                                         SharedPreferencesInteractor sharedPreferencesInteractor,
                                         DeviceDataBaseInteractor deviceDataBaseInteractor) {
        mContentInteractor = contentInteractor;
        mDataBaseInteractor = dataBaseInteractor;
        mFileReadWritePermissionInteractor = fileReadWritePermissionInteractor;
        mLocalVideosInteractor = localVideosInteractor;
        mSharedPreferencesInteractor = sharedPreferencesInteractor;
        mDeviceDataBaseInteractor = deviceDataBaseInteractor;
        mWebSocketInteractor = webSocketInteractor;
    }

    @Override
    public void attachView(AllContentContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
    }


    /**
     * Shows local video files, but only when the stored "SHOW_LOCAL_VIDEOS_CLICK" flag is false
     * and file read/write permission is granted. With no device name set, a file is shown only if
     * the database already knows it; with a device name set, every file is shown.
     */
    void showLocalVideos() {

        ensureDisposable();

        // Reads the preference synchronously on the calling thread and inverts it, so a stored
        // false lets the local videos load.
        boolean isLocalVideosClicked = !mSharedPreferencesInteractor
                .getBooleanActionByKey("SHOW_LOCAL_VIDEOS_CLICK")
                .blockingGet();

        if (isLocalVideosClicked) {

            mFileReadWritePermissionInteractor
                    .asSingle()
                    .compose(RxSchedulers.applySchedulersSingle())
                    .subscribe(hasReadWritePermission -> {

                        if (hasReadWritePermission) {


                            // The permission result arrives later, and unSubscribeFromSocket may
                            // have nulled the composite by then, so it is recreated here before
                            // use.
                            ensureDisposable();
                            // The inner subscription is captured against this local reference
                            // rather than the field, so it still has a non-null target if the
                            // field is cleared later; adding to an already disposed composite
                            // makes RxJava dispose the addition at once.
                            CompositeDisposable disposables = mDisposables;

                            mDisposables.add(mLocalVideosInteractor
                                    .getContentItems()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .subscribe(contentItems -> disposables.add(Observable
                                            .just(contentItems)
                                            .flatMap(Observable::fromIterable)
                                            .filter(contentItem ->
                                                    mView.getDeviceName().isEmpty()
                                                            ? mDataBaseInteractor
                                                            .isLocalItemInDB(contentItem).blockingGet()
                                                            : true)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(contentItem -> mView.setContent(contentItem, false),
                                                    EmptyAction.ERROR, EmptyAction.COMPLETE)))
                            );
                        }
                    }, EmptyAction.ERROR);
        }
    }

    /**
     * Subscribe to content updates, or show local videos when requested.
     */
    void subscribeToSocket(boolean isLocalVideosClicked) {

        // Starts all live pipelines, or only the local-video path when isLocalVideosClicked is
        // true.
        ensureDisposable();

        if (isLocalVideosClicked) {

            showLocalVideos();

        } else {

            // Each content item passes if it belongs to the view's device, if no device is set, or
            // if its status is 3. It is held for one second and then checked against the database.
            // An item absent from the database and with origin 1 is removed from the view; an item
            // present and with origin other than 2 is reloaded from the database and shown.
            mDisposables.add(mContentInteractor
                    .getContentItem()
                    .filter(contentItem -> (contentItem.getDevice().equals(mView.getDeviceName())
                            || mView.getDeviceName().isEmpty()) || contentItem.getContentStatus() == 3)
                    .delay(1L, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applySchedulersMaybe())
                    .subscribe(contentItem -> mDisposables.add(mDataBaseInteractor
                            .isContentItemInDb(contentItem)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(inDb -> {

                        if (!inDb && contentItem.getItemCameFrom() == 1) {
                            mView.deleteItem(contentItem);
                        } else if (inDb && contentItem != null && contentItem.getItemCameFrom() != 2) {
                            updateVideoOnBackFromVideoFragment(contentItem);
                        }

                    }, EmptyAction.ERROR)), EmptyAction.ERROR, EmptyAction.COMPLETE));

            getVideosFromDataBase();

            if (mView.isScreenDownloaded()) {

                // Downloaded screen follows database updates
                mDisposables.add(mDataBaseInteractor
                        .subscribeOnDbUpdating()
                        .filter(contentItem -> contentItem.getItemCameFrom() != 2)
                        .compose(RxSchedulers.applySchedulersObservable())
                        .subscribe(contentItem -> {

                            if (contentItem.getContentStatus() == 3
                                    || contentItem.getContentStatus() == 9
                                    || contentItem.getContentStatus() == 11) {

                                if (contentItem.getContentStatus() == 3) {
                                    mView.setContent(contentItem, true);
                                } else {
                                    mView.deleteItem(contentItem);
                                }
                            }
                        }, EmptyAction.ERROR, EmptyAction.COMPLETE));


            } else {

                // Takes batches of updated items for the view's device and flattens them into
                // single items. Items without files or info are dropped. Each remaining item is
                // then replaced by its database version and given its device's sync state, both
                // through blocking calls on the stream's thread.
                mDisposables.add(mContentInteractor

                        .subscribeToUpdatingContentItems(mView.getDeviceName())
                        .flatMap(Observable::fromIterable)
                        // Keep only items of the device shown on this screen, or all items if no device is set
                        .filter(contentItem -> mView.getDeviceName().isEmpty()
                                || contentItem.getDevice().equals(mView.getDeviceName())
                                || mView.isScreenDownloaded()
                        )

                        .filter(contentItem -> contentItem.getFiles() != null && contentItem.getFiles().size() > 0)
                        .filter(contentItem -> contentItem != null && contentItem.getInfo() != null)

                        .map(contentItem -> mDataBaseInteractor
                                .updateItemFromBD(contentItem)
                                .blockingGet())

                        .map(contentItem -> {
                            // Attach the state of the item's device
                            contentItem.setSync(
                                    mDeviceDataBaseInteractor
                                            .getDeviceState(contentItem.getDevice())
                                            .blockingGet());

                            // Items with device status 1 are also broadcast on the default
                            // EventBus, whether or not they are shown later.
                            if (contentItem.getContentDeviceStatus() == 1) {
                                EventBus.getDefault().post(new BottomNavigationEvent(contentItem));
                            }

                            return contentItem;
                        })


                        .compose(RxSchedulers.applySchedulersObservable())

                        .subscribe(contentItem -> {

                            // The downloaded check is repeated per item because the view answers
                            // it on each call. It follows the same status 3, 9 and 11 rule as the
                            // database stream.
                            if (mView.isScreenDownloaded()) {

                                if (contentItem.getContentStatus() == 3
                                        || contentItem.getContentStatus() == 9
                                        || contentItem.getContentStatus() == 11) {

                                    if (contentItem.getContentStatus() == 3) {
                                        mView.setContent(contentItem, false);
                                    } else {
                                        mView.deleteItem(contentItem);
                                    }
                                }

                            } else {

                                // Status 11 always removes the item. Otherwise an item stays if it
                                // is synced or has status 3: for example, status 5 and synced is
                                // shown, while status 5 and not synced is removed.
                                if (contentItem.getContentStatus() != 11) {
                                    if (contentItem.isSync() || contentItem.getContentStatus() == 3) {
                                        mView.setContent(contentItem, false);
                                    } else {
                                        mView.deleteItem(contentItem);
                                    }
                                } else {
                                    mView.deleteItem(contentItem);
                                }
                            }

                        }, EmptyAction.ERROR, EmptyAction.COMPLETE));
            }

            // With no device filter, local files are merged into the same list.
            if (mView.getDeviceName().isEmpty()) {
                showLocalVideos();
            }
        }
    }

    /**
     * Un Subscribe from socket content updates.
     * <p>
     * Dispose all rx java disposables.
     */
    void unSubscribeFromSocket() {
        // A disposed CompositeDisposable cannot take new subscriptions, so the field is cleared
        // and the next ensureDisposable call builds a fresh one.
        if (mDisposables != null) {
            mDisposables.dispose();
            mDisposables = null;
        }
    }

    /**
     * Refresh content items.
     */
    void refreshContentItems(boolean isLocalVideosClicked) {
        ensureDisposable();

        // In local mode, completion is reported right after the load starts, without waiting for
        // the files to arrive.
        if (isLocalVideosClicked) {
            showLocalVideos();
            mView.onContentItemsUpdateComplete();
        } else {
            // The clear call is not added to the composite, so unSubscribeFromSocket does not
            // cancel it.
            mContentInteractor.clearData(false)
                    .compose(RxSchedulers.applySchedulersComletable())
                    .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);

            getVideosFromDataBase();

            // doAfterTerminate reports completion after either success or error, so the view's
            // refresh indicator ends in both cases.
            mDisposables.add(mWebSocketInteractor.updateGetUsers()
                    .compose(RxSchedulers.applySchedulersComletable())
                    .doAfterTerminate(() -> mView.onContentItemsUpdateComplete())
                    .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR));

            if (mView.getDeviceName().isEmpty()) {
                showLocalVideos();
            }
        }
    }

    /**
     * Loads stored items for the view's device and screen type and shows those that pass the
     * filters.
     */
    private void getVideosFromDataBase() {

        mDisposables.add(mDataBaseInteractor
                .getAllContentItems(mView.isScreenDownloaded(), mView.getDeviceName())
                .flatMapObservable(Observable::fromIterable)
                .filter(contentItem -> contentItem != null && contentItem.getInfo() != null)
                .filter(contentItem -> !mView.isScreenDownloaded() || contentItem.getContentStatus() == 3)
                .filter(contentItem -> {
                    // Skip items of online devices; mark unfinished items of offline devices
                    if (!mView.isScreenDownloaded()){
                        // Blocking lookup per item. Items of online devices are skipped here
                        // because the live update stream supplies them.
                        boolean isSocketValueOnline = mContentInteractor.isDeviceOnline(contentItem.getDevice()).blockingGet();

                        if (isSocketValueOnline){
                            return false;
                        }

                        // This changes the item object itself. For example, an item with origin 0
                        // and status 5 on an offline device becomes status 8 with device status 1
                        // before it is shown.
                        if (contentItem.getContentStatus() != 3
                                && contentItem.getItemCameFrom() == 0){

                            contentItem.setContentDeviceStatus(1);
                            contentItem.setContentStatus(8);
                        }
                    }
                    return true;
                })
                .compose(RxSchedulers.applySchedulersObservable())
                .subscribe(contentItem -> {
                    // Items with origin 1 and status 9 or 11 are never shown. All others are shown
                    // on the downloaded screen, when no device is set, or when the item's device
                    // matches the view's device.
                    if ((contentItem.getItemCameFrom() != 1)
                            || (contentItem.getContentStatus() != 9
                                && contentItem.getContentStatus() != 11)){
                        if (mView.isScreenDownloaded() || mView.getDeviceName().isEmpty()  || contentItem.getDevice().equals(mView.getDeviceName())){
                            mView.setContent(contentItem, false);
                        }
                    }
                }, EmptyAction.ERROR));
    }

    /**
     * Reloads the item from the database and shows the stored version.
     */
    private void updateVideoOnBackFromVideoFragment(ContentItem contentItem) {
        mDisposables.add(mDataBaseInteractor
                .updateItemFromBD(contentItem)
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribe(updatedItem -> mView.setContent(updatedItem, false), EmptyAction.ERROR));
    }

    /**
     * Lazily creates the shared composite. Calling it again reuses the existing one.
     */
    private void ensureDisposable() {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
    }
}
