/*
 * Purchase popup screen. It slides a bottom panel up, asks the router for purchase info, and
 * setModels turns a list of PurchaseModel into pages with an indicator. Close, pay or back
 * switches to a got-it view. Dismissing that view, by its buttons or by back, writes false under
 * the START_VIDEO_OR_OPEN_PURCHASE key, reports RESULT_OK and finishes. Analytics events are sent
 * when the popup is shown, on back and on confirm.
 */
package com.jalmero.televzr.presentation.purchase;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.jalmero.televzr.R;
import com.jalmero.televzr.databinding.ActivityPurchaseBinding;
import com.jalmero.televzr.domain.purchase.model.PurchaseModel;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.base.BaseActivity;
import com.jalmero.televzr.presentation.purchase.pager.PurchaseInfoView;
import com.jalmero.televzr.presentation.purchase.pager.PurchasePagerAdapter;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PurchaseActivity extends BaseActivity {

    /**
     * Codes passed to setGotItScreen to say which control opened the got-it view.
     */
    private static final int CLOSE_CLICK = 1;
    private static final int PAY_CLICK = 2;
    private static final int BACK_CLICK = 3;

    private ActivityPurchaseBinding mBinding;

    @Inject
    PurchaseRouter mRouter;

    @Inject
    SharedPreferencesInteractor mSharedPreferencesInteractor;

    @Inject
    TelevzrAnalytics mTelevzrAnalytics;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Zero resources turn off the default window transition, because the panel slides in with
        // its own animation below.
        overridePendingTransition(0, 0);
        // Injection runs before super.onCreate, so the router, preferences and analytics fields
        // are set before the base class or the analytics call below uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        sendAmplitudeEventsAnalytics("purchase", "show_popup_purchase", "true");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_purchase);
        mRouter.getInfos();
        // Moves the bottom panel from a translationY of 2000 pixels to 0 over 200 ms.
        ObjectAnimator animatorPhone = ObjectAnimator.ofFloat(mBinding.rBottomSlide, View.TRANSLATION_Y, 2000, 0).setDuration(200);
        animatorPhone.start();
        // Close and unlock both lead to the same got-it view; they differ only in the code they
        // pass.
        mBinding.bClose.setOnClickListener(view -> setGotItScreen(CLOSE_CLICK));
        mBinding.rUnlock.setOnClickListener(view -> setGotItScreen(PAY_CLICK));
    }

    @Override
    public void onBackPressed() {
        // While the got-it view is GONE, back behaves like close and opens it. Once that view is
        // showing, back slides it away and finishes with RESULT_OK.
        if (mBinding.rViewGotIt.getVisibility() == View.GONE) {
            sendEventsAnalytics("subscription_test", "offer_screen", "back_click");
            setGotItScreen(BACK_CLICK);
        } else {
            sendEventsAnalytics("subscription_test", "explain_screen", "back_click");
            finishActivityWithAnimation(mBinding.rViewGotIt);
        }
    }

    /**
     * Builds one PurchaseInfoView per model, in list order, from the model's text and image
     * resource. An empty list gives an adapter with no views.
     */
    void setModels(List<PurchaseModel> models){
        List<View> views = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            views.add(new PurchaseInfoView(this, models.get(i).getTextInformation(), models.get(i).getImageRes()));
        }
        mBinding.vpPurchase.setAdapter(new PurchasePagerAdapter(views));
        // The indicator is bound after setAdapter, so it attaches to a pager that already has its
        // pages.
        mBinding.indicator.setViewPager(mBinding.vpPurchase);
    }

    private void finishActivityWithAnimation(View view) {
        // Moves the view from its place to 2000 pixels down over 200 ms. fillAfter keeps it at the
        // end position, so it does not jump back before the activity closes.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, 2000);
        animate.setDuration(200);
        animate.setStartOffset(0);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The preference is written, RESULT_OK is set and the activity finishes only when
                // the slide ends. The zero transition stops the window from animating a second
                // time.
                setVideoPurchased();
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Hides the offer panel and shows the got-it view. Both of that view's buttons go to
     * handleClicksFromGotItView, so either one confirms and closes.
     */
    private void setGotItScreen(int whatWasClicked) {
        mBinding.rBottomSlide.setVisibility(View.GONE);
        mBinding.rViewGotIt.setVisibility(View.VISIBLE);
        mBinding.rViewGotIt.setOnGotItClickListener(this::handleClicksFromGotItView);
        mBinding.rViewGotIt.setOnCloseButtonClickListener(this::handleClicksFromGotItView);
    }

    private void sendEventsAnalytics(String category, String action, String label) {
        mTelevzrAnalytics.sendEventsAnalytics(category, action, label);
    }

    private void sendAmplitudeEventsAnalytics(String category, String action, String label) {
        mTelevzrAnalytics.sendAmplitudeEventsAnalytics(category, action, label);
    }

    /**
     * Unlike the back path, this finishes at once, without the slide-down, and sends the confirm
     * event before closing.
     */
    private void handleClicksFromGotItView(String button) {
        setVideoPurchased();
        sendAmplitudeEventsAnalytics("purchase", "confirm_popup_purchase", "true");
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    private void setVideoPurchased() {
        // Writes false under the START_VIDEO_OR_OPEN_PURCHASE key on the schedulers that
        // RxSchedulers applies. EmptyAction.COMPLETE and EmptyAction.ERROR receive the result, and
        // callers go on to finish without waiting for the write.
        mSharedPreferencesInteractor.setBooleanActionByKey("START_VIDEO_OR_OPEN_PURCHASE", false)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
    }
}
