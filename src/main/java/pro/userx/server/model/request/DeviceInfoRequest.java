package pro.userx.server.model.request;

import android.content.Context;
import android.os.Build;

import pro.userx.Environment2;
import pro.userx.util.Preferences;
import pro.userx.util.Utils;

/**
 * The app and device a request comes from: the body of getConfigs and the common part of every
 * upload. apiKey is the key the app passed to UserX.init; externalId the SDK's id for this install.
 */
public class DeviceInfoRequest {

    public String apiKey;
    public String externalId;
    public String androidId;
    public String packageName;
    public String appVersion;
    public String osVersion;
    public String deviceModel;
    public int screenWidth;
    public int screenHeight;
    public ScreenOrientation orientation;
    public boolean rooted;

    public DeviceInfoRequest(Context context) {
        this.apiKey = Environment2.getInstance(context).getLabel();
        this.externalId = Preferences.getExternalId();
        this.androidId = Utils.getAndroidId(context);
        this.packageName = context.getPackageName();
        this.appVersion = Utils.getAppVersion(context);
        this.osVersion = Build.VERSION.RELEASE;
        this.deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        this.screenWidth = Environment2.getScreenWidth();
        this.screenHeight = Environment2.getScreenHeight();
        this.orientation = Environment2.getScreenOrientation();
        this.rooted = Utils.isRooted();
    }
}
