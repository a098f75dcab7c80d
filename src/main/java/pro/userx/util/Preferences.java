/*
 * Static wrapper around a private SharedPreferences file named userx that stores the SDK's
 * configuration and flags. init must run with a non-null Context before any accessor, since every
 * getter and setter dereferences the single instance. Later init calls are ignored. Setters use
 * commit, so each write is done synchronously before the call returns.
 */
package pro.userx.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import pro.userx.server.model.response.SendingMethod;

public class Preferences {

    private SharedPreferences prefs;
    private static Preferences instance;

    private Preferences(Context context) {
        prefs = context.getSharedPreferences("userx", Context.MODE_PRIVATE);
    }

    /**
     * 0 means no configuration timestamp has been stored yet.
     */
    public static long getLastConfigTimestamp() {
        return instance.prefs.getLong("LAST_CONFIG_TIMESTAMP", 0);
    }

    public static void setFps(int fps) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putInt("FPS", fps);
        editor.commit();
    }

    public static void setLastConfigTimestamp(long timestamp) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putLong("LAST_CONFIG_TIMESTAMP", timestamp);
        editor.commit();
    }

    /**
     * A null context leaves the instance unset, so accessors keep failing until a later call
     * passes one.
     */
    public static void init(Context context) {
        if (instance == null && context != null) {
            instance = new Preferences(context);
        }
    }

    public static void setApiKey(String apiKey) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putString("API_KEY", apiKey);
        editor.commit();
    }

    public static void setSendingMethod(SendingMethod method) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putString("SENDING_METHOD", method.name());
        editor.commit();
    }

    public static void setAllowSaveVideo(boolean allowSaveVideo) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("ALLOW_SAVE_VIDEO", allowSaveVideo);
        editor.commit();
    }

    /**
     * Creates and stores a random UUID on the first call, so the id stays the same from then on.
     */
    public static String getExternalId() {
        String id = instance.prefs.getString("EXTERNAL_ID", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            setExternalId(id);
        }
        return id;
    }

    public static void setMaxIdleTime(long maxIdleTime) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putLong("MAX_IDLE_TIME", maxIdleTime);
        editor.commit();
    }

    private static void setExternalId(String id) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putString("EXTERNAL_ID", id);
        editor.commit();
    }

    public static void setCrashlyticsEnabled(boolean enabled) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("CRASHLYTICS_ENABLED", enabled);
        editor.commit();
    }

    public static void setNeedToUploadAppIcon(boolean needToUploadAppIcon) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("NEED_TO_UPLOAD_APP_ICON", needToUploadAppIcon);
        editor.commit();
    }

    /**
     * Defaults to true, so screen capture runs until this is turned off.
     */
    public static boolean isAllowSaveVideo() {
        return instance.prefs.getBoolean("ALLOW_SAVE_VIDEO", true);
    }

    public static void setGaEnabled(boolean enabled) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("GA_ENABLED", enabled);
        editor.commit();
    }

    public static boolean isNeedToUploadAppIcon() {
        return instance.prefs.getBoolean("NEED_TO_UPLOAD_APP_ICON", false);
    }

    /**
     * ANY is the default. valueOf throws IllegalArgumentException if the stored name matches no
     * SendingMethod constant.
     */
    public static SendingMethod getSendingMethod() {
        return SendingMethod.valueOf(instance.prefs.getString("SENDING_METHOD", SendingMethod.ANY.name()));
    }

    public static void setAllValid(boolean allValid) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("ALL_VALID", allValid);
        editor.commit();
    }

    /**
     * Zero or negative stored values fall back to 3, which keeps SaveWorker's division by fps from
     * dividing by zero.
     */
    public static int getFps() {
        int ret = instance.prefs.getInt("FPS", 3);
        return ret > 0 ? ret : 3;
    }

    public static boolean isAllValid() {
        return instance.prefs.getBoolean("ALL_VALID", true);
    }
}
