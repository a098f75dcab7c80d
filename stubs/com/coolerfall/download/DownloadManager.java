// Stand-in for coolerfall Android-HttpDownloadManager (not served here): downloads each request's URL to
// its destination file on worker threads (via OkHttpDownloader), reporting to the callback on the main thread.
package com.coolerfall.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadManager {
    private final OkHttpDownloader downloader;
    private final ThreadPoolExecutor executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger lastId = new AtomicInteger();
    private final Map<Integer, DownloadRequest> active = new ConcurrentHashMap<>();

    private DownloadManager(Builder b) {
        downloader = b.downloader != null ? b.downloader : OkHttpDownloader.create();
        executor = new ThreadPoolExecutor(b.threadPoolSize, b.threadPoolSize, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
    }

    /** Queues the request and returns its id. */
    public int add(DownloadRequest request) {
        request.downloadId = lastId.incrementAndGet();
        active.put(request.downloadId, request);
        executor.execute(new Task(request));
        return request.downloadId;
    }

    /** True while a request for this URL is queued or running. */
    public boolean isDownloading(String url) {
        for (DownloadRequest r : active.values()) {
            if (r.url.equals(url)) {
                return true;
            }
        }
        return false;
    }

    /** Stops the request; no further callbacks are made for it. The partial ".tmp" file stays. */
    public boolean cancel(int downloadId) {
        DownloadRequest r = active.remove(downloadId);
        if (r != null) {
            r.canceled = true;
        }
        return r != null;
    }

    private void post(DownloadRequest r, Runnable call) {
        if (r.callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (!r.canceled) {
                call.run();
            }
        });
    }

    private final class Task implements Runnable, Comparable<Task> {
        private final DownloadRequest r;

        Task(DownloadRequest r) {
            this.r = r;
        }

        @Override
        public int compareTo(Task o) {
            int byPriority = o.r.priority.ordinal() - r.priority.ordinal();
            return byPriority != 0 ? byPriority : r.downloadId - o.r.downloadId;
        }

        @Override
        public void run() {
            for (int attempt = 0; !r.canceled; attempt++) {
                try {
                    if (download()) {
                        active.remove(r.downloadId);
                        post(r, () -> r.callback.onSuccess(r.downloadId, r.destinationFilePath));
                    }
                    return;
                } catch (HttpError e) {
                    if (retryOrFail(attempt, e.code, e.getMessage())) return;
                } catch (IOException | RuntimeException e) {
                    if (retryOrFail(attempt, 0, String.valueOf(e.getMessage()))) return;
                }
            }
        }

        /** Returns true when the request is finished (failed). */
        private boolean retryOrFail(int attempt, int code, String message) {
            if (r.canceled) {
                return true;
            }
            if (attempt < r.retryTime) {
                post(r, () -> r.callback.onRetry(r.downloadId));
                return false;
            }
            active.remove(r.downloadId);
            post(r, () -> r.callback.onFailure(r.downloadId, code, message));
            return true;
        }

        /** Writes the body to destination + ".tmp", then renames it. False when canceled. */
        private boolean download() throws IOException {
            File dest = new File(r.destinationFilePath);
            File tmp = new File(r.destinationFilePath + ".tmp");
            File dir = dest.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (Response response = downloader.get(r.url)) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new HttpError(response.code(), "HTTP " + response.code() + " " + response.message());
                }
                long total = Math.max(0, body.contentLength());
                post(r, () -> r.callback.onStart(r.downloadId, total));
                long written = 0;
                long lastReport = System.currentTimeMillis();
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (r.canceled) {
                            return false;
                        }
                        out.write(buffer, 0, n);
                        written += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= r.progressIntervalMs) {
                            lastReport = now;
                            long w = written;
                            post(r, () -> r.callback.onProgress(r.downloadId, w, total));
                        }
                    }
                }
                if (r.canceled) {
                    return false;
                }
                if (dest.exists() && !dest.delete() || !tmp.renameTo(dest)) {
                    throw new IOException("cannot move " + tmp + " to " + dest);
                }
                long w = written;
                post(r, () -> r.callback.onProgress(r.downloadId, w, total == 0 ? w : total));
                return true;
            }
        }
    }

    private static final class HttpError extends IOException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final class Builder {
        private OkHttpDownloader downloader;
        private int threadPoolSize = 3;

        /** Kept for the caller's form; the downloads need no context. */
        public Builder context(Context context) {
            return this;
        }

        public Builder downloader(OkHttpDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder threadPoolSize(int threadPoolSize) {
            this.threadPoolSize = Math.max(1, threadPoolSize);
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
