package com.jalmero.televzr.data.model.content;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm wrapper for one string, used for file links and device addresses. The value is the
 * primary key, so equal strings share one row.
 */
public class StringModelRealm extends RealmObject {

    @PrimaryKey
    private String value;

    public StringModelRealm() {
    }

    public StringModelRealm(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
