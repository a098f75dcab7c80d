/*
 * Sends user events to Google Analytics and Amplitude, and can also write each event as a
 * timestamped line through AppendLogInteractor. The first sendEventsAnalytics call builds the
 * tracker lazily. It loads the installer id, the installation id and the log flag from shared
 * preferences, creates the tracker and initializes Amplitude. Those values are cached in fields
 * and shared by both send methods. Until sendEventsAnalytics has run once, Amplitude has not been
 * initialized here and the log flag has not been read.
 */
package com.jalmero.televzr.presentation.analytics;

import android.content.Context;

import com.amplitude.api.Amplitude;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.jalmero.televzr.App;
import com.jalmero.televzr.R;
import com.jalmero.televzr.domain.log.AppendLogInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;
import com.jalmero.televzr.utils.TimeUtil;
import com.jalmero.televzr.utils.UniqueIdUtils;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class TelevzrAnalytics {

    /**
     * Index of the Google Analytics custom dimension that carries mUniqueId on every event.
     */
    private static final int USER_ID = 1;
    /**
     * Log flag: -1 means not yet read from preferences, and only the value 1 turns on the local
     * log lines in both send methods.
     */
    private int mLogAccess = -1;
    /**
     * Installer id, loaded once from preferences and passed both to the tracker and to Amplitude's
     * initialize call.
     */
    private String mAiid;
    private String mUniqueId;

    private Context context;

    private Tracker mTracker;

    private SharedPreferencesInteractor mSharedPreferencesInteractor;
    private AppendLogInteractor mAppendLogInteractor;

    @Inject
    TelevzrAnalytics(Context context, SharedPreferencesInteractor sharedPreferencesInteractor, AppendLogInteractor appendLogInteractor) {
        this.context = context;
        this.mSharedPreferencesInteractor = sharedPreferencesInteractor;
        this.mAppendLogInteractor = appendLogInteractor;
    }

    /**
     * Builds the tracker on first use, then sends one event. The log line is written
     * asynchronously through the Rx schedulers, and its completion or failure goes to the
     * EmptyAction callbacks instead of coming back to the caller.
     */
    public void sendEventsAnalytics(String category, String action, String label) {
        getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCustomDimension(USER_ID, mUniqueId)
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());

        if (mLogAccess == 1) {
            mAppendLogInteractor
                    .asCompletable(TimeUtil.timeHMS_LOG(System.currentTimeMillis())
                            + " userId = " + mUniqueId
                            + " category = " + category
                            + " action = " + action
                            + " label = " + label)
                    .compose(RxSchedulers.applySchedulersComletable())
                    .subscribe(
                            EmptyAction.COMPLETE,
                            EmptyAction.ERROR);
        }
    }

    /**
     * Logs to Amplitude with the action as the event name and category, action and label as
     * properties. mLogAccess is read only in getDefaultTracker, so no log line is written here
     * before sendEventsAnalytics has run once.
     */
    public void sendAmplitudeEventsAnalytics(String category, String action, String label) {
        JSONObject eventProperties = new JSONObject();

        try {
            eventProperties.put("Category", category);
            eventProperties.put("Action", action);
            eventProperties.put("Label", label);
        } catch (JSONException e) {

        }

        Amplitude.getInstance().logEvent(action, eventProperties);

        if (mLogAccess == 1) {
            mAppendLogInteractor
                    .asCompletable("Amplitude - "
                            + TimeUtil.timeHMS_LOG(System.currentTimeMillis())
                            + " category = " + category
                            + " action = " + action
                            + " label = " + label)
                    .compose(RxSchedulers.applySchedulersComletable())
                    .subscribe(
                            EmptyAction.COMPLETE,
                            EmptyAction.ERROR);
        }
    }

    /**
     * Called only from getDefaultTracker after mAiid has been loaded, so Amplitude gets the stored
     * installer id. The cast requires the injected context to be the App instance.
     */
    private synchronized void initializeAmplitude() {
        Amplitude.getInstance()
                .initialize(context, "YOUR_AMPLITUDE_API_KEY", mAiid)
                .enableForegroundTracking((App) context);
    }

    /**
     * Lazily loads all cached state while holding this object's lock, so concurrent first calls
     * build a single tracker. Each blockingGet stalls the calling thread until preferences answer,
     * and fields that are already loaded are not read again.
     */
    private synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {

            if (mAiid == null || mAiid.isEmpty()) {
                mAiid = mSharedPreferencesInteractor.getActionByKey("AIID_ANALYTICS").blockingGet();
            }

            if (mUniqueId == null) {
                mUniqueId = mSharedPreferencesInteractor.getActionByKey("INSTALLATION_ID").blockingGet();

                // No stored installation id yet: derive one and persist it
                if (mUniqueId.isEmpty()) {
                    // Derivation example: a 36-character id containing four dashes becomes 32
                    // characters, and its first 16 are kept. An odd length rounds down, so 33
                    // characters keep 16.
                    mUniqueId = UniqueIdUtils.UNIQUE_ID;
                    mUniqueId = mUniqueId.replaceAll("-", "");
                    mUniqueId = mUniqueId.substring(0, mUniqueId.length() / 2);
                    // The write is asynchronous, so mUniqueId is usable at once, before the value
                    // is persisted.
                    mSharedPreferencesInteractor
                            .setActionWithKey("INSTALLATION_ID", mUniqueId)
                            .compose(RxSchedulers.applySchedulersComletable())
                            .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
                }
            }

            if (mLogAccess == -1) {
                mLogAccess = mSharedPreferencesInteractor
                        .getIntActionByKey("LOG_ACCESS").blockingGet();
            }

            // mTracker is assigned only after the preference reads succeed, so if one of them
            // throws, mTracker stays null and the next call retries the whole setup.
            mTracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.analytics);
            mTracker.setAppInstallerId(mAiid);

            initializeAmplitude();
        }
        return mTracker;
    }
}
