// Stand-in for Google Analytics v4 (play-services-analytics; the served 16.0.1 is an empty shell): a
// tracker that keeps its settings and sends nothing anywhere.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> params = new HashMap<>();

    Tracker() {
    }

    public void setAppInstallerId(String appInstallerId) {
        params.put("&aiid", appInstallerId);
    }

    /** The hit, merged with the tracker's settings, goes to logcat only; no service is reached. */
    public void send(Map<String, String> hit) {
        Map<String, String> merged = new HashMap<>(params);
        merged.putAll(hit);
        Log.d("GAv4", merged.toString());
    }
}
