package com.jalmero.televzr.data.model.event;

/**
 * Sticky EventBus event carrying the number of new videos found for download.
 */
public class DownloadStartedEvent {

    private final int count;

    public DownloadStartedEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
