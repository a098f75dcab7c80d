/*
 * Draws an indeterminate spinner: a full ring in the secondary color with a 170-degree arc in the
 * progress color on top. The whole view spins one turn per second while it is attached to a
 * window. Sizes and colors come from resources, and XML attributes can override the line width and
 * both colors. onSizeChanged sets the geometry that onDraw uses.
 */
package com.jalmero.televzr.presentation.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.jalmero.televzr.R;

public class CircleProgressBar extends View {

    private Paint paint;
    private float padding;
    private float startAngle = 0;
    private ValueAnimator animator;
    private RectF progressBounds;
    private float radius;
    private float lineWidth;
    private int progressColor;
    private int secondaryColor;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Resource defaults are read first, so any attribute left out keeps these values. Padding
        // has no attribute and always comes from resources.
        lineWidth = context.getResources().getDimension(R.dimen.default_progress_line_width);
        progressColor = context.getResources().getColor(R.color.progress_color_primary);
        secondaryColor = context.getResources().getColor(R.color.progress_color_secondary);
        padding = context.getResources().getDimension(R.dimen.default_progress_padding);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
            // Indices 0, 1 and 2 follow the attribute order in the CircleProgressBar styleable.
            // recycle hands the array back to the framework once it has been read.
            lineWidth = typedArray.getDimension(0, lineWidth);
            progressColor = typedArray.getColor(1, progressColor);
            secondaryColor = typedArray.getColor(2, secondaryColor);
            typedArray.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        // STROKE makes drawCircle paint a ring of width lineWidth instead of a filled disc.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        progressBounds = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The radius fits the smaller side. For a 100x80 view with padding 4, it is 80/2 - 4 = 36.
        // The halving is integer division, done before the padding is subtracted.
        radius = (getWidth() > getHeight()) ? (getHeight() / 2) - padding : (getWidth() / 2) - padding;

        // The arc rectangle is the view inset by padding on each side. For a square view it
        // matches the circle drawn from radius.
        progressBounds.top = padding;
        progressBounds.left = padding;
        progressBounds.bottom = h - padding;
        progressBounds.right = w - padding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is drawn first and the arc second, so the arc is painted over it. startAngle
        // never changes, because the motion comes from rotating the whole view.
        paint.setColor(secondaryColor);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        paint.setColor(progressColor);
        canvas.drawArc(progressBounds, startAngle, 170f, false, paint);
    }

    /**
     * Runs 0 to 1 every 1000 ms forever with linear timing, mapped to 0–360 degrees of view
     * rotation, so the spin speed is constant.
     */
    private void startAnimation() {
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            setRotation(360 * value);
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the endless animator from updating a detached view. A later attach
        // creates a fresh one in startAnimation.
        animator.cancel();
        animator = null;
    }
}
