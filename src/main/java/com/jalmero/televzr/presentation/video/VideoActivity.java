/*
 * Hosts the video info screen and switches between a fullscreen landscape player and portrait by
 * reading the raw sensor angle. onCreate injects dependencies, then has the router open the info
 * fragment, either from a VIEW intent's data or from the start-video extra, and enables an
 * orientation listener. The listener acts only while mIsPlaying and mOrientationChangeEnabled are
 * both true. mIsPlaying is set through setSpecificOrientation, and other code can turn the
 * listener off with setOrientationChangeEnabled or register a VideoOrientationCallback to hear
 * each orientation the activity requests.
 */
package com.jalmero.televzr.presentation.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Window;
import android.view.WindowManager;

import com.jalmero.televzr.R;
import com.jalmero.televzr.domain.ad.AdInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.base.BaseActivity;
import com.jalmero.televzr.presentation.video.info.common.VideoOrientationCallback;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class VideoActivity extends BaseActivity {

    /**
     * Extra keys read back in onCreate: the boolean getIntent fills HAS_TO_START_VIDEO and the int
     * getIntent fills FROM.
     */
    private static final String HAS_TO_START_VIDEO = "HAS_TO_START_VIDEO";
    private static final String FROM = "FROM";

    @Inject
    VideoRouter mRouter;
    @Inject
    AdInteractor mAdInteractor;
    @Inject
    TelevzrAnalytics mTelevzrAnalytics;

    private boolean mIsPlaying;
    /**
     * Last orientation this activity requested. It starts at 0, which equals neither the
     * sensor-landscape nor the portrait constant, so the first qualifying sensor reading always
     * causes a request.
     */
    private int mCurrentOrientation;
    /**
     * Starts true, so sensor-driven rotation works until setOrientationChangeEnabled(false) is
     * called.
     */
    private boolean mOrientationChangeEnabled = true;
    private OrientationEventListener orientationEventListener;
    private VideoOrientationCallback orientationListener;

    public static Intent getIntent(Context context, boolean hasToStartVideo) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(HAS_TO_START_VIDEO, hasToStartVideo);
        return intent;
    }

    public static Intent getIntent(Context context, int from) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(FROM, from);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so the injected fields are set before they are used below. The
        // title feature is requested before setContentView, as Android requires.
        AndroidInjection.inject(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Starts with the status bar visible; handleStatusBar adds fullscreen only for landscape.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        int from = getIntent().getIntExtra(FROM, 0);
        if (savedInstanceState == null && mAdInteractor.isNeedShowAdForVideos() && from != 1) {}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_info);

        Intent mIntent = getIntent();
        String intentAction = mIntent.getAction();
        String intentType = mIntent.getType();
        if (intentAction != null && intentType != null) {
            Log.d("test", "video action " + intentAction);
            Log.d("test", "video type " + intentType);
        }
        if (Intent.ACTION_VIEW.equals(mIntent.getAction()) && mIntent.getData() != null) {
            Log.d("test", "video data " + mIntent.getData());
            Log.d("test", "video newPath " + mIntent.getData().getPath());
            if (mIntent.getData().toString().matches("file:/.*")) {
                mRouter.infoFragmentDefault(mIntent.getData().getPath());
            } else {
                mRouter.infoFragmentDefault(mIntent.getData().toString());
            }
        } else {
            // Without such data, the boolean extra decides whether the fragment starts the video;
            // it defaults to false.
            boolean isStartVideo = getIntent().getBooleanExtra(HAS_TO_START_VIDEO, false);
            mRouter.infoFragment(isStartVideo);
        }

        // Get orientation of device
        orientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int orientation) {
                if (mIsPlaying && mOrientationChangeEnabled) {
                    // The angle is in degrees from 0 to 359, or -1 when it is unknown. Readings of
                    // 231-299 or 61-129 request sensor landscape, and 0-34 or 326-359 request
                    // portrait; the gaps between these ranges, and -1, leave the orientation
                    // unchanged. For example, a reading of 90 switches to landscape once, and
                    // later readings near 90 do nothing because mCurrentOrientation already
                    // matches. Each switch passes true, so mIsPlaying stays set.
                    if (mCurrentOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE &&
                            ((orientation > 230 && orientation < 300) ||
                                    (orientation > 60 && orientation < 130))) {
                        mCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                        setSpecificOrientation(mCurrentOrientation, true);
                    } else if (mCurrentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            && (orientation < 35 && orientation >= 0 || orientation > 325)) {
                        mCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        setSpecificOrientation(mCurrentOrientation, true);
                    }
                }
            }
        };
        // Without a usable sensor the listener stays disabled, and orientation changes only
        // through setSpecificOrientation.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the sensor callbacks before the activity is torn down.
        orientationEventListener.disable();
        orientationEventListener = null;
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus returns, the fullscreen flag is reapplied to match the last requested
        // orientation.
        if (hasFocus) {
            handleStatusBar(mCurrentOrientation);
        }
    }

    // Set the orientation based on the orientation of the phone
    void setSpecificOrientation(int newOrientation, boolean isPlaying) {
        // Passing false stops the sensor listener from reacting until a later call passes true.
        // The callback, if one is set, hears every requested orientation.
        mIsPlaying = isPlaying;
        setRequestedOrientation(newOrientation);
        handleStatusBar(newOrientation);
        if (orientationListener != null) {
            orientationListener.currentOrientationChange(newOrientation);
        }
    }

    // Sets the status bar to be displayed / hidden based on orientation of phone
    private void handleStatusBar(int orientation) {
        // Only sensor landscape hides the status bar; portrait and the initial value 0 both show
        // it.
        if (getWindow() != null) {
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Only one callback is kept: each call replaces the previous one, and passing null stops
     * notifications.
     */
    void setOrientationListener(VideoOrientationCallback orientationListener) {
        this.orientationListener = orientationListener;
    }

    public void setOrientationChangeEnabled(boolean enabled) {
        this.mOrientationChangeEnabled = enabled;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
