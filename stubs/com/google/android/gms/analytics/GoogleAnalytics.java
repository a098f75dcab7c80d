// Stand-in for Google Analytics v4 (play-services-analytics; the served 16.0.1 is an empty shell): hands
// out trackers that build hits and send them nowhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** configResId: the tracker's XML configuration (not read here). */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
