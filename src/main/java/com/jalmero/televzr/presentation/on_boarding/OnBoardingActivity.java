package com.jalmero.televzr.presentation.on_boarding;

import android.os.Bundle;

import com.jalmero.televzr.R;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.base.BaseActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Hosts the onboarding pager in R.id.container.
 */
public class OnBoardingActivity extends BaseActivity {

    @Inject
    SharedPreferencesInteractor mSharedPreferencesInteractor;

    @Inject
    OnBoardingRouter mRouter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        // The router adds the pager only when it is not there yet, so a recreated activity keeps
        // its restored one.
        mRouter.onBoardingPagerFragment();
    }
}
