/*
 * Groups a static helper that receives the video screen's generated data binding together with the
 * content item it should show.
 */
package com.jalmero.televzr.presentation.video.info;

import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.databinding.FragmentVideoBinding;

/**
 * Util class for video details
 */
public class VideoFragmentUtils {

    public static void setVideoScreen(
            FragmentVideoBinding binding, ContentItem item) {
    }
}
