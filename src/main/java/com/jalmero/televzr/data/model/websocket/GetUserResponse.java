package com.jalmero.televzr.data.model.websocket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signalling server's answer to getUsers: {"responseId": "...", "message": [devices]}.
 */
public class GetUserResponse {

    @SerializedName("message")
    private List<UserDeviceResponse> message;

    public List<UserDeviceResponse> getMessage() {
        return message;
    }
}
