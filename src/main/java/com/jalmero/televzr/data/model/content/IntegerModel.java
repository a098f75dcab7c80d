package com.jalmero.televzr.data.model.content;

import io.realm.RealmObject;

/**
 * Realm wrapper for one int, the element of ContentFilter.excludeFolderIds.
 */
public class IntegerModel extends RealmObject {

    private int value;

    public IntegerModel() {
    }

    public IntegerModel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
