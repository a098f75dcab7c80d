package com.jalmero.televzr.data.model.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the remote settings.json: {"subscription": bool, "appsee": bool, "banner": int}.
 */
public class TelevzrSettings {

    @SerializedName("subscription")
    private boolean subscription;
    @SerializedName("appsee")
    private boolean appsee;
    @SerializedName("banner")
    private int banner;

    public boolean isSubscription() {
        return subscription;
    }

    public boolean isAppsee() {
        return appsee;
    }

    public int getBanner() {
        return banner;
    }
}
