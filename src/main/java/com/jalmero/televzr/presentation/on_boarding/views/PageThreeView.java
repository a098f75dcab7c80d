/*
 * Third onboarding page; it keeps the railway image sliding while the page is on screen. The
 * layout is inflated once, when the view is constructed. The animation is created and started on
 * each attach, then cancelled and cleared on detach, so the field holds an animation only between
 * those two callbacks.
 */
package com.jalmero.televzr.presentation.on_boarding.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalmero.televzr.R;

public class PageThreeView extends LinearLayout {

    private ImageView imageRailway;
    private Animation animation;

    public PageThreeView(Context context) {
        super(context);
        setupViews();
    }

    public PageThreeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public PageThreeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void setupViews() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_onboard_step3, this);
        imageRailway = findViewById(R.id.imageRailway);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animation is built on every attach, because detach discards the previous one.
        animateRailway();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animation.cancel();
        // Cleared so that the next attach builds a fresh animation through animateRailway.
        animation = null;
    }

    private void animateRailway() {
        // Moves the image from an offset of 4.5% of its own width back to its resting position.
        // Every cycle restarts from that offset, which gives a steady crawl.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.045f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Each cycle lasts 500 ms, and the linear interpolator keeps the speed constant, so there
        // is no easing at the cycle boundaries.
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        // The animation repeats without end, so the cancel in onDetachedFromWindow is what stops
        // it.
        animation.setRepeatCount(Animation.INFINITE);
        imageRailway.startAnimation(animation);
    }
}
