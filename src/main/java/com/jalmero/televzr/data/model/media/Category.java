package com.jalmero.televzr.data.model.media;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Video category from the media API, also stored in Realm (schema version 8) as the user's chosen
 * categories.
 */
public class Category extends RealmObject {

    @PrimaryKey
    private long id;
    private String title;
    private String thumbnail;

    public Category() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
