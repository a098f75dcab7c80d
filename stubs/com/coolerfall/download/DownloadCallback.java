// Stand-in for coolerfall Android-HttpDownloadManager (not served here): the callback DownloadingService implements.
package com.coolerfall.download;

/** Called on the main thread. */
public interface DownloadCallback {
    void onStart(int downloadId, long totalBytes);

    void onRetry(int downloadId);

    void onProgress(int downloadId, long bytesWritten, long totalBytes);

    void onSuccess(int downloadId, String filePath);

    void onFailure(int downloadId, int statusCode, String errMsg);
}
