package com.jalmero.televzr.presentation.purchase.pager;

import android.view.View;

import com.jalmero.televzr.presentation.on_boarding.pager.common.OnBoardingPagerAdapter;

import java.util.List;

/**
 * Pages the given views of the purchase screen, one view per page, as the onboarding pager does.
 */
public class PurchasePagerAdapter extends OnBoardingPagerAdapter {

    public PurchasePagerAdapter(List<View> views) {
        super(views);
    }
}
