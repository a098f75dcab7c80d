package com.jalmero.televzr.data.model.event;

import com.jalmero.televzr.data.model.content.ContentItem;

/**
 * Sticky EventBus event carrying an item whose video was deleted.
 */
public class VideoDeletedEvent {

    private final ContentItem deletedItem;

    public VideoDeletedEvent(ContentItem deletedItem) {
        this.deletedItem = deletedItem;
    }

    public ContentItem getDeletedItem() {
        return deletedItem;
    }
}
