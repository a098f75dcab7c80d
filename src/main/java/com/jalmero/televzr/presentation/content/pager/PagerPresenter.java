/*
 * Drives the pager screen. When a view attaches, it looks up the next queued download; if that
 * item has files it starts the downloading service and may request the purchase screen. Separately
 * it loads the flag that says whether the purchase screen may be shown. While the fragment is
 * started it streams device lists, turns each named device into a tab and, for join updates or
 * updates with no action, consumes a stored banner-click flag by posting a scroll event.
 * Subscriptions registered through RxUtils.manage are released together in detachView, while the
 * device stream keeps its own Disposable for unSubscribeFromSocket.
 */
package com.jalmero.televzr.presentation.content.pager;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.content.StringModelRealm;
import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.data.model.event.BannerViewsEvent;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.settings.SettingsInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.base.BasePresenter;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;
import com.jalmero.televzr.utils.RxUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PagerPresenter implements BasePresenter<PagerContract.View>, PagerContract.EventListener {
    /**
     * Kept apart from the RxUtils-managed subscriptions so that onStop can stop the device stream
     * without touching the others.
     */
    private Disposable mDisposableDevicesNames;
    private PagerContract.EventDelegate mEventDelegate;
    private SharedPreferencesInteractor mSharedPreferencesInteractor;
    private DataBaseInteractor mDataBaseInteractor;
    private PagerContract.View mView;
    /**
     * Filled asynchronously in attachView; checkPurchase reads it and sees false until that Single
     * emits.
     */
    private boolean mHasToOpenPurchaseScreen;
    private ContentInteractor mContentInteractor;
    private SettingsInteractor mSettingsInteractor;

    @SuppressLint("CheckResult")
    @Inject
    PagerPresenter(PagerContract.EventDelegate eventDelegate,
                   SharedPreferencesInteractor sharedPreferencesInteractor,
                   DataBaseInteractor dataBaseInteractor,
                   SettingsInteractor settingsInteractor,
                   ContentInteractor contentInteractor) {
        mEventDelegate = eventDelegate;
        mSharedPreferencesInteractor = sharedPreferencesInteractor;
        mDataBaseInteractor = dataBaseInteractor;
        mContentInteractor = contentInteractor;
        mSettingsInteractor = settingsInteractor;
    }

    @SuppressLint("CheckResult")
    @Override
    public void attachView(PagerContract.View view) {
        mView = view;

        //check if we have a content to download on the first opened pager screen
        try {
            RxUtils.manage(this, mDataBaseInteractor
                    .getNextContentItemToDownload()
                    .compose(RxSchedulers.applySchedulersMaybe())
                    .subscribe(contentItem -> {
                        // Requires a non-empty file list because checkPurchase reads the first
                        // file entry.
                        if (mView != null && contentItem.getFiles() != null && !contentItem.getFiles().isEmpty()) {
                            mView.startDownloadingService();

                            //check should we open the purchase screen
                            checkPurchase(contentItem);
                        }
                    }, EmptyAction.ERROR, EmptyAction.COMPLETE));
        } catch (Exception e) {
        }

        //initialize if the purchase screen should appear
        RxUtils.manage(this, mSettingsInteractor.hasToShowPurchaseScreen()
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribe(aBoolean -> mHasToOpenPurchaseScreen = aBoolean, EmptyAction.ERROR));
    }

    @Override
    public void detachView() {
        RxUtils.unsubscribe(this);
    }

    @Override
    public void openProfile() {
        mEventDelegate.openProfile();
    }

    void getUserIcon() {

        // Reads the user from shared preferences as a Maybe. On error the view gets a null URL and
        // falls back to its default icon; an empty result leaves the icon untouched.
        RxUtils.manage(this, mSharedPreferencesInteractor.getUser()
                .compose(RxSchedulers.applySchedulersMaybe())
                .subscribe(user -> {
                            mView.setUserIcon(user.getPicture());
                        },
                        throwable -> {
                            mView.setUserIcon(null);
                        },
                        EmptyAction.COMPLETE));
    }

    void subscribeToSocket() {
        // Each emission is a list of devices; entries that are null or have an empty name are
        // skipped.
        mDisposableDevicesNames = mContentInteractor.subscribeToUpdatingDevices()
                .compose(RxSchedulers.applySchedulersObservable())
                .subscribe(devices -> {
                    for (int i = 0; i < devices.size(); i++) {
                        if (devices.get(i) != null && !TextUtils.isEmpty(devices.get(i).getName())) {
                            mView.updateDevicesTabs(devices.get(i));
                            // A null action is treated the same as join, so the banner check also
                            // runs for devices that report no action.
                            if (devices.get(i).getAction() == null ||
                                    devices.get(i).getAction().equals("join")) {
                                // if we have banner clicked state we need to scroll to
                                // local videos page (GALLERY). BannerViewsEvent is responsible
                                // for this action
                                if (mSharedPreferencesInteractor.getBooleanActionByKey("WAS_BANNER_CLICKED").blockingGet()) {
                                    // The flag is cleared before the event is posted, so the
                                    // scroll to the gallery happens once per banner click; the
                                    // post runs only after the write completes.
                                    mSharedPreferencesInteractor.setBooleanActionByKey("WAS_BANNER_CLICKED", false)
                                            .compose(RxSchedulers.applySchedulersComletable())
                                            .subscribe(() -> EventBus.getDefault().post(new BannerViewsEvent(true, false)), EmptyAction.ERROR);
                                }
                            }
                        }
                    }
                }, Throwable::printStackTrace, EmptyAction.COMPLETE);
    }

    void unSubscribeFromSocket() {
        if (mDisposableDevicesNames != null) mDisposableDevicesNames.dispose();
    }

    /**
     * open Purchase Screen if we have new video file and the purchase screen has to be shown
     */
    private void checkPurchase(ContentItem contentItem) {
        String linkToNewVideo = ((StringModelRealm) contentItem.getFiles().get(0)).getValue();
        String oldSavedVideo = mSharedPreferencesInteractor.getActionByKey("LINK_TO_FIRST_VIDEO_FOR_PURCHASE").blockingGet();
        boolean isNoOldVideoSaved = oldSavedVideo.isEmpty();
        boolean isPurchased = !mSharedPreferencesInteractor.getBooleanActionByKey("START_VIDEO_OR_OPEN_PURCHASE").blockingGet();
        // The screen opens only when all four conditions hold: the flag allows it, a first video
        // link was saved, that link differs from the new item's first file, and
        // START_VIDEO_OR_OPEN_PURCHASE is true. Example: saved link A, new link B and both flags
        // true opens the purchase screen, while an empty saved link never does.
        if (mHasToOpenPurchaseScreen && !isNoOldVideoSaved && !oldSavedVideo.equals(linkToNewVideo) && !isPurchased) {
            mView.startPurchaseScreen();
        }
    }

}
