package com.jalmero.televzr.data.model.event;

/**
 * EventBus event carrying a link taken from the clipboard.
 */
public class ClipboardEvent {

    private final String link;

    public ClipboardEvent(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
