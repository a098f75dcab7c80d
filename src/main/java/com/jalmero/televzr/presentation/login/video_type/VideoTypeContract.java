/*
 * Contract for the video-type screen: the presenter takes view attachment plus close, skip and
 * next clicks, and the router offers navigation to the main activity.
 */
package com.jalmero.televzr.presentation.login.video_type;

import com.jalmero.televzr.presentation.base.BasePresenter;

public interface VideoTypeContract {

    interface Router {
        void navigateToMainActivity();
    }

    interface View {

    }

    interface Presenter extends BasePresenter<View> {
        void onCloseClick();

        void onSkipClick();

        void onNextClick(String type);
    }

}
