package com.jalmero.televzr.data.model.event;

import com.jalmero.televzr.data.model.content.ContentItem;

/**
 * EventBus event carrying an item whose download state or progress changed.
 */
public class DownloadingEvent {

    private final ContentItem contentItem;

    public DownloadingEvent(ContentItem contentItem) {
        this.contentItem = contentItem;
    }

    public ContentItem getContentItem() {
        return contentItem;
    }
}
