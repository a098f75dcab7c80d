package com.jalmero.televzr.data.model.websocket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One device of the user as the signalling server reports it. connect holds the base URLs under
 * which the device serves its lib.json.
 */
public class UserDeviceResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("action")
    private String action;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("insertTime")
    private String insertTime;
    @SerializedName("connect")
    private List<String> connect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public List<String> getConnect() {
        return connect;
    }
}
