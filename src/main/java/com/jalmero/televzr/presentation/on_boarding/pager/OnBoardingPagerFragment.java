/*
 * Shows the onboarding pages in a swipeable pager and reports each page change to analytics. Once
 * attached, the fragment is injected. When its view exists, it attaches itself to the presenter,
 * reads the analytics type and asks for the next content item to download. The presenter answers
 * through showOnBoarding, which builds the pages and wires up the pager, indicator and Next
 * button. Pressing Next on the last page and swiping past the last page both end in
 * openContentActivity, which logs the close and lets the presenter finish onboarding.
 */
package com.jalmero.televzr.presentation.on_boarding.pager;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.databinding.FragmentOnBoardingBinding;
import com.jalmero.televzr.presentation.on_boarding.pager.common.OnBoardingPagerAdapter;
import com.jalmero.televzr.presentation.on_boarding.views.PageFiveView;
import com.jalmero.televzr.presentation.on_boarding.views.PageOneView;
import com.jalmero.televzr.presentation.on_boarding.views.PageThreeView;
import com.jalmero.televzr.presentation.on_boarding.views.PageTwoView;
import com.jalmero.televzr.presentation.service.DownloadingService;
import com.jalmero.televzr.utils.view.OnBoardingViewPager;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OnBoardingPagerFragment extends Fragment implements OnBoardingPagerContract.View {
    private FragmentOnBoardingBinding mBinding;
    /**
     * Pages built by showOnBoarding: four when a content item exists, three otherwise. It stays
     * null until then, which itemCount guards against.
     */
    private List<android.view.View> views;
    /**
     * Analytics type read once from the presenter and passed as the first argument of every event.
     */
    private String mOnBoardingAnalytics;

    @Inject
    OnBoardingPagerPresenter mPresenter;

    public static OnBoardingPagerFragment newInstance(){
        return new OnBoardingPagerFragment();
    }

    public OnBoardingPagerFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach and before onCreateView, so mPresenter is set by the time
        // onViewCreated uses it.
        AndroidSupportInjection.inject(this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_on_boarding, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // attachView must come before getContentItemToDownload, because the presenter's result
        // calls back into this view.
        mPresenter.attachView(this);
        mOnBoardingAnalytics  = mPresenter.getOnBoardingAnalyticsType();
        mPresenter.getContentItemToDownload();
    }

    @Override
    public void showOnBoarding(ContentItem contentItem) {
        views = new ArrayList<>();
        // With a content item, the first page shows its thumbnail, title and duration, screen1 is
        // logged and the downloading service starts. Without one, the pager opens on the second
        // page's content, so the button takes that page's text and screen2 is logged instead.
        if (contentItem != null) {
            views.add(new PageOneView(getContext(), contentItem.getInfo().getThumbBig(), contentItem.getInfo().getTitle(), contentItem.getInfo().getDuration()));
            Log.d("OnBoardingTag", "page one"+mOnBoardingAnalytics);
            mPresenter.sendAnalytics(mOnBoardingAnalytics, "screen1", "show");
            getActivity().startService(DownloadingService.getIntent(getContext()));
        }else {
            mBinding.bNext.setText(getString(R.string.onBoard2_button_text));
            mPresenter.sendAnalytics(mOnBoardingAnalytics, "screen2", "show");
        }

        views.add(new PageTwoView(getContext()));
        views.add(new PageThreeView(getContext()));
        views.add(new PageFiveView(getContext()));
        mBinding.vpOnBoarding.setAdapter(new OnBoardingPagerAdapter(views));
        mBinding.vpOnBoarding.setOnBoardingSwipeListener(mOnBoardingSwipeListener);
        mBinding.indicator.setViewPager(mBinding.vpOnBoarding);
        mBinding.vpOnBoarding.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example with three pages: selecting index 0 becomes position 1, logging screen2
                // and showing the second button text, while index 2 becomes position 3, the last
                // page.
                String buttonText = "";
                // Without the first page the positions are shifted by one
                if (views.size() != 4) position++;

                if (position == 0) {
                    mPresenter.sendAnalytics(mOnBoardingAnalytics, "screen1", "show");
                    buttonText = getString(R.string.onBoard1_button_text);
                }else if (position == 1) {
                    mPresenter.sendAnalytics(mOnBoardingAnalytics, "screen2", "click");
                    mPresenter.sendAnalytics(mOnBoardingAnalytics, "screen2", "show");
                    buttonText = getString(R.string.onBoard2_button_text);
                }else if (position == 2) {
                    mPresenter.sendAnalytics(mOnBoardingAnalytics, "screen3", "click");
                    mPresenter.sendAnalytics(mOnBoardingAnalytics, "screen3", "show");
                    buttonText = getString(R.string.onBoard3_button_text);
                }else if (position == 3) {
                    mPresenter.sendAnalytics(mOnBoardingAnalytics, "screen4", "click");
                    mPresenter.sendAnalytics(mOnBoardingAnalytics, "screen4", "show");
                    buttonText = getString(R.string.onBoard5_button_text);
                }

                mBinding.bNext.setText(buttonText);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.bNext.setVisibility(android.view.View.VISIBLE);
        // Moves one page forward. On the last index (views.size() - 1, for example 3 of 4 pages)
        // it leaves onboarding instead.
        mBinding.bNext.setOnClickListener(v -> {
            int pos = mBinding.vpOnBoarding.getCurrentItem();
            if (pos < views.size() - 1) {
                mBinding.vpOnBoarding.setCurrentItem(pos + 1);
            } else {
                openContentActivity();
            }
        });
    }


    /**
     * Lets the custom pager ask for the page count and report a swipe beyond the last page, which
     * ends onboarding just as the button does.
     */
    OnBoardingViewPager.OnBoardingSwipeListener mOnBoardingSwipeListener = new OnBoardingViewPager.OnBoardingSwipeListener() {
        @Override
        public void lastViewScroll() {
            openContentActivity();
        }

        @Override
        public int itemCount() {
            return views == null ? 0 : views.size();
        }
    };

    /**
     * Logs the close event before the presenter stores the flag and navigates.
     */
    private void openContentActivity(){
        mPresenter.sendAnalytics(mOnBoardingAnalytics, "final_screen", "close");
        mPresenter.openContentActivity();
    }
}
