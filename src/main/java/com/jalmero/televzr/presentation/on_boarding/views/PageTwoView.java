/*
 * Second onboarding page; it animates the phone and notebook images around the circle image while
 * attached. The three image views are looked up once, after inflation. On each attach,
 * AnimationUtils builds the two animators from those views and both are started together. On
 * detach, both are cancelled and cleared.
 */
package com.jalmero.televzr.presentation.on_boarding.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalmero.televzr.R;
import com.jalmero.televzr.utils.AnimationUtils;

public class PageTwoView extends LinearLayout {

    private ImageView ivPhone;
    private ImageView ivNoteBook;
    private ImageView ivCircle;
    private ValueAnimator animatorPhone;
    private ValueAnimator animatorNotebook;

    public PageTwoView(Context context) {
        super(context);
        setupViews();
    }

    public PageTwoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public PageTwoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void setupViews() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_onboard_step2, this);
        ivPhone = findViewById(R.id.imagePhone);
        ivNoteBook = findViewById(R.id.imageNotebook);
        ivCircle = findViewById(R.id.imageCircle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // New animators are built on each attach instead of being reused, because detach sets both
        // fields to null.
        animatorPhone = AnimationUtils.rotatePhone(ivCircle, ivPhone);
        animatorNotebook = AnimationUtils.rotateNotebook(ivCircle, ivNoteBook);
        // Both are started one after the other on the same call, so their timing begins together.
        animatorPhone.start();
        animatorNotebook.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This relies on onAttachedToWindow having run first and set both animators. Cancelling
        // stops them from updating the images after the view has left the window.
        animatorPhone.cancel();
        animatorNotebook.cancel();
        animatorNotebook = null;
        animatorPhone = null;
    }
}
