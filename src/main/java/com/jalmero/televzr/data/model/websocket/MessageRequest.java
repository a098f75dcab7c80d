package com.jalmero.televzr.data.model.websocket;

import com.google.gson.annotations.SerializedName;

/**
 * The message part of a request to the signalling server, e.g. {"action": "getUsers"}.
 */
public class MessageRequest {

    @SerializedName("action")
    private String action;

    public void setAction(String action) {
        this.action = action;
    }
}
