// Stand-in for Crashlytics (Fabric, not served here): log and logException are accepted and written to
// logcat only; nothing is kept or sent outside the process.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "logException", throwable);
    }

    /** Reached by reflection from pro.userx.SessionRecorder. */
    public static void setString(String key, String value) {
        Log.d(TAG, key + " = " + value);
    }
}
