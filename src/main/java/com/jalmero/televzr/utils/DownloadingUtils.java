/*
 * Keeps a running total of bytes reserved for downloads in progress, so several downloads cannot
 * together claim the same free space. downloadingSizeChecker reserves an item's size when it still
 * leaves a 200 MB margin, and updateTotalDownloading subtracts it again, so every successful check
 * should be followed by one release. Both read the size from the Content-Length header of a
 * network request, so the work must run off the main thread.
 */
package com.jalmero.televzr.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.common.DownloadingNoMemoryException;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadingUtils {

    // 200 mb - 200 * 1024 * 1024
    private static final long CACHE_NOT_TO_TAKE = 200 * 1024 * 1024;

    /**
     * Sum of sizes reserved by successful checks and not yet released; it is only read or changed
     * while holding the class lock.
     */
    private static long sDownloadingTotalMemory = 0;

    /**
     * Nothing runs until subscription, and each subscription makes a new request and can reserve
     * again. Example in MB: 1000 free, 300 reserved, 400 needed, 200 margin leaves 100, so 400 is
     * reserved; if 600 were needed the result would be -100 and the error would report the 100 MB
     * shortfall.
     */
    public static Maybe<ContentItem> downloadingSizeChecker(
            final ContentItem item, final Context context) {

        return Maybe.create(emitter -> {
            long needToDownload = getFileSize(item.getFiles().get(0).getValue());
            long avaliable = getAvailableSpaceInBytes();
            long memoryLeftOnDevice;
            // The check and the reservation share one lock, so two concurrent checks cannot both
            // count the same free space.
            synchronized (DownloadingUtils.class) {
                memoryLeftOnDevice = avaliable - sDownloadingTotalMemory
                        - needToDownload - CACHE_NOT_TO_TAKE;
                if (0 < memoryLeftOnDevice) {
                    sDownloadingTotalMemory += needToDownload;
                }
            }
            if (0 < memoryLeftOnDevice) {
                emitter.onSuccess(item);
                emitter.onComplete();
            } else {
                emitter.onError(new DownloadingNoMemoryException(String.format(
                        context.getString(R.string.error_downloading_size),
                        ReadableBytesUtils.humanReadableByteCount(Math.abs(memoryLeftOnDevice), true))));
            }
        });
    }

    /**
     * Releases the size read again from the server, so the total only returns to its earlier value
     * if the server reports the same length as at check time; a failed request is ignored and
     * leaves the total unchanged.
     */
    public static void updateTotalDownloading(ContentItem item) {
        Observable.defer(() -> Observable.just(getFileSize(item.getFiles().get(0).getValue())))
                .compose(RxSchedulers.applySchedulersObservable())
                .subscribe(m -> {
                            synchronized (DownloadingUtils.class) {
                                sDownloadingTotalMemory -= m;
                            }
                        },
                        EmptyAction.ERROR, EmptyAction.COMPLETE);
    }

    /**
     * getHeaderField returns null when there is no header, and Long.parseLong(null) throws
     * NumberFormatException, so a missing or non-numeric length becomes 0; I/O errors from the
     * connection are passed to the caller.
     */
    private static long getFileSize(String downloadUrl) throws IOException {
        URL url = new URL(downloadUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        long length = 0;
        try {
            length = Long.parseLong(conn.getHeaderField("Content-Length"));
        } catch (NumberFormatException e) {
            length = 0;
        } finally {
            conn.disconnect();
        }
        return length;
    }


    private static long getAvailableSpaceInBytes() {
        long availableSpace = -1L;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        // Both factors are cast to long before multiplying so that a large block count times block
        // size cannot overflow int.
        availableSpace = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
        return availableSpace;
    }

}
