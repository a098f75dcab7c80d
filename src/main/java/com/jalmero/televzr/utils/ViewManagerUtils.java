/*
 * Shows and hides the downloading layout, calling AnimationUtils only on a matching visibility
 * change.
 */
package com.jalmero.televzr.utils;

import android.view.View;

public class ViewManagerUtils {

    public static void hideDownloadingVeiew(View mDownloadingLayout) {
        if (mDownloadingLayout.getVisibility() == View.VISIBLE) {
            AnimationUtils.closeDownloadingProcess(mDownloadingLayout);
        }
    }

    public static void showDownloadingVeiew(View mDownloadingLayout, boolean shouldShow, boolean isItemNotNull) {
        // Acts only when the layout is GONE and an item exists. The layout becomes VISIBLE even
        // when shouldShow is false and the opening animation is skipped.
        if (mDownloadingLayout.getVisibility() == View.GONE && isItemNotNull) {
            mDownloadingLayout.setVisibility(View.VISIBLE);
            if (shouldShow) {
                AnimationUtils.openDownloadingProcess(mDownloadingLayout);
            }
        }
    }
}
