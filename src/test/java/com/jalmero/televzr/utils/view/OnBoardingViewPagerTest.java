/*
 * Drives OnBoardingViewPager with synthetic down and up touch pairs under Robolectric and counts
 * how often its swipe listener reports leaving the last page. The listener reads the page count
 * from a field that each test sets before it swipes, so one pager can be checked against several
 * page counts.
 */
package com.jalmero.televzr.utils.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A leftward swipe that starts on the last page leaves onboarding; other swipes do not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnBoardingViewPagerTest {

    private OnBoardingViewPager pager;
    private int itemCount;
    /**
     * Incremented once per lastViewScroll call; each test asserts on it after all its swipes.
     */
    private int leaves;

    @Before
    public void setUp() {
        pager = new OnBoardingViewPager(RuntimeEnvironment.getApplication());
        pager.setOnBoardingSwipeListener(new OnBoardingViewPager.OnBoardingSwipeListener() {
            @Override
            public void lastViewScroll() {
                leaves++;
            }

            @Override
            public int itemCount() {
                return itemCount;
            }
        });
    }

    /**
     * Sends one ACTION_DOWN at fromX and one ACTION_UP at toX 100 ms later, both at y 100, with no
     * moves between; both events are recycled after dispatch because MotionEvent.obtain hands out
     * pooled objects.
     */
    private void swipe(float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 100, 0);
        pager.dispatchTouchEvent(down);
        pager.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    @Test
    public void swipeLeftOnLastPageLeaves() {
        // With one page, the current page 0 is the last one.
        itemCount = 1;
        swipe(400, 100);
        assertEquals(1, leaves);
    }

    @Test
    public void swipeRightOrTapOnLastPageStays() {
        itemCount = 1;
        swipe(100, 400);
        // A 1 px leftward move must not report a leave either, so it is too small to count as a
        // swipe.
        swipe(200, 199);
        assertEquals(0, leaves);
    }

    @Test
    public void swipeLeftBeforeTheLastPageStays() {
        // Page 0 of 3 is not the last; before the pages are built the count is 0.
        itemCount = 3;
        swipe(400, 100);
        itemCount = 0;
        swipe(400, 100);
        assertEquals(0, leaves);
    }
}
