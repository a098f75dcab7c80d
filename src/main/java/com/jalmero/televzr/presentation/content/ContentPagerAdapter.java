package com.jalmero.televzr.presentation.content;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the main screen, in the order of the bottom navigation. getItem returns the fragment
 * held in the list, so ContentRouter can reach the browser page through it. A page that the
 * fragment manager restored after the activity was recreated takes its place in the list.
 */
public class ContentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public ContentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
