/*
 * Supplies the onboarding pager with data and actions. It loads the next content item to download
 * from the database and hands it to the view, reads the analytics type from shared preferences,
 * forwards analytics events, and when onboarding ends it stores FIRST_ENTER as false before
 * telling the event delegate to open the content screen. Subscriptions are registered with RxUtils
 * under this presenter and released in detachView.
 */
package com.jalmero.televzr.presentation.on_boarding.pager;

import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.base.BasePresenter;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;
import com.jalmero.televzr.utils.RxUtils;

import javax.inject.Inject;

public class OnBoardingPagerPresenter implements BasePresenter<OnBoardingPagerContract.View>, OnBoardingPagerContract.EventListener {
    private OnBoardingPagerContract.View mView;
    private SharedPreferencesInteractor mSharedPreferencesInteractor;
    private DataBaseInteractor mDataBaseInteractor;
    private OnBoardingPagerContract.EventDelegate mEventDelegate;
    private TelevzrAnalytics mTelevzrAnalytics;

    @Inject
    OnBoardingPagerPresenter(SharedPreferencesInteractor sharedPreferencesInteractor,
                             DataBaseInteractor dataBaseInteractor, TelevzrAnalytics televzrAnalytics,
                             OnBoardingPagerContract.EventDelegate eventDelegate) {
        mSharedPreferencesInteractor = sharedPreferencesInteractor;
        mDataBaseInteractor = dataBaseInteractor;
        mEventDelegate = eventDelegate;
        this.mTelevzrAnalytics = televzrAnalytics;
    }

    @Override
    public void attachView(OnBoardingPagerContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        RxUtils.unsubscribe(this);
    }

    /**
     * The delegate runs only after the preference write completes. On error, the subscription goes
     * to EmptyAction.ERROR and the delegate is not called.
     */
    void openContentActivity(){
        RxUtils.manage(this, mSharedPreferencesInteractor.setBooleanActionByKey(
                "FIRST_ENTER", false)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(() -> mEventDelegate.openContentActivity(), EmptyAction.ERROR));
    }

    /**
     * The result is a Maybe: a found item reaches showOnBoarding, an error reaches it as null so
     * the pages without the first one are shown, and an empty result goes only to
     * EmptyAction.COMPLETE, so showOnBoarding is not called.
     */
    void getContentItemToDownload(){
        try{
            RxUtils.manage(this, mDataBaseInteractor.getNextContentItemToDownload()
                    .compose(RxSchedulers.applySchedulersMaybe())
                    .subscribe(contentItem -> mView.showOnBoarding(contentItem),
                            throwable -> {
                                if (mView != null){
                                    mView.showOnBoarding(null);
                                }
                            }, EmptyAction.COMPLETE));

        } catch (Exception e){}

    }

    String getOnBoardingAnalyticsType(){
        // Blocks until the stored value arrives, then casts it to String.
        return (String) mSharedPreferencesInteractor.getActionByKey("ON_BOARDING_EVENT").blockingGet();
    }
    void sendAnalytics(String type, String screen, String action){
        mTelevzrAnalytics.sendEventsAnalytics(type, screen, action);
    }
}
