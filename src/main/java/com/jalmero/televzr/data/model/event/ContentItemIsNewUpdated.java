package com.jalmero.televzr.data.model.event;

/**
 * EventBus event posted when the "new" flag of a stored item changes.
 */
public class ContentItemIsNewUpdated {

    private final String primaryKey;
    private final boolean isNew;

    public ContentItemIsNewUpdated(String primaryKey, boolean isNew) {
        this.primaryKey = primaryKey;
        this.isNew = isNew;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public boolean isNew() {
        return isNew;
    }
}
