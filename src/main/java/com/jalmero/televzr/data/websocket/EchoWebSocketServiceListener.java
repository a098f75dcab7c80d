/*
 * Adapts OkHttp WebSocket callbacks into calls on a SocketServiceListener: open, text messages,
 * server-started closing and failures are forwarded, while binary frames only reach the no-op log.
 */
package com.jalmero.televzr.data.websocket;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

final class EchoWebSocketServiceListener extends WebSocketListener {
    /**
     * Standard WebSocket close code for a normal shutdown; WebSocketRepositoryImpl also uses it
     * when it closes the socket.
     */
    static final int NORMAL_CLOSURE_STATUS = 1000;
    private SocketServiceListener mScocketListener;

    EchoWebSocketServiceListener(SocketServiceListener socketServiceListener) {
        this.mScocketListener = socketServiceListener;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        log("Receiving Open: ", response.toString());
        mScocketListener.onOpenSocket();
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        log("Receiving OneMesRes: ", text);
        mScocketListener.socketResponse(text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        log("Receiving bytes : ", bytes.toString());
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Answers the peer's close frame with a normal closure before telling the listener the
        // socket closed.
        webSocket.close(NORMAL_CLOSURE_STATUS, null);
        log("Receiving Closing : ", code + " / " + reason);
        mScocketListener.onCloseSocket();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // A failure that carries no Throwable is dropped, so socketError is not called for it.
        if (t != null) {
            mScocketListener.socketError("" + t.getLocalizedMessage());
            log("Receiving Error : ", " " + t.getLocalizedMessage());
        }
    }

    // Logging is disabled.
    private void log(String one, String two) {
    }
}
