package pro.userx.server.model.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The crash records of one crash file.
 */
public class CrashUploadRequest extends DeviceInfoRequest {

    public List<CrashRecord> crashes = new ArrayList<>();

    public CrashUploadRequest(Context context) {
        super(context);
    }
}
