/*
 * Moves the splash flow onward. It either swaps the splash container for the second splash
 * fragment, or starts the content or login activity and finishes the splash activity so that Back
 * does not return to it.
 */
package com.jalmero.televzr.presentation.splash;

import android.content.Intent;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.base.BaseRouter;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.login.LoginActivity;

import javax.inject.Inject;

public class SplashRouter extends BaseRouter {
    private SplashActivity mActivity;

    @Inject
    SplashRouter(SplashActivity activity) {
        super(activity);
        mActivity = activity;
    }

    /**
     * replace removes whatever fragment is in splashContainer; commit schedules the transaction
     * rather than running it immediately.
     */
    void navigateToSplashFragment2() {
        mActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.splashContainer, Splash2Fragment.newInstance())
                .commit();
    }

    void openContentActivity() {
        mActivity.startActivity(new Intent(mActivity, ContentActivity.class));
        mActivity.finish();
    }

    /**
     * Variant that passes the url through ContentActivity.newIntent instead of building a bare
     * intent.
     */
    void openContentActivity(String url) {
        Intent intent = ContentActivity.newIntent(mActivity, url);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    void navigateToLoginActivity() {
        mActivity.startActivity(LoginActivity.newIntent(mActivity));
        mActivity.finish();
    }
}
