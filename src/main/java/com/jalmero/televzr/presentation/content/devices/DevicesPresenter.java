/*
 * Drives the devices screen. It turns socket updates from ContentInteractor into device lists for
 * the View, saves sync toggles through DeviceDataBaseInteractor, and routes the connect action to
 * the profile screen based on the stored user. attachView must run before any update reaches
 * mView. subscribeToSocket and unSubscribeFromSocket are paired around the fragment's start and
 * stop. The socket subscription is kept in mDisposable, while the connect request is registered
 * under this presenter with RxUtils.manage.
 */
package com.jalmero.televzr.presentation.content.devices;

import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.base.BasePresenter;
import com.jalmero.televzr.presentation.content.devices.common.DevicesUtils;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;
import com.jalmero.televzr.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class DevicesPresenter implements BasePresenter<DevicesContract.View>, DevicesContract.EventListener {

    private DevicesContract.EventDelegate mEventDelegate;
    private DevicesContract.View mView;

    private DevicesUtils mDevicesUtils;
    private DeviceDataBaseInteractor mDeviceDataBaseInteractor;
    private SharedPreferencesInteractor mSharedPreferencesInteractor;
    private ContentInteractor mContentInteractor;

    private Disposable mDisposable;

    @Inject
    DevicesPresenter(DeviceDataBaseInteractor deviceDataBaseInteractor,
                     SharedPreferencesInteractor sharedPreferencesInteractor,
                     DevicesUtils devicesUtils,
                     DevicesContract.EventDelegate eventDelegate,
                     ContentInteractor contentInteractor) {
        this.mDeviceDataBaseInteractor = deviceDataBaseInteractor;
        this.mDevicesUtils = devicesUtils;
        this.mContentInteractor = contentInteractor;
        this.mSharedPreferencesInteractor = sharedPreferencesInteractor;
        this.mEventDelegate = eventDelegate;
    }


    @Override
    public void attachView(DevicesContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        RxUtils.unsubscribe(this);
    }

    @Override
    public void syncStateChanged(Device device) {
        // The view hears about the device only after the save completes. A failed save goes to
        // EmptyAction.ERROR and leaves the view unchanged.
        mDeviceDataBaseInteractor.saveDeviceState(device)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(() -> mView.updateDevice(device), EmptyAction.ERROR);
    }

    @Override
    public void connectDevicesClick() {
        // A stored user leads to openProfileView(1, 1) and an error leads to openProfileView(2,
        // 1). Completion without a value goes to EmptyAction.COMPLETE instead of the delegate.
        RxUtils.manage(this, mSharedPreferencesInteractor.getUser()
                .compose(RxSchedulers.applySchedulersMaybe())
                .subscribe(s -> mEventDelegate.openProfileView(1, 1),
                        throwable -> mEventDelegate.openProfileView(2, 1),
                        EmptyAction.COMPLETE));
    }

    void subscribeToSocket() {
        // mDisposable holds only the latest subscription, so unSubscribeFromSocket disposes only
        // the one from the last call. onErrorResumeNext drops a failed check for a single update
        // without ending the outer stream.
        mDisposable = mContentInteractor.subscribeToUpdatingDevices()
                .flatMap(data -> mDevicesUtils.getSyncCheckedDevices(data)
                        .onErrorResumeNext(Observable.empty()))
                .compose(RxSchedulers.applySchedulersObservable())
                .subscribe(devices -> {
                    // A null list and an empty list both count as no devices.
                    if (devices == null || devices.isEmpty()) {
                        mView.noDevices();
                    } else {
                        mView.updateDevices(devices);
                    }
                }, EmptyAction.ERROR, EmptyAction.COMPLETE);

    }

    void unSubscribeFromSocket() {
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
    }

}
