package com.jalmero.televzr.presentation.video.info.common;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Receives playback end, player errors and play-or-pause clicks, where play says whether playback
 * should start.
 */
public interface VideoPlayerListener {
    void videoEnd();
    void onPlayerError(ExoPlaybackException error);
    void playOrPauseClicked(boolean play);
}
