/*
 * Adapts ExoPlayer's player events to a VideoPlayerListener, forwarding only two of them: the end
 * of playback and playback errors. Every other callback either logs under the class tag or does
 * nothing, so the listener never hears about buffering, track changes or seeks. The listener is
 * passed in once through the constructor and kept for the callback's lifetime.
 */
package com.jalmero.televzr.presentation.video.info;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.jalmero.televzr.presentation.video.info.common.VideoPlayerListener;

public class VideoViewPlayerCallback implements ExoPlayer.EventListener {

    private static final String TAG = "VideoViewPlayerCallback";

    /**
     * Not null-checked; a null listener would only fail once playback ends or an error arrives.
     */
    private VideoPlayerListener mVideoPlayerListener;


    public VideoViewPlayerCallback(VideoPlayerListener videoPlayerListener) {
        mVideoPlayerListener = videoPlayerListener;
    }
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        // Logs only the period count of the new timeline, for example 0 for an empty one.
        Log.d(TAG, " " + timeline.getPeriodCount());
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d(TAG, " onTracksChanged");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.d(TAG, " onLoadingChanged");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only STATE_ENDED reaches the listener; idle, buffering and ready are just logged, and
        // any other state value matches no case and is ignored.
        switch (playbackState) {
            case ExoPlayer.STATE_IDLE:
                Log.d(TAG, " STATE_IDLE");
                break;
            case ExoPlayer.STATE_BUFFERING:
                Log.d(TAG, " STATE_BUFFERING");
                break;
            case ExoPlayer.STATE_READY:
                Log.d(TAG, " STATE_READY");
                break;
            case ExoPlayer.STATE_ENDED:
                Log.d(TAG, " STATE_ENDED");
                mVideoPlayerListener.videoEnd();
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The error is handed on unchanged and not logged here, leaving its handling wholly to the
        // listener.
        mVideoPlayerListener.onPlayerError(error);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d(TAG, " onPlaybackParametersChanged");
    }

    @Override
    public void onSeekProcessed() {

    }
}
