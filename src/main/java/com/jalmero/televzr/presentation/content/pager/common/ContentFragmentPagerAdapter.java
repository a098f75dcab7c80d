package com.jalmero.televzr.presentation.content.pager.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalmero.televzr.presentation.content.all.AllContentFragment;

import java.util.List;

/**
 * Tabs of the videos pager: "all", "downloaded", "gallery", then one tab per device name.
 */
public class ContentFragmentPagerAdapter extends FragmentPagerAdapter {

    private static final int ALL_PAGE = 0;
    private static final int DOWNLOADED_PAGE = 1;
    private static final int GALLERY_PAGE = 2;

    private final List<String> mTitles;

    public ContentFragmentPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        mTitles = titles;
    }

    /**
     * An empty device name takes items of every device. The gallery page is named by its title, so
     * it lists every local video.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case ALL_PAGE:
                return AllContentFragment.newInstance("", false, false);
            case DOWNLOADED_PAGE:
                return AllContentFragment.newInstance("", true, false);
            case GALLERY_PAGE:
                return AllContentFragment.newInstance(mTitles.get(position), false, true);
            default:
                return AllContentFragment.newInstance(mTitles.get(position), false, false);
        }
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /**
     * Adds a tab for the device unless one with that name exists.
     */
    public void addPage(String deviceName) {
        if (mTitles.contains(deviceName)) {
            return;
        }
        mTitles.add(deviceName);
        notifyDataSetChanged();
    }
}
