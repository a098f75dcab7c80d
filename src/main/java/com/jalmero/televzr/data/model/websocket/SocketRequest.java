package com.jalmero.televzr.data.model.websocket;

import com.google.gson.annotations.SerializedName;

/**
 * A request to the signalling server: {"message": {...}, "callbackId": "..."}. The server answers
 * with the same id in "responseId".
 */
public class SocketRequest {

    @SerializedName("message")
    private MessageRequest message;
    @SerializedName("callbackId")
    private String callbackId;

    public void setMessage(MessageRequest message) {
        this.message = message;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }
}
