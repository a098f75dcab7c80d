package com.jalmero.televzr.utils.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * ViewPager that reports a swipe forward past its last page, so onboarding can be left by
 * swiping.
 */
public class OnBoardingViewPager extends ViewPager {

    public interface OnBoardingSwipeListener {
        void lastViewScroll();

        int itemCount();
    }

    private OnBoardingSwipeListener mOnBoardingSwipeListener;
    private final int mSwipeSlop;
    private float mDownX;
    private boolean mDownOnLastPage;

    public OnBoardingViewPager(Context context) {
        this(context, null);
    }

    public OnBoardingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public void setOnBoardingSwipeListener(OnBoardingSwipeListener onBoardingSwipeListener) {
        mOnBoardingSwipeListener = onBoardingSwipeListener;
    }

    /**
     * A gesture counts when it starts on the last page and ends more than the paging slop to the
     * left of where it started.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnBoardingSwipeListener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownOnLastPage = getCurrentItem() == mOnBoardingSwipeListener.itemCount() - 1;
                    break;
                case MotionEvent.ACTION_UP:
                    if (mDownOnLastPage && mDownX - ev.getX() > mSwipeSlop) {
                        mDownOnLastPage = false;
                        mOnBoardingSwipeListener.lastViewScroll();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mDownOnLastPage = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
