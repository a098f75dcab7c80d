/*
 * Holds the video previews found under result in the most-popular-videos response body.
 */
package com.jalmero.televzr.data.network.response;

import com.jalmero.televzr.data.model.media.VideoPreview;

import java.util.List;

public class GetMostPopularVideosResponse {
    private List<VideoPreview> result;

    public List<VideoPreview> getResult() {
        return result;
    }

    public void setResult(List<VideoPreview> result) {
        this.result = result;
    }
}
