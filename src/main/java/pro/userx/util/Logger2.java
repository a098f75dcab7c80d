package pro.userx.util;

import android.util.Log;

/**
 * The SDK's logger: every message goes to logcat under the tag "UserX", prefixed by the caller's tag.
 */
public class Logger2 {

    private static final String TAG = "UserX";

    public static void debug(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void info(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String tag, Throwable t) {
        Log.e(TAG, tag, t);
    }

    public static void logError(String tag, Throwable t) {
        error(tag, t);
    }

    public static void logMessage(String tag, String msg) {
        info(tag, msg);
    }
}
