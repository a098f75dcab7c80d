/*
 * A bound service that owns the player used for background playback. The player is either an
 * ExoPlayer built lazily in getPlayer or a VLC view handed in through setVLCPlayer. Clients bind,
 * get the service from the binder, and call those methods directly. When the service is destroyed
 * or its task is removed, it clears VideoFrameView.isPlayed, appends a log entry, and tears down
 * whichever player it holds. The ExoPlayer takes precedence over the VLC view.
 */
package com.jalmero.televzr.presentation.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.log.AppendLogInteractor;
import com.jalmero.televzr.presentation.video.view.VideoFrameView;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;
import com.vlcplayer.VlcVideoView;

import dagger.android.DaggerService;

import javax.inject.Inject;

public class BackGroundPlayingService extends DaggerService {

    @Inject
    ContentInteractor mContentInteractor;

    @Inject
    AppendLogInteractor mAppendLogInteractor;

    /**
     * One binder per service instance, returned by every onBind call.
     */
    private BackGroundPlayingBinder mBackGroundPlayingBinder = new BackGroundPlayingBinder();
    private SimpleExoPlayer player;
    private VlcVideoView vlcVideoView;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBackGroundPlayingBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY, the system does not recreate the service after killing it; only a
        // new explicit start brings it back.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        // DaggerService injects the @Inject fields in its onCreate, so this call must come before
        // mAppendLogInteractor is used.
        super.onCreate();
        // The log write runs on the schedulers from RxSchedulers; the EmptyAction handlers ignore
        // completion and errors.
        mAppendLogInteractor.asCompletable("BackGroundPlaying + onCreate")
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(EmptyAction.COMPLETE,EmptyAction.ERROR);
        Log.d("BackGroundPlaying", "onCreate");
    }

    @Override
    public void onDestroy() {
        // Clears the static playing flag on VideoFrameView, so other code no longer treats
        // playback as active once the service goes away.
        VideoFrameView.isPlayed = false;
        if (mAppendLogInteractor != null) {
            mAppendLogInteractor.asCompletable("BackGroundPlaying + onDestroy")
                    .compose(RxSchedulers.applySchedulersComletable())
                    .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
        }
        // The VLC view is torn down only when no ExoPlayer exists. If both were set, only the
        // ExoPlayer is stopped here.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
            // Setting the field to null makes a later getPlayer call build a new player instead of
            // returning the released one.
            player = null;
            Log.d("BackGroundPlaying", "onDestroy");
        } else if(vlcVideoView != null) {
            vlcVideoView.pause();
            vlcVideoView.onStop();
            vlcVideoView.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // This repeats the onDestroy teardown for when the user removes the app's task.
        VideoFrameView.isPlayed = false;
        if (mAppendLogInteractor != null) {
            mAppendLogInteractor.asCompletable("BackGroundPlaying + onDestroy")
                    .compose(RxSchedulers.applySchedulersComletable())
                    .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
        }
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
            player = null;
            Log.d("BackGroundPlaying", "onDestroy");
        } else if(vlcVideoView != null) {
            vlcVideoView.pause();
            vlcVideoView.onStop();
            vlcVideoView.onDestory();
        }
        super.onTaskRemoved(rootIntent);
    }

    /**
     * A local binder that hands back the outer service, so clients in the same process can call
     * getPlayer and setVLCPlayer directly.
     */
    public class BackGroundPlayingBinder extends Binder {

        public BackGroundPlayingService getService() {
            return BackGroundPlayingService.this;
        }

    }

    public SimpleExoPlayer getPlayer() {
        // The player is built once and reused until onDestroy or onTaskRemoved releases it. Its
        // adaptive track selection picks tracks from the bandwidth meter's estimates.
        if (player == null) {
            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            LoadControl loadControl = new DefaultLoadControl();
            player = ExoPlayerFactory.newSimpleInstance(getBaseContext(), trackSelector, loadControl);
        }
        return player;
    }

    /**
     * This only stores the reference. The service never starts the VLC view; it only pauses, stops
     * and destroys it during teardown.
     */
    public void setVLCPlayer(VlcVideoView vlcVideoPlayer) {
        this.vlcVideoView = vlcVideoPlayer;
    }
}
