/*
 * Process-wide holder of the app Context that builds the cache directory paths for screenshots and
 * sessions and reports screen orientation and size. getInstance keeps the first Context it
 * receives. The directory getters read that stored instance, so getInstance must run before any of
 * them.
 */
package pro.userx;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import pro.userx.server.model.request.ScreenOrientation;

public class Environment2 {

    private Context context;
    private String label;

    private static Environment2 instance;

    public Environment2(Context context) {

        this.context = context;
    }

    public static String getUserXDir() {
        return instance.context.getCacheDir().getAbsolutePath() + "/UserX";
    }

    public static Environment2 getInstance(Context context) {
        if (instance == null) {
            instance = new Environment2(context);
        }
        return instance;
    }

    public static String getScreenshotsDir() {
        return getUserXDir() + "/Screenshots";
    }

    public static String getSessionsDir() {
        return getUserXDir() + "/Sessions";
    }

    /**
     * Falls back to PORTRAIT before initialization. Any orientation other than portrait, including
     * undefined, maps to LANDSCAPE.
     */
    public static ScreenOrientation getScreenOrientation() {
        if (instance != null && instance.context != null) {
            return instance.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                    ScreenOrientation.PORTRAIT : ScreenOrientation.LANDSCAPE;
        } else {
            return ScreenOrientation.PORTRAIT;
        }

    }

    /**
     * Reads system display metrics, so this works even before getInstance has run.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public Environment2 setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getLabel() {
        return label;
    }
}
