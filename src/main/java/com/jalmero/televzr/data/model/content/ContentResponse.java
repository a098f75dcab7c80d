package com.jalmero.televzr.data.model.content;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of a device's lib.json: {"result": [{"device": ..., "items": [...]}, ...]}. It is read
 * with the Gson that has the RealmList adapters, because each item's files is a string array.
 */
public class ContentResponse {

    @SerializedName("result")
    private List<ContentResult> result;

    public List<ContentResult> getResult() {
        return result;
    }

    public void setResult(List<ContentResult> result) {
        this.result = result;
    }
}
