package com.jalmero.televzr.data.model.websocket;

import com.google.gson.annotations.SerializedName;

/**
 * A message the signalling server pushes unasked (it has no "responseId") when a device joins or
 * leaves: {"message": {"action": "...", "userId": "...", "user": {device} or absent}}.
 */
public class OneUserStatusBoxResponse {

    @SerializedName("message")
    private OneMessageResponse oneMessageResponse;

    public OneMessageResponse getOneMessageResponse() {
        return oneMessageResponse;
    }

    public static class OneMessageResponse {

        @SerializedName("action")
        private String action;
        @SerializedName("userId")
        private String userId;
        @SerializedName("user")
        private UserDeviceResponse userDeviceResponse;

        public String getAction() {
            return action;
        }

        public String getUserId() {
            return userId;
        }

        public UserDeviceResponse getUserDeviceResponse() {
            return userDeviceResponse;
        }
    }
}
