package com.jalmero.televzr.data.model.event;

import com.jalmero.televzr.data.model.content.ContentItem;

/**
 * EventBus event posted for an item whose device went offline, so the bottom menu showing it can
 * close.
 */
public class BottomNavigationEvent {

    private final ContentItem contentItem;

    public BottomNavigationEvent(ContentItem contentItem) {
        this.contentItem = contentItem;
    }

    public ContentItem getContentItem() {
        return contentItem;
    }
}
