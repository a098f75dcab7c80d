/*
 * Holds one feed video for MediaAdapter together with two flags that control the downloaded fade:
 * showAnimation asks for one fade on the next bind, and animationRunning stays true while that
 * fade plays, so rebinds leave its views alone. The flags live here and not in the row views, so
 * they survive recycling.
 */
package com.jalmero.televzr.presentation.content.media.common;

import com.jalmero.televzr.data.model.content.ContentItem;

public class MediaItemState {

    private ContentItem videoPreview;
    private boolean showAnimation;
    private boolean animationRunning;

    public MediaItemState(ContentItem videoPreview, boolean show) {
        this.videoPreview = videoPreview;
        this.showAnimation = show;
    }

    public ContentItem getVideoPreview() {
        return videoPreview;
    }

    public void setVideoPreview(ContentItem videoPreview) {
        this.videoPreview = videoPreview;
    }

    public boolean isShowAnimation() {
        return showAnimation;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    public boolean isAnimationRunning() {
        return animationRunning;
    }

    public void setAnimationRunning(boolean animationRunning) {
        this.animationRunning = animationRunning;
    }
}
