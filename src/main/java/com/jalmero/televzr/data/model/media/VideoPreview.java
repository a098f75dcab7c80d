/*
 * Holds one popular video's id, title, thumbnail and duration as plain fields with getters and
 * setters; nothing is checked or derived.
 */
package com.jalmero.televzr.data.model.media;

/**
 * One entry of the most popular videos list (media API).
 */
public class VideoPreview {

    private String id;
    private String title;
    private String thumbnail;
    /**
     * A double, so fractional values survive; this class does not fix the unit.
     */
    private double duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }
}
