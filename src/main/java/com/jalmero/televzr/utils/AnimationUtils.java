/*
 * Builds the app's view animations: two endless animators that move an image around the edge of a
 * circle image, and helpers that fade and slide panels in or out. The orbit animators are returned
 * without being started, so the caller starts and cancels them, while the open and close helpers
 * start their animations at once. Both close helpers hide a view only from the end callback of
 * their slide, so the view stays visible while it moves.
 */
package com.jalmero.televzr.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * Pack of helper method to configure animation in application. General solution to place
 * animation creation in one place.
 */

public class AnimationUtils {

    /**
     * Returns an unstarted animator whose value runs linearly from 0 to 360 degrees every 15
     * seconds and repeats forever. Each frame places the phone on the circle's edge with a 180
     * degree offset, so it stays opposite the notebook from rotateNotebook when both run together.
     */
    public static ValueAnimator rotatePhone(ImageView ivCircle, ImageView ivPhone) {
        ValueAnimator animatorPhone = ValueAnimator.ofFloat(0, 360);
        animatorPhone.setDuration(15000);
        animatorPhone.setInterpolator(new LinearInterpolator());
        animatorPhone.setRepeatCount(ValueAnimator.INFINITE);
        animatorPhone.addUpdateListener(valueAnimator -> {
            animatorPhone.setFloatValues();
            float value = (Float) animatorPhone.getAnimatedValue();
//       calculates the circle radius
            float radius = ivCircle.getHeight() / 2;

//        calculates the center of the circle
            float cx = ivCircle.getX() + ivCircle.getWidth() / 2;
            // The centre and radius are read again on every frame, so the orbit follows the circle
            // view if it moves or is laid out after the animator starts; getHeight() / 2 is
            // integer division, so an odd height loses half a pixel.
            float cy = ivCircle.getY() + ivCircle.getHeight() / 2;

            // Example: value 0 gives angle -180, cos -1 and sin 0, the left edge of the circle;
            // value 90 gives angle -90 and sin -1, the top edge, because screen y grows downward.
            float x = (float) (cx + radius * Math.cos((float) Math.toRadians(value - 180)));
            float y = (float) (cy + radius * Math.sin((float) Math.toRadians(value - 180)));

            // Shifts by half the image size so that the image's centre, not its top-left corner,
            // sits on the circle.
            x = x - ivPhone.getWidth() / 2;
            y = y - ivPhone.getHeight() / 2;
            ivPhone.setX(x);
            ivPhone.setY(y);
        });
        return animatorPhone;
    }

    /**
     * Same orbit as rotatePhone without the 180 degree offset: value 0 puts the notebook on the
     * right edge (cos 0 = 1), and value 90 puts it on the bottom edge.
     */
    public static ValueAnimator rotateNotebook(ImageView ivCircle, ImageView ivNoteBook) {
        ValueAnimator animatorNotebook = ValueAnimator.ofFloat(0, 360);
        animatorNotebook.setDuration(15000);
        animatorNotebook.setInterpolator(new LinearInterpolator());
        animatorNotebook.setRepeatCount(ValueAnimator.INFINITE);
        animatorNotebook.addUpdateListener(valueAnimator -> {
            float value = (Float) animatorNotebook.getAnimatedValue();
//       calculates the circle radius
            float radius = ivCircle.getHeight() / 2;

//        calculates the center of the circle
            float cx = ivCircle.getX() + ivCircle.getWidth() / 2;
            float cy = ivCircle.getY() + ivCircle.getHeight() / 2;

            float x = (float) (cx + radius * Math.cos((float) Math.toRadians(value)));
            float y = (float) (cy + radius * Math.sin((float) Math.toRadians(value)));

            x = x - ivNoteBook.getWidth() / 2;
            y = y - ivNoteBook.getHeight() / 2;
            ivNoteBook.setX(x);
            ivNoteBook.setY(y);
        });
        return animatorNotebook;
    }

    /**
     * Fades the background in and slides the button panel up from 2000 px below its place, both
     * over 200 ms at the same time; fillAfter keeps each view in its final state after the
     * animation ends.
     */
    public static void openBottomViewWithAnimation(final View backGround, final View withButtons) {
        AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(200);
        animation1.setStartOffset(0);
        animation1.setFillAfter(true);
        backGround.startAnimation(animation1);
        TranslateAnimation animation2 = new TranslateAnimation(0.0f, 0.0f, 2000.0f, 0.0f);
        animation2.setDuration(200);
        animation2.setStartOffset(0);
        animation2.setFillAfter(true);
        withButtons.startAnimation(animation2);
    }

    /**
     * Reverses openBottomViewWithAnimation: the background fades out and the panel slides 2000 px
     * down, both over 200 ms.
     */
    public static void closeBottomViewWithAnimation(
            final View backGround, final View withButtons, final View goneView) {
        AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setDuration(200);
        animation1.setStartOffset(0);
        animation1.setFillAfter(true);
        backGround.startAnimation(animation1);
        TranslateAnimation animation2 = new TranslateAnimation(0.0f, 0.0f, 0.0f, 2000.0f);
        animation2.setDuration(200);
        animation2.setStartOffset(0);
        animation2.setFillAfter(true);
        withButtons.startAnimation(animation2);
        // Only the panel's slide has a listener, so goneView is hidden and the background is
        // re-enabled once, when that 200 ms slide has finished.
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                backGround.setEnabled(true);
                goneView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Slides the view down from 200 px above its place over 100 ms; its visibility is not changed
     * here, so a view left GONE by closeDownloadingProcess must be made visible by the caller
     * first.
     */
    public static void openDownloadingProcess(final View view) {
        TranslateAnimation animation2 = new TranslateAnimation(0.0f, 0.0f, -200.0f, 0.0f);
        animation2.setDuration(100);
        animation2.setStartOffset(0);
        animation2.setFillAfter(true);
        view.startAnimation(animation2);
    }

    /**
     * Slides the view 200 px up over 100 ms, then sets it to GONE when the slide ends.
     */
    public static void closeDownloadingProcess(final View view) {
        TranslateAnimation animation2 = new TranslateAnimation(0.0f, 0.0f, 0.0f, -200.0f);
        animation2.setDuration(100);
        animation2.setStartOffset(0);
        animation2.setFillAfter(true);
        view.startAnimation(animation2);
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
