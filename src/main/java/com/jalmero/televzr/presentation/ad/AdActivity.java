package com.jalmero.televzr.presentation.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalmero.televzr.domain.ad.AdInteractor;
import com.jalmero.televzr.presentation.base.BaseActivity;
import com.jalmero.televzr.utils.Logger;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Full-screen ad between videos or downloads. The ad unit is chosen by where the ad is shown
 * from. No ads SDK is part of this build, so there is no interstitial to load and the screen
 * closes at once.
 */
public class AdActivity extends BaseActivity {

    private static final String LOG_TAG = AdActivity.class.getSimpleName();
    private static final String EXTRA_FROM = "com.jalmero.televzr.presentation.ad.EXTRA_FROM";

    public static final int AD_FOR_VIDEO = 0;
    public static final int AD_FOR_DOWNLOADS = 1;

    @Inject
    AdInteractor mAdInteractor;

    public static Intent newIntent(Context context, int from) {
        Intent intent = new Intent(context, AdActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        String adUnitId = getIntent().getIntExtra(EXTRA_FROM, AD_FOR_VIDEO) == AD_FOR_DOWNLOADS
                ? mAdInteractor.getGoogleAdUnitIdForDownloads()
                : mAdInteractor.getGoogleAdUnitIdForVideo();
        Logger.logDebug(LOG_TAG, "no ads SDK, ad unit " + adUnitId + " not shown");
        finish();
    }
}
