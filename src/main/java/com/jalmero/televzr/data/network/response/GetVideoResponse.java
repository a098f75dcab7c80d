package com.jalmero.televzr.data.network.response;

import com.jalmero.televzr.data.model.media.Video;

/**
 * Gson body for getVideo: the video and, next to it, its playable link.
 */
public class GetVideoResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private Video video;
        private String link;

        public Video getVideo() {
            return video;
        }

        public String getLink() {
            return link;
        }
    }
}
