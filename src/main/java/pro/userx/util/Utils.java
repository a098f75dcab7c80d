/*
 * Static helpers used across the SDK: content view and current activity lookup, SHA-1 hex hashing
 * for screenshot names, the activity record for an API key, app version, Wi-Fi state and a root
 * check. findCurrentActivity finds the foreground activity without holding a reference to it, by
 * reading ActivityThread fields through reflection.
 */
package pro.userx.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.Formatter;
import java.util.Map;

import pro.userx.server.model.request.InitRequest;

public class Utils {

    /**
     * Returns the first child of the android.R.id.content frame, which holds the layout passed to
     * setContentView.
     */
    public static View getContentView(Activity activity) {
        ViewGroup view = (ViewGroup) activity.findViewById(android.R.id.content);
        return view.getChildAt(0);
    }

    public static String getTimeString() {
        return "" + TimeProvider.now();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Produces 40 lowercase hex characters from the 20-byte digest. A missing algorithm is
     * rethrown unchecked through sneakyThrow.
     */
    public static String sha1(byte[] data) {
        try {
            byte[] bytes = MessageDigest.getInstance("SHA-1").digest(data);
            return toHex(bytes);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Overwrites this key's activity file with a fresh InitRequest. The key must parse as a long,
     * or Long.parseLong throws NumberFormatException.
     */
    public static void registerApiKey(String apiKey) {
        if (TextUtils.isEmpty(apiKey)) {
            Logger2.error("You must initialize UserX ");
        } else {
            long timestamp = TimeProvider.now();

            FileStorage.putActivity(apiKey, new InitRequest(apiKey, Long.parseLong(apiKey), timestamp));
        }
    }

    /**
     * Falls back to 1.0 if the package cannot be found.
     */
    public static String getAppVersion(Context context) {
        String version = "1.0";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error("getAppVersion", e);
        }
        return version;
    }

    private static String toHex(byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            // %02x prints a byte's unsigned value in two digits, so -1 becomes ff.
            formatter.format("%02x", b);
        }
        return formatter.toString();
    }

    /**
     * Returns true on the first positive check: release tags, a known APK file, or a command that
     * succeeds.
     */
    public static boolean isRooted() {
        // получаем теги сборки
        String buildTags = android.os.Build.TAGS;
        // Builds signed with test keys carry this tag.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }

        // проверяем наличие приложения Superuser
        try {
            if (new File("/system/app/Superuser.apk").exists()) {
                return true;
            }
        } catch (Exception e) {
        }

        // проверяем наличие исполняемого файла root
        if (canExecute("/system/xbin/which su")
                || canExecute("/system/bin/which su") || canExecute("which su")) {
            return true;
        }

        return false;
    }

    /**
     * True means the process started and exited with status 0; its output is not checked.
     */
    private static boolean canExecute(String command) {
        boolean result = false;
        try {
            Process process = Runtime.getRuntime().exec(command);
            // waitFor blocks until the command exits, so a command that hangs stalls the caller.
            result = process.waitFor() == 0;
            try {
                process.getOutputStream().close();
                process.getInputStream().close();
                process.getErrorStream().close();
            } finally {
                // destroy and waitFor still run if closing a stream throws.
                process.destroy();
                process.waitFor();
            }
        } catch (Exception e) {

        }
        return result;
    }

    public static Activity getCurrentActivity() {
        return findCurrentActivity();
    }

    /**
     * False when there is no active network; only the active network's type is checked.
     */
    public static boolean isWifiConnected(Context context) {
        boolean result = false;

        ConnectivityManager conManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = conManager.getActiveNetworkInfo();
        if (netInfo != null) {
            result = netInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }

        return result;
    }

    // Reads ActivityThread internals via reflection and returns the first activity that is not paused
    public static Activity findCurrentActivity() {
        try {
            Class activityThread = Class.forName("android.app.ActivityThread");
            Object currentActivityThread = activityThread.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThread.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(currentActivityThread);
            if (activities == null)
                return null;
            // Map iteration order decides which activity is returned when several are not paused.
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(activityRecord);
                    return activity;
                }
            }
        } catch (Exception e) {
        }
        // Reached when every record is paused or any reflection step throws.
        return null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
