/*
 * Builds a progress label for a content item from string resources, filled with its downloaded and
 * total size.
 */
package com.jalmero.televzr.utils;

import android.content.Context;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;

public class TextUtils {

    public static String getVideoDownloadingProgress(ContentItem item, Context mContext) {
        // Status codes 10 and 4 select the paused string. Otherwise origin 0 selects the
        // transferring string and any other origin the downloading one.
        boolean isPaused = item.getContentStatus() == 10 || item.getContentStatus() == 4;

        String transferString = item.getItemCameFrom() == 0
                ? mContext.getString(R.string.transferring)
                : mContext.getString(R.string.downloading);

        return String.format(isPaused ? mContext.getString(R.string.paused) : transferString,
                item.getDownloadedSize(),
                item.getTotalSize());
    }
}
