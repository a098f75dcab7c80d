package com.jalmero.televzr.data.model.content;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of items in lib.json. The device name is set by the app after download (see
 * WebSocketUtils.addIP), overriding whatever the JSON carried.
 */
public class ContentResult {

    @SerializedName("device")
    private String device;
    @SerializedName("items")
    private List<ContentItem> items;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public List<ContentItem> getItems() {
        return items;
    }

    public void setItems(List<ContentItem> items) {
        this.items = items;
    }
}
