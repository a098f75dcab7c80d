package pro.userx;

/**
 * Public start of the recorder. Call init from the app (for example in Application.onCreate or an
 * activity's onCreate); setup then runs in the background and recording begins with the current or
 * next resumed activity.
 */
public final class UserX {

    private UserX() {
    }

    public static void init(String apiKey) {
        SessionRecorder.initialize(apiKey);
    }

    public static void initCrashlytics() {
        SessionRecorder.initCrashlytics();
    }

    public static void initGoogleAnalytics(Object googleTracker, int index) {
        SessionRecorder.initGoogleAnalytics(googleTracker, index);
    }
}
