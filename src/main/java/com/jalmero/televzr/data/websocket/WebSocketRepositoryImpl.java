/*
 * Keeps one WebSocket connection to a signalling server, asks it for the user's devices, and
 * fetches each reported device's content library over HTTP. subscribeToSocket builds the request
 * and opens the socket; EchoWebSocketServiceListener calls back into this class, and onOpenSocket
 * sends a getUsers request. Its reply, like later status pushes, arrives in socketResponse, which
 * feeds mDeviceSubject with other devices and, through sendItems, mSubject with library results. A
 * null client means no usable connection: socketError sets it, and the Wi-Fi receiver or
 * socketSendGetUsers rebuild it from the saved request and listener. subscribeToSocket must run
 * first.
 */
package com.jalmero.televzr.data.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.jalmero.televzr.App;
import com.jalmero.televzr.data.model.content.ContentResult;
import com.jalmero.televzr.data.model.event.DeviceConnectionEvent;
import com.jalmero.televzr.data.model.websocket.GetUserResponse;
import com.jalmero.televzr.data.model.websocket.MessageRequest;
import com.jalmero.televzr.data.model.websocket.OneUserStatusBoxResponse;
import com.jalmero.televzr.data.model.websocket.SocketRequest;
import com.jalmero.televzr.data.model.websocket.UserDeviceResponse;
import com.jalmero.televzr.data.network.RetrofitManager;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.log.AppendLogInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.domain.websocket.WebSocketRepository;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;
import com.jalmero.televzr.utils.TimeUtil;
import com.jalmero.televzr.utils.UniqueIdUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.net.NoRouteToHostException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Singleton
public class WebSocketRepositoryImpl implements WebSocketRepository, SocketServiceListener {

    /**
     * Last Wi-Fi state seen by the receiver: true after a COMPLETED supplicant state, false after
     * DISCONNECTED; it starts false, so no reconnect is tried before such a broadcast arrives.
     */
    private boolean isWifiTurnOn;
    /**
     * Null after socketError, which tells the reconnect paths that a new client and socket must be
     * built before anything is sent.
     */
    private OkHttpClient client;
    /**
     * Built once in subscribeToSocket and reused by every reconnect, so room and uid stay the
     * same.
     */
    private Request request;
    private WebSocket ws;
    /**
     * Also reused by every reconnect, so all sockets report back to this object.
     */
    private EchoWebSocketServiceListener listener;
    private RetrofitManager mRetrofitManager;
    private TelevzrAnalytics mTelevzrAnalytics;
    private App mApp;
    private ContentInteractor mContentInteractor;
    /**
     * Emits the content results of each successful library fetch; created lazily and never
     * completed.
     */
    private PublishSubject<List<ContentResult>> mSubject;
    /**
     * Emits devices other than this one; subscribeToDeviceSocket must have created it before any
     * socket reply arrives, since it is used without a null check.
     */
    private PublishSubject<UserDeviceResponse> mDeviceSubject;
    /**
     * Persisted flag that selects the one-time first_connect analytics event.
     */
    private boolean mIsFirstSocketConnectionForAnalytics;
    private SharedPreferencesInteractor mSharedPreferencesInteractor;
    /**
     * Pending delayed reconnect scheduled by the Wi-Fi receiver; disposed before another is
     * scheduled and on unsubscribe.
     */
    private Disposable wifiTurnOnDisposable;
    /**
     * True from onOpenSocket until socketError or unSubscribeFromSocket; while true,
     * subscribeToSocket keeps the existing socket.
     */
    private boolean mIsConnected;
    /**
     * Last device reported as connected to analytics; a timer clears it 5 seconds later.
     */
    private String mConnectingDevice;
    private AppendLogInteractor appendLogInteractor;

    @Inject
    WebSocketRepositoryImpl(App app,
                            TelevzrAnalytics televzrAnalytics,
                            RetrofitManager retrofitManager,
                            ContentInteractor contentInteractor,
                            SharedPreferencesInteractor sharedPreferencesInteractor,
                            AppendLogInteractor appendLogInteractor) {
        mRetrofitManager = retrofitManager;
        mApp = app;
        mContentInteractor = contentInteractor;
        mSharedPreferencesInteractor = sharedPreferencesInteractor;
        // Read synchronously on the constructing thread, so construction waits for the preferences
        // lookup.
        mIsFirstSocketConnectionForAnalytics = sharedPreferencesInteractor
                .getBooleanActionByKey("FIRST_SOCKET_CONNECTION_ANALYTICS")
                .blockingGet();
        this.appendLogInteractor = appendLogInteractor;
        mTelevzrAnalytics = televzrAnalytics;
    }

    @Override
    public Single<Boolean> sendEmail(String token) {
        return mRetrofitManager.sendEmail(token);
    }


    @Override
    public Observable<List<ContentResult>> subscribeToSocket(String id) {
        // With a socket already open, only the subject and receiver set-up below run.
        if (!mIsConnected) {
            client = new OkHttpClient();
            // Socket uid: first half of the unique id without dashes, suffixed with "s"
            String res = UniqueIdUtils.UNIQUE_ID.replaceAll("-", "");
            // For example, a dash-free id "abcdefgh" of 8 characters becomes "abcds"; with an odd
            // length such as 9, integer division keeps the first 4 characters.
            res = res.substring(0, res.length() / 2) + "s";
            request = new Request.Builder().url("ws://signal.host.example:8888/?room=" + id + "&uid=" + res + "&name=" + mApp.getDeviceName() + "&type=mobile").build();

            listener = new EchoWebSocketServiceListener(this);
            ws = client.newWebSocket(request, listener);
            // Shuts down the dispatcher's executor right after the socket is started, so this
            // client takes no further calls; each reconnect builds a new client.
            client.dispatcher().executorService().shutdown();
        }

        if (mSubject == null) {
            mSubject = PublishSubject.create();
        }
        startCheckWifiState();
        return mSubject;
    }

    @Override
    public Completable unSubscribeFromSocket() {
        // Cleared first so that a later subscribeToSocket opens a new socket.
        mIsConnected = false;
        stopCheckWifiState();
        if (wifiTurnOnDisposable != null && !wifiTurnOnDisposable.isDisposed()) {
            wifiTurnOnDisposable.dispose();
        }
        // The close is deferred until the returned Completable is subscribed, and ws must already
        // exist from subscribeToSocket.
        return Completable.fromAction(() -> ws.close(EchoWebSocketServiceListener.NORMAL_CLOSURE_STATUS, "close"));
    }

    @Override
    public Observable<UserDeviceResponse> subscribeToDeviceSocket() {
        if (mDeviceSubject == null) {
            mDeviceSubject = PublishSubject.create();
        }
        return mDeviceSubject;
    }

    @Override
    public void socketResponse(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            // isNull is also true when the key is absent, so messages without a responseId are
            // status pushes about one user, and all others are treated as getUsers replies.
            boolean action = jsonObject.isNull("responseId");
            if (action) {
                OneUserStatusBoxResponse oneUserStatusBoxResponse = new Gson().fromJson(string, OneUserStatusBoxResponse.class);
                // A push without device details is reduced to a UserDeviceResponse that carries
                // only the user id and action.
                if (oneUserStatusBoxResponse.getOneMessageResponse().getUserDeviceResponse() == null){
                    UserDeviceResponse deviceResponse = new UserDeviceResponse();
                    deviceResponse.setId(oneUserStatusBoxResponse.getOneMessageResponse().getUserId());
                    deviceResponse.setAction(oneUserStatusBoxResponse.getOneMessageResponse().getAction());
                    sendDevices(deviceResponse);
                } else if (oneUserStatusBoxResponse.getOneMessageResponse().getUserDeviceResponse() != null){
                    sendDevices(oneUserStatusBoxResponse.getOneMessageResponse().getUserDeviceResponse());
                }
            } else {
                GetUserResponse responseExample = new Gson().fromJson(string, GetUserResponse.class);
                sendResults(responseExample);
            }
        } catch (Exception e) {
            // Any parse or mapping error ends here and is only reported to analytics; neither
            // subject emits for that message.
            mTelevzrAnalytics.sendEventsAnalytics("sync", "mediateka_sync_failed", e.getLocalizedMessage());
            mTelevzrAnalytics.sendAmplitudeEventsAnalytics("sync", "mediateka_sync_failed", e.getLocalizedMessage());
        }
    }


    @Override
    public void onOpenSocket() {
        // Sending getUsers here makes every successful open, reconnects included, refresh the
        // device list.
        mIsConnected = true;
        socketSendGetUsers();
    }

    @Override
    public void onCloseSocket() {
    }

    @Override
    public void socketError(String errorMsg) {
        // Nulling the client marks the connection as gone, so the Wi-Fi receiver and
        // socketSendGetUsers will rebuild it.
        client = null;
        mIsConnected = false;

        // Fire-and-forget: errors from the device update go to EmptyAction.ERROR, not to the
        // caller.
        mContentInteractor.updateDeviceOnSocketError()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);

        mTelevzrAnalytics.sendEventsAnalytics("sync", "connection_error", errorMsg);
        mTelevzrAnalytics.sendAmplitudeEventsAnalytics("sync", "connection_error", errorMsg);
        Crashlytics.logException(new RuntimeException("connection_error: " + errorMsg));
    }

    @Override
    public Completable updateGetUsers() {
        // Runs on whatever scheduler the caller subscribes on, and may reconnect instead of
        // sending.
        return Completable.fromAction(this::socketSendGetUsers);
    }

    private void socketSendGetUsers() {
        // With no client and Wi-Fi on, this only reconnects, and getUsers follows from
        // onOpenSocket once the socket opens; with no client and Wi-Fi off, nothing happens.
        if (client == null && isWifiTurnOn) {
            client = new OkHttpClient();
            client = client.newBuilder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build();
            ws = client.newWebSocket(request, listener);
            client.dispatcher().executorService().shutdown();
        } else if (client != null) {
            MessageRequest message = new MessageRequest();
            message.setAction("getUsers");

            SocketRequest callbackExample = new SocketRequest();
            callbackExample.setMessage(message);

            // The current epoch milliseconds serve as the callbackId.
            callbackExample.setCallbackId(String.valueOf(new Date().getTime()));
            appendLogs("Connected to signal server televzr");

            String s = new Gson().toJson(callbackExample);
            ws.send(s);
        }
    }

    private void appendLogs(String s) {
        // Prefixes the line with the current time and writes it asynchronously, ignoring errors.
        appendLogInteractor.asCompletable(TimeUtil.timeHMS_LOG(System.currentTimeMillis()) + s)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
    }

    private void sendResults(GetUserResponse responseExample) {
        // Null replies and replies without a device list are ignored.
        if (responseExample != null && responseExample.getMessage() != null) {

            appendLogs("Found " + responseExample.getMessage().size() +" remote devices");
            for (int i = 0; i < responseExample.getMessage().size(); i++) {
                appendLogs("Checking remote device " + responseExample.getMessage().get(i).getName() + "...");
                appendLogs("Device addreses: " + responseExample.getMessage().get(i).getConnect() + "...");
                // Only devices that have addresses are emitted or fetched; this device's own name
                // is not emitted, and sendItems skips it as well.
                if (responseExample.getMessage().get(i).getConnect() != null) {
                    if (!mApp.getDeviceName().equals(responseExample.getMessage().get(i).getName())) {
                        mDeviceSubject.onNext(responseExample.getMessage().get(i));
                    }
                    // Passes false, so getUsers replies never post a DeviceConnectionEvent.
                    sendItems(responseExample.getMessage().get(i).getConnect(), responseExample.getMessage().get(i).getName(), false);
                }
            }

        }
    }

    private void sendDevices(UserDeviceResponse deviceResponse) {
        // Unlike sendResults, a device without addresses is still emitted here, such as the
        // id-and-action-only response built in socketResponse.
        if (!mApp.getDeviceName().equals(deviceResponse.getName())) {
            mDeviceSubject.onNext(deviceResponse);
        }
        if (deviceResponse.getConnect() != null) {
            sendItems(deviceResponse.getConnect(), deviceResponse.getName(), true);
        }

    }

    /**
     * Starts one independent lib.json fetch per address of a remote device; each success emits on
     * its own, so a device reachable at two addresses yields two result lists.
     */
    private void sendItems(List<String> connect, String device, boolean hasToSendConnection) {
        if (!mApp.getDeviceName().equals(device)) {
            for (int j = 0; j < connect.size(); j++) {

                final String url = connect.get(j);
                // url is captured per iteration, so each callback prefixes paths with the address
                // it actually fetched from.
                mRetrofitManager.getContent(url + "/lib.json").map(contentResponse -> WebSocketUtils.addIP(contentResponse, url, device))
                        .compose(RxSchedulers.applySchedulersSingle())
                        .subscribe(contentResponse -> {
                            mSubject.onNext(contentResponse.getResult());
                            // Only status pushes post a connected event.
                            if (hasToSendConnection) {
                                EventBus.getDefault().post(new DeviceConnectionEvent(device, true));
                            }
                            sendAnaliticsConnect(device);
                            appendLogs("Ping address: " + url + "...");
                        }, throwable -> {
                            throwable.printStackTrace();
                            // Only a NoRouteToHostException posts a disconnected event; timeouts
                            // and other errors post nothing.
                            if (hasToSendConnection && throwable instanceof NoRouteToHostException) {
                                EventBus.getDefault().post(new DeviceConnectionEvent(device, false));
                            }
                        });
            }
        }

    }

    private void sendAnaliticsConnect(String device) {
        // Reports one connect event per device while mConnectingDevice holds it: device A
        // answering on two addresses within 5 seconds counts once, but A, then B, then A counts
        // three times, since only the last device is remembered.
        if (mConnectingDevice == null || !mConnectingDevice.equals(device)) {
            mConnectingDevice = device;
            // The first connection ever sends first_connect with the branch suffix, then stores
            // false so later launches skip it.
            if (mIsFirstSocketConnectionForAnalytics) {
                mTelevzrAnalytics.sendEventsAnalytics("sync", "first_connect" + App.getFirstLaunchBranch(), "true");
                mTelevzrAnalytics.sendEventsAnalytics("sync", "connect", "true");
                mTelevzrAnalytics.sendAmplitudeEventsAnalytics("sync", "connect", "true");
                mIsFirstSocketConnectionForAnalytics = false;
                mSharedPreferencesInteractor
                        .setBooleanActionByKey("FIRST_SOCKET_CONNECTION_ANALYTICS", mIsFirstSocketConnectionForAnalytics)
                        .compose(RxSchedulers.applySchedulersComletable())
                        .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
            } else {
                mTelevzrAnalytics.sendEventsAnalytics("sync", "connect", "true");
                mTelevzrAnalytics.sendAmplitudeEventsAnalytics("sync", "connect", "true");
            }
            // Allow the same device to be reported again after 5 seconds
            Observable.timer(5, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applySchedulersObservable())
                    .subscribe(aLong -> mConnectingDevice = null, EmptyAction.ERROR, EmptyAction.COMPLETE);
        }
    }

    // Tracks Wi-Fi state and reconnects the socket once Wi-Fi comes back
    private BroadcastReceiver mWifiStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // Only supplicant changes update isWifiTurnOn; WIFI_STATE_CHANGED broadcasts and other
            // supplicant states leave it as it is, but still reach the reconnect check below.
            if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
                SupplicantState supState;
                supState = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                if (SupplicantState.isValidState(supState) && supState == SupplicantState.COMPLETED) {
                    isWifiTurnOn = true;
                } else if (SupplicantState.isValidState(supState) && supState == SupplicantState.DISCONNECTED) {
                    isWifiTurnOn = false;
                }
            }

            if (isWifiTurnOn && client == null) {
                // Blocks the broadcast thread to read the stored user id; without a non-empty id,
                // no reconnect is scheduled.
                String userId = mSharedPreferencesInteractor.getId().blockingGet();
                if (userId != null && !userId.isEmpty() && client == null) {
                    // Disposing the pending timer makes a burst of broadcasts produce a single
                    // reconnect, 4 seconds after the last one.
                    if (wifiTurnOnDisposable != null && !wifiTurnOnDisposable.isDisposed()) {
                        wifiTurnOnDisposable.dispose();
                    }
                    wifiTurnOnDisposable = Observable.timer(4, TimeUnit.SECONDS)
                            .subscribe(aLong -> {
                                client = new OkHttpClient();
                                client = client.newBuilder()
                                        .connectTimeout(10, TimeUnit.SECONDS)
                                        .build();
                                // The timer fires on RxJava's computation scheduler, so client and
                                // ws are reassigned off the main thread; onOpenSocket then sends
                                // getUsers.
                                ws = client.newWebSocket(request, listener);
                                client.dispatcher().executorService().shutdown();
                            }, EmptyAction.ERROR, EmptyAction.COMPLETE);
                }
            }

        }
    };

    private void startCheckWifiState() {
        IntentFilter internetFilter = new IntentFilter();
        internetFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        internetFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        // Registered on the application context, so it keeps receiving until stopCheckWifiState.
        mApp.getApplicationContext().registerReceiver(mWifiStateChangedReceiver, internetFilter);
    }

    private void stopCheckWifiState() {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered; it is
            // swallowed, so repeated calls pass quietly.
            mApp.getApplicationContext().unregisterReceiver(mWifiStateChangedReceiver);
        } catch (Exception ignore) {
        }
    }
}
