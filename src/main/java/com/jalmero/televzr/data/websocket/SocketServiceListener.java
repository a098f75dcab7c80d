/*
 * Callbacks a socket owner receives for messages, open, close and errors.
 */
package com.jalmero.televzr.data.websocket;

public interface SocketServiceListener {

    void socketResponse(String string);
    void onOpenSocket();
    void onCloseSocket();
    void socketError(String string);
}
