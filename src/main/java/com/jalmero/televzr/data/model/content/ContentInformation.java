/*
 * Stores the descriptive metadata of one content entry as a Realm object keyed by primaryKey:
 * title, author, avatar, channel, thumbnails, description, duration, two date strings and a
 * watched value. Plain getters and setters carry the data. equals and hashCode look only at title
 * and addedAt, so an object's identity does not depend on its stored key. ContentItem links one of
 * these as its info and relies on this equality.
 */
package com.jalmero.televzr.data.model.content;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ContentInformation extends RealmObject {

    /**
     * Realm keeps this key unique within the table. copyToRealm with an existing key throws, while
     * copyToRealmOrUpdate replaces the stored row.
     */
    @PrimaryKey
    private String primaryKey;
    private long watched;
    private String title;
    private String author;
    private String avatar;
    private String channelUrl;
    private double duration;
    private String thumb;
    private String thumbBig;
    private String description;
    /**
     * Both dates are stored as plain strings that this class never parses. equals compares addedAt
     * by its exact text.
     */
    private String originallyAvailableAt;
    private String addedAt;

    public ContentInformation() {
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public long getWatched() {
        return watched;
    }

    public void setWatched(long watched) {
        this.watched = watched;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumbBig() {
        return thumbBig;
    }

    public void setThumbBig(String thumbBig) {
        this.thumbBig = thumbBig;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOriginallyAvailableAt() {
        return originallyAvailableAt;
    }

    public void setOriginallyAvailableAt(String originallyAvailableAt) {
        this.originallyAvailableAt = originallyAvailableAt;
    }

    public String getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(String addedAt) {
        this.addedAt = addedAt;
    }

    /**
     * Two objects are equal when their titles match and their addedAt values match, with null
     * equal only to null. primaryKey, watched and the other fields are ignored, so objects with
     * different keys can still be equal. The getters are used so that Realm-managed proxies are
     * read correctly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContentInformation)) return false;

        ContentInformation that = (ContentInformation) o;

        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
        return getAddedAt() != null ? getAddedAt().equals(that.getAddedAt()) : that.getAddedAt() == null;
    }

    /**
     * Hashes the same two fields that equals compares, which keeps the two methods consistent. For
     * example, with a null title and an addedAt whose hash is h, the result is 31 * 0 + h = h.
     */
    @Override
    public int hashCode() {
        int result = getTitle() != null ? getTitle().hashCode() : 0;
        result = 31 * result + (getAddedAt() != null ? getAddedAt().hashCode() : 0);
        return result;
    }

    /**
     * Lists every field with primaryKey last. Strings appear in quotes, and null values print as
     * null.
     */
    @Override
    public String toString() {
        return "ContentInformation{" +
                "title='" + title + '\'' +
                ", author='" + author + '\'' +
                ", avatar='" + avatar + '\'' +
                ", channelUrl='" + channelUrl + '\'' +
                ", duration=" + duration +
                ", thumb='" + thumb + '\'' +
                ", thumbBig='" + thumbBig + '\'' +
                ", description='" + description + '\'' +
                ", originallyAvailableAt='" + originallyAvailableAt + '\'' +
                ", addedAt='" + addedAt + '\'' +
                ", watched=" + watched +
                ", primaryKey='" + primaryKey + '\'' +
                '}';
    }
}
