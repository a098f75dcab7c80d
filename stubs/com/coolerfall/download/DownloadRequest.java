// Stand-in for coolerfall Android-HttpDownloadManager (not served here): one download (URL, destination, callback).
package com.coolerfall.download;

import java.util.concurrent.TimeUnit;

public final class DownloadRequest {
    final String url;
    final String destinationFilePath;
    final int retryTime;
    final long progressIntervalMs;
    final Priority priority;
    final DownloadCallback callback;
    int downloadId;
    volatile boolean canceled;

    private DownloadRequest(Builder b) {
        url = b.url;
        destinationFilePath = b.destinationFilePath;
        retryTime = b.retryTime;
        progressIntervalMs = b.progressIntervalMs;
        priority = b.priority;
        callback = b.callback;
    }

    public static final class Builder {
        private String url;
        private String destinationFilePath;
        private int retryTime;
        private long progressIntervalMs = 100;
        private Priority priority = Priority.NORMAL;
        private DownloadCallback callback;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder retryTime(int retryTime) {
            this.retryTime = retryTime;
            return this;
        }

        public Builder progressInterval(long interval, TimeUnit unit) {
            this.progressIntervalMs = unit.toMillis(interval);
            return this;
        }

        public Builder priority(Priority priority) {
            this.priority = priority;
            return this;
        }

        /** Network-type restriction; 0 allows any network (the only value used). */
        public Builder allowedNetworkTypes(int types) {
            // This stub drops the value, so a download never checks the network type, whereas the
            // library's request keeps it to limit which networks a download may use.
            return this;
        }

        public Builder destinationFilePath(String path) {
            this.destinationFilePath = path;
            return this;
        }

        public Builder downloadCallback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public DownloadRequest build() {
            if (url == null || destinationFilePath == null) {
                throw new IllegalArgumentException("url and destinationFilePath are required");
            }
            return new DownloadRequest(this);
        }
    }
}
