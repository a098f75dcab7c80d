/*
 * Presenter for the video-type screen. It holds the attached view between attachView and
 * detachView. Both skip and close clicks go to the router, which moves to the main activity.
 */
package com.jalmero.televzr.presentation.login.video_type;

import javax.inject.Inject;

public class VideoTypePresenter implements VideoTypeContract.Presenter {

    private static final String LOG_TAG = VideoTypePresenter.class.getSimpleName();

    private final VideoTypeContract.Router mRouter;
    private VideoTypeContract.View mView;

    /**
     * The router comes in through constructor injection, and VideoTypeModule supplies the
     * LoginRouter for it.
     */
    @Inject
    VideoTypePresenter(VideoTypeContract.Router router) {
        mRouter = router;
    }

    @Override
    public void attachView(VideoTypeContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void onSkipClick() {
        mRouter.navigateToMainActivity();
    }

    @Override
    public void onCloseClick() {
        mRouter.navigateToMainActivity();
    }

    @Override
    public void onNextClick(String type) {

    }
}
