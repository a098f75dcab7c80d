// Stand-in for the Branch SDK (io.branch.sdk.android, needs Branch's servers): initSession hands the
// listener the query parameters of the link (intent data) the activity was opened with, as a JSONObject
// (empty without a link). No Branch service is reached.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    private static Branch instance;

    private Branch() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        return getInstance();
    }

    public static synchronized Branch getInstance() {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /** The listener is called afterwards on the main thread. */
    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        JSONObject params = new JSONObject();
        if (data != null && data.isHierarchical()) {
            try {
                for (String name : data.getQueryParameterNames()) {
                    params.put(name, data.getQueryParameter(name));
                }
            } catch (JSONException e) {
                params = new JSONObject();
            }
        }
        JSONObject referringParams = params;
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(referringParams, null));
        return true;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
