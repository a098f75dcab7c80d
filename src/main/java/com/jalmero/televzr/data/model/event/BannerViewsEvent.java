package com.jalmero.televzr.data.model.event;

/**
 * EventBus event telling the content screens to refresh the banner row and, optionally, to scroll
 * to the local videos.
 */
public class BannerViewsEvent {

    private final boolean hasToUpdateFirstItem;
    private final boolean hasToScrollToLocalVideos;

    public BannerViewsEvent(boolean hasToUpdateFirstItem, boolean hasToScrollToLocalVideos) {
        this.hasToUpdateFirstItem = hasToUpdateFirstItem;
        this.hasToScrollToLocalVideos = hasToScrollToLocalVideos;
    }

    public boolean isHasToUpdateFirstItem() {
        return hasToUpdateFirstItem;
    }

    public boolean isHasToScrollToLocalVideos() {
        return hasToScrollToLocalVideos;
    }
}
