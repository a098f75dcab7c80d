package com.jalmero.televzr.data.model.media;

/**
 * A video from the media API's getVideo call. The playable link comes next to it in the response
 * and is copied in by MediaStorageRemote.
 */
public class Video {

    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
