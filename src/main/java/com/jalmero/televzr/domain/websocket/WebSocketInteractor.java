/*
 * Thin layer over WebSocketRepository. Every method returns the repository's stream or result
 * untouched. Threading, errors and completion of the content, device, user refresh and email calls
 * therefore all follow the repository implementation.
 */
package com.jalmero.televzr.domain.websocket;

import com.jalmero.televzr.data.model.content.ContentResult;
import com.jalmero.televzr.data.model.websocket.UserDeviceResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class WebSocketInteractor {

    private final WebSocketRepository mWebSocketRepository;

    @Inject
    WebSocketInteractor(WebSocketRepository webSocketRepository) {
        mWebSocketRepository = webSocketRepository;
    }

    /**
     * Each emission is a whole list of ContentResult for the given id, not a single item.
     */
    public Observable<List<ContentResult>> subscribeToSocket(String id) {
        return mWebSocketRepository.subscribeToSocket(id);
    }

    public Observable<UserDeviceResponse> subscribeToDeviceSocket() {
        return mWebSocketRepository.subscribeToDeviceSocket();
    }

    public Completable unSubscribeFromSocket() {
        return mWebSocketRepository.unSubscribeFromSocket();
    }

    public Completable updateGetUsers() {
        return mWebSocketRepository.updateGetUsers();
    }

    /**
     * Resolves to whatever boolean the repository reports for the given url.
     */
    public Single<Boolean> sendEmail(String url) {
        return mWebSocketRepository.sendEmail(url);
    }
}
