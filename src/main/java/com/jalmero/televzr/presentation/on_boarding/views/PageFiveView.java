/*
 * Static onboarding page: every constructor lays it out vertically and inflates the step-five
 * layout into itself, with no further state or behaviour.
 */
package com.jalmero.televzr.presentation.on_boarding.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalmero.televzr.R;

public class PageFiveView extends LinearLayout {


    public PageFiveView(Context context) {
        super(context);
        setupViews();
    }

    public PageFiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public PageFiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void setupViews() {
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout, so they stack vertically.
        inflate(getContext(), R.layout.view_onboard_step5, this);
    }
}
