package com.jalmero.televzr.presentation.video.view;

/**
 * Callbacks from the video playback controls: navigation, file actions such as save, share,
 * download, cancel and delete, pause, 15-second skips and speed, menu, screen and orientation
 * toggles, and background-play settings.
 */
public interface PlaybackControlsListener {
    void backToPreview();
    void onSaveToGalleryClick();
    void onShareClick();
    void onDownloadClick();
    void onDeleteClick();
    void handlePausePlayClick();
    void rewindIn15Sec(boolean isForward);
    void handleMenuVisibility();
    void handleScreenOffVisibility();
    void handleOrientation();
    void handleSound();
    void nextVideo();
    void previousVideo();
    void onCancelDownloadClick();
    void setSpeed(boolean fast);
    void onPlayInBgChange(boolean isEnable);
    void onPlayInBgClick();
    void onGotItClick();
}
