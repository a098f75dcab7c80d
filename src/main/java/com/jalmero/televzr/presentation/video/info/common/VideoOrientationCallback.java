package com.jalmero.televzr.presentation.video.info.common;

/**
 * Callback told the new integer orientation whenever the current orientation changes.
 */
public interface VideoOrientationCallback {
    void currentOrientationChange(int orientation);
}
