/*
 * WebView acting as a nested scrolling child through NestedScrollingChildHelper, to which each
 * NestedScrollingChild method delegates. onTouchEvent starts a vertical nested scroll on down. On
 * each move it first offers the drag to the parent with dispatchNestedPreScroll, then lets the
 * WebView scroll what remains, then reports the scrolled and unscrolled parts with
 * dispatchNestedScroll. Up or cancel stops the nested scroll. The parent may move this view in the
 * window, so the accumulated shift is added to a copy of every event, which keeps the coordinates
 * WebView sees steady.
 */
package com.jalmero.televzr.utils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that takes part in nested scrolling, so a page scrolls together with the
 * NestedScrollView and app bar around it. Vertical drags are offered to the parent first; what
 * the page does not scroll is passed on to it afterwards.
 */
public class NestedWebView extends WebView implements NestedScrollingChild {

    private final NestedScrollingChildHelper mChildHelper;
    /**
     * Filled by the helper with how far this view moved in its window during a dispatch; index 1
     * holds y.
     */
    private final int[] mScrollOffset = new int[2];
    /**
     * Filled by the parent's pre-scroll with the part of the delta it consumed; index 1 holds y.
     */
    private final int[] mScrollConsumed = new int[2];
    /**
     * Raw y of the last handled move, corrected for window shifts, from which the next deltaY is
     * measured.
     */
    private int mLastY;
    /**
     * Sum of window shifts in the current gesture, added to each copied event so WebView sees one
     * steady coordinate frame.
     */
    private int mNestedOffsetY;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0;
        }
        final int eventY = (int) ev.getY();
        // The copy is what WebView receives, leaving the caller's event untouched; it is recycled
        // before returning.
        MotionEvent event = MotionEvent.obtain(ev);
        event.offsetLocation(0, mNestedOffsetY);
        boolean result;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastY = eventY;
                result = super.onTouchEvent(event);
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive deltaY means a drag upward, which scrolls content down; e.g. last y 500
                // and now 470 gives 30.
                int deltaY = mLastY - eventY;
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    // Example: deltaY 30 with the parent consuming 20 leaves 10 for the page; the
                    // window shift the parent caused is also taken out of the event and mLastY, so
                    // the next move does not count it again.
                    deltaY -= mScrollConsumed[1];
                    event.offsetLocation(0, -mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                    mLastY = eventY - mScrollOffset[1];
                } else {
                    mLastY = eventY;
                }
                int oldScrollY = getScrollY();
                result = super.onTouchEvent(event);
                // Measures what WebView really scrolled, so the rest of deltaY goes to the parent
                // as unconsumed; e.g. 10 left and a page already at its end gives scrolledY 0 and
                // passes all 10 on.
                int scrolledY = getScrollY() - oldScrollY;
                if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, mScrollOffset)) {
                    mNestedOffsetY += mScrollOffset[1];
                    mLastY -= mScrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                result = super.onTouchEvent(event);
                stopNestedScroll();
                break;
            default:
                result = super.onTouchEvent(event);
                break;
        }
        event.recycle();
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Called from the View constructor before the helper exists.
        if (mChildHelper != null) {
            mChildHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
