/*
 * An Android service that feeds two socket streams into the content interactor. Each start request
 * runs subscribeToSocket, which reads the stored user id. When an id exists, it subscribes to a
 * per-user content stream and to a device stream, maps each message and saves the result. Both
 * subscriptions live in one CompositeDisposable. onDestroy calls unSubscribeFromSocket, which
 * closes the socket subscription, calls clearData(true) and disposes the composite. Bound clients
 * reach the same instance through WebSocketBinder.
 */
package com.jalmero.televzr.presentation.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.jalmero.televzr.data.common.ContentItemMapper;
import com.jalmero.televzr.data.map.DeviceMapper;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.domain.websocket.WebSocketInteractor;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;

import dagger.android.DaggerService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class WebSocketService extends DaggerService {

    @Inject
    SharedPreferencesInteractor mSharedPreferencesInteractor;

    @Inject
    WebSocketInteractor mWebSocketInteractor;

    @Inject
    ContentInteractor mContentInteractor;

    @Inject
    ContentItemMapper mContentItemMapper;

    /**
     * Not final, because unSubscribeFromSocket sets it to null and subscribeToSocket recreates it.
     */
    CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    //Service binder
    private WebSocketBinder mWebSocketBinder = new WebSocketBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mWebSocketBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, and each call replaces any subscriptions still held.
        subscribeToSocket();
        // With START_NOT_STICKY the system does not restart this service by itself after killing
        // it, so the subscriptions return only with a new start request.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        // DaggerService injects the @Inject fields inside super.onCreate, so none of them may be
        // used before that call returns.
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        unSubscribeFromSocket();
        super.onDestroy();
    }

    public void subscribeToSocket() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        // blockingGet holds the calling thread until the id is read, and that is the main thread
        // when called from onStartCommand. A null or empty id skips both subscriptions and leaves
        // any existing ones running, because clear sits inside the check.
        String userId = mSharedPreferencesInteractor.getId().blockingGet();

        if (userId != null && !userId.isEmpty()) {
            mCompositeDisposable.clear();
            // Each mapped content pair starts its own updateContent subscription. That inner
            // subscription is not added to the composite, so disposing the composite stops new
            // messages but not an update already in progress.
            mCompositeDisposable.add(mWebSocketInteractor.subscribeToSocket(userId)
                    .map(mContentItemMapper::map)
                    .compose(RxSchedulers.applySchedulersObservable())
                    .subscribe(stringListPair -> mContentInteractor.updateContent(stringListPair)
                                    .compose(RxSchedulers.applySchedulersComletable())
                                    .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR),
                            EmptyAction.ERROR,
                            EmptyAction.COMPLETE));

            // Only non-null responses reach DeviceMapper.map. Each mapped device is saved through
            // addOrUpdateDevices in the same detached way as content updates.
            mCompositeDisposable.add(mWebSocketInteractor.subscribeToDeviceSocket()
                            .filter(messageResponse -> messageResponse != null)
                            .map(DeviceMapper::map)
                            .compose(RxSchedulers.applySchedulersObservable())
                            .subscribe(device -> mContentInteractor.addOrUpdateDevices(device)
                                            .compose(RxSchedulers.applySchedulersComletable())
                                            .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR),
                                    EmptyAction.ERROR,
                                    EmptyAction.COMPLETE)
            );
        }
    }

    public void unSubscribeFromSocket() {
        // The disposables of the two calls below are not kept, so disposing the composite does not
        // affect them. Their errors go to EmptyAction.ERROR.
        mWebSocketInteractor.unSubscribeFromSocket()
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);

        mContentInteractor.clearData(true)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);

        if (mCompositeDisposable != null) {
            // A disposed CompositeDisposable immediately disposes anything added to it later, so
            // the field is nulled to make the next subscribeToSocket build a fresh one.
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    public class WebSocketBinder extends Binder {
        /**
         * Returns the outer service itself, so a client bound in the same process can call
         * subscribeToSocket or unSubscribeFromSocket directly.
         */
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }
}
