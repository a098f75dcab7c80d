/*
 * One upload batch: the device fields from DeviceInfoRequest plus lists that all start empty and
 * are filled by the uploader.
 */
package pro.userx.server.model.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import pro.userx.SessionRecorder;

/**
 * One batch of a recorded session: its span (init), clicks, swipes, screenshots, events and
 * screen names.
 */
public class SessionUploadRequest extends DeviceInfoRequest {

    public String googleAid;
    public String sdkVersion;
    public String userId;
    public List<InitRequest> init = new ArrayList<>();
    public List<ClickRequest> clicks = new ArrayList<>();
    public List<SwipeRequest> swipes = new ArrayList<>();
    public List<ImageRequest> images = new ArrayList<>();
    public List<EventRequest> events = new ArrayList<>();
    public List<ScreenNameRequest> screenNames = new ArrayList<>();

    public SessionUploadRequest(Context context, String googleAid, String sdkVersion, String externalId) {
        super(context);
        this.googleAid = googleAid;
        this.sdkVersion = sdkVersion;
        // Replaces the externalId the superclass read from Preferences with the one passed in.
        this.externalId = externalId;
        // The user id is read once, when the batch is built.
        this.userId = SessionRecorder.getUserId();
    }
}
