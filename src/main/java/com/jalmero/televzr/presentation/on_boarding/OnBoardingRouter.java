/*
 * Handles the onboarding screen's navigation: it adds the pager fragment to the activity's
 * container and, as the pager's EventDelegate, moves on to the content screen.
 */
package com.jalmero.televzr.presentation.on_boarding;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.base.BaseRouter;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.on_boarding.pager.OnBoardingPagerContract;
import com.jalmero.televzr.presentation.on_boarding.pager.OnBoardingPagerFragment;

import javax.inject.Inject;

public class OnBoardingRouter extends BaseRouter implements OnBoardingPagerContract.EventDelegate {
    private OnBoardingActivity mActivity;
    @Inject
    OnBoardingRouter(OnBoardingActivity activity) {
        super(activity);
        mActivity = activity;
    }

    /**
     * Looks up the fragment by its simple class name first, so after the activity is recreated the
     * restored fragment is reused instead of a second one being added on top of it.
     */
    void onBoardingPagerFragment(){
        Fragment fragment = mActivity.getSupportFragmentManager()
                .findFragmentByTag(OnBoardingPagerFragment.class.getSimpleName());
        if (fragment == null){
            addFragment(R.id.container,OnBoardingPagerFragment.newInstance(),
                    OnBoardingPagerFragment.class.getSimpleName());
        }
    }

    /**
     * Starts ContentActivity and then finishes this activity, so going back from the content
     * screen does not return to onboarding.
     */
    @Override
    public void openContentActivity() {
        mActivity.startActivity(new Intent(mActivity, ContentActivity.class));
        mActivity.finish();
    }
}
