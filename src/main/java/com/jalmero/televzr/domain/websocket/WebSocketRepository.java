/*
 * Content updates arrive as an Observable of lists per id and device updates as an Observable of
 * responses. Unsubscribing and the user refresh are Completable, and the email send resolves to a
 * boolean.
 */
package com.jalmero.televzr.domain.websocket;

import com.jalmero.televzr.data.model.content.ContentResult;
import com.jalmero.televzr.data.model.websocket.UserDeviceResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Contract for the desktop socket connection; WebSocketInteractor delegates to it 1:1.
 */
public interface WebSocketRepository {

    Single<Boolean> sendEmail(String url);

    Observable<List<ContentResult>> subscribeToSocket(String id);

    Completable unSubscribeFromSocket();

    Observable<UserDeviceResponse> subscribeToDeviceSocket();

    Completable updateGetUsers();
}
