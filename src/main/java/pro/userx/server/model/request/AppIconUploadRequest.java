package pro.userx.server.model.request;

import android.content.Context;

/**
 * The app's launcher icon as Base64 PNG text.
 */
public class AppIconUploadRequest extends DeviceInfoRequest {

    public String icon;

    public AppIconUploadRequest(Context context, String icon) {
        super(context);
        this.icon = icon;
    }
}
