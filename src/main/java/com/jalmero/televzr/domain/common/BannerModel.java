/*
 * Holds the title and info text of a banner, chosen from string resources by a banner number that
 * is also kept for callers.
 */
package com.jalmero.televzr.domain.common;

import android.content.Context;

import com.jalmero.televzr.R;

public class BannerModel {

    private String title, info;
    private int whichBanner;

    public BannerModel(Context context, int randomBannerNumber) {
        if (randomBannerNumber == 1){
            this.title = context.getString(R.string.watch_videos);
            this.info = context.getString(R.string.connect_desktop_or_laptop);
        } else {
            this.title = context.getString(R.string.transfer_video);
            this.info = context.getString(R.string.connect_desktop_or_laptop_2);
        }
        this.whichBanner = randomBannerNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public int getWhichBanner() {
        return whichBanner;
    }
}
