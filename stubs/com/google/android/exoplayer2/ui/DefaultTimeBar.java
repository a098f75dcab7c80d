// Stand-in for ExoPlayer 2 (not served here): a time bar that keeps and draws position, buffered position and duration,
// and reports drags along it to its scrub listeners.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.C;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Draws the bar with fixed white shades and a height scaled only by display density, and seeks
 * only by touch drags; unlike ExoPlayer's DefaultTimeBar, it reads no styled attributes from
 * attrs, handles no key presses and draws no ad markers.
 */
public class DefaultTimeBar extends View implements TimeBar {
    private final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long position;
    private long bufferedPosition;
    private long duration = C.TIME_UNSET;
    private boolean scrubbing;

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addListener(OnScrubListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
    }

    private float fraction(long time) {
        return duration == C.TIME_UNSET || duration <= 0 ? 0 : Math.max(0, Math.min(1, (float) time / duration));
    }

    private long timeAt(float x) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float f = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - getPaddingLeft()) / width));
        return (long) (f * duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), width = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() / 2f, h = 2 * getResources().getDisplayMetrics().density;
        paint.setColor(0x33FFFFFF);
        canvas.drawRect(left, y - h, left + width, y + h, paint);
        paint.setColor(0xCCFFFFFF);
        canvas.drawRect(left, y - h, left + width * fraction(bufferedPosition), y + h, paint);
        paint.setColor(0xFFFFFFFF);
        float x = left + width * fraction(position);
        canvas.drawRect(left, y - h, x, y + h, paint);
        canvas.drawCircle(x, y, 3 * h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || duration == C.TIME_UNSET || duration <= 0) {
            return false;
        }
        long time = timeAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrubbing = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                setPosition(time);
                for (OnScrubListener l : listeners) {
                    l.onScrubStart(this, time);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrubbing) {
                    setPosition(time);
                    for (OnScrubListener l : listeners) {
                        l.onScrubMove(this, time);
                    }
                }
                return scrubbing;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!scrubbing) {
                    return false;
                }
                scrubbing = false;
                boolean canceled = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                if (!canceled) {
                    setPosition(time);
                }
                for (OnScrubListener l : listeners) {
                    l.onScrubStop(this, position, canceled);
                }
                return true;
            default:
                return false;
        }
    }
}
