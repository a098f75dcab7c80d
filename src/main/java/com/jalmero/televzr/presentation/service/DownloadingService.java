/*
 * Runs as a started background service that downloads content items from the database one at a
 * time, storing each as a file, recording its progress and status, and reporting each step over
 * the event bus. Each start posts a sticky count of new videos, then asks the database for the
 * next item. download queues a request with a lazily built DownloadManager, and its callbacks
 * update the shared mContentItem field. Every finished or failed download looks up the next item
 * again, so the chain runs until the database has none and the service stops itself. Items flagged
 * for cancel or pause are handled against the manager's running downloads.
 */
package com.jalmero.televzr.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.coolerfall.download.DownloadCallback;
import com.coolerfall.download.DownloadManager;
import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.OkHttpDownloader;
import com.coolerfall.download.Priority;
import com.crashlytics.android.Crashlytics;
import com.jalmero.televzr.App;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.event.ContentItemIsNewUpdated;
import com.jalmero.televzr.data.model.event.DownloadStartedEvent;
import com.jalmero.televzr.data.model.event.DownloadingEvent;
import com.jalmero.televzr.domain.ad.AdInteractor;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.log.AppendLogInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.utils.DownloadingUtils;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.FileUtils;
import com.jalmero.televzr.utils.ReadableBytesUtils;
import com.jalmero.televzr.utils.RxSchedulers;
import com.jalmero.televzr.utils.VideoLinkUtils;

import dagger.android.DaggerService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingService extends DaggerService {
    @Inject
    DataBaseInteractor mDataBaseInteractor;
    @Inject
    TelevzrAnalytics mTelevzrAnalytics;

    @Inject
    AdInteractor mAdInteractor;

    @Inject
    AppendLogInteractor appendLogInteractor;

    @Inject
    SharedPreferencesInteractor mSharedPreferencesInteractor;

    /**
     * The item of the request queued last, set right after queuing and then replaced by the copy
     * the database returns. The download callbacks update and save this field rather than the item
     * they were built with, and onEvent patches it. It is null until the first download call in
     * this instance.
     */
    private ContentItem mContentItem;

    @Inject
    ContentInteractor mContentInteractor;

    /**
     * Built lazily by checkManager on the first download and kept for the life of the service, so
     * isDownloading and cancel see every request queued since.
     */
    private DownloadManager mDownloadManager;

    /**
     * The returned intent carries no extras; onStartCommand ignores its intent and reads all the
     * work from the database.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, DownloadingService.class);
        return intent;
    }

    /**
     * Binding is not supported; the service is only started.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * START_STICKY has the system recreate the service after it is killed, and the null intent it
     * may then get is harmless because the intent is never read. Each start re-reads the database,
     * so a start during a running download only queues work the manager is not already doing.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        findNewVideos();
        checkIfNeedToDownload();
        return START_STICKY;
    }

    private void findNewVideos() {
        // The event is posted sticky so that screens registering later still receive the count. A
        // count of zero posts nothing, and errors are dropped.
        mDataBaseInteractor.getNewVideosCount()
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribe(count -> {
                    if (count > 0) {
                        EventBus.getDefault().postSticky(new DownloadStartedEvent(count));
                    }
                }, EmptyAction.ERROR);
    }

    /**
     * An empty Maybe means nothing is left to download, so the service stops. An error is
     * swallowed and leaves the service running. The catch covers exceptions thrown while building
     * or subscribing the chain.
     */
    private void checkIfNeedToDownload() {
        try {
            mDataBaseInteractor.getNextContentItemToDownload()
                    .compose(RxSchedulers.applySchedulersMaybe())
                    .subscribe(this::download, EmptyAction.ERROR, this::stopSelf);
        } catch (Exception e) {
            stopSelf();
        }
    }

    private void handleFirstSavingEventAnalytics() {
        // blockingGet waits on the calling thread until the stored flag is read. Only while the
        // flag is still true are the two first-save events sent, once the flag has been written
        // back as false, so they go out once per install.
        boolean b = mSharedPreferencesInteractor.getBooleanActionByKey("FIRST_VIDEO_SAVING").blockingGet();
        if (b) {
            mSharedPreferencesInteractor.setBooleanActionByKey("FIRST_VIDEO_SAVING", false)
                    .compose(RxSchedulers.applySchedulersComletable())
                    .subscribe(() -> {
                        mTelevzrAnalytics.sendEventsAnalytics("transfer", "saving_first_video", "true");
                        mTelevzrAnalytics.sendEventsAnalytics("behavior", "firstdownload"+ App.getFirstLaunchBranch(), "true");
                    }, EmptyAction.ERROR);
        }
    }

    /**
     * Records a failed download. It zeroes the progress, sends a failure event keyed by the item's
     * source and the launch branch, and marks the item status 4. It then saves the item, posts it,
     * deletes its record and only after that delete completes looks for the next item. The text
     * argument is the value sent with the events and errMsg goes into the crash log only.
     */
    private void failToDownload(ContentItem contentItem, String text, String errMsg) {
        contentItem.setDownloadingProgress(0);
        if (contentItem.getItemCameFrom() == 3) {
            mTelevzrAnalytics.sendAmplitudeEventsAnalytics("download", "feed_download_failed", String.valueOf(text));
        } else {
            mTelevzrAnalytics.sendAmplitudeEventsAnalytics("download", TextUtils.isEmpty(App.getFirstLaunchBranch()) ? "download_failed" : "branch_download_failed", String.valueOf(text));
        }
        mTelevzrAnalytics.sendEventsAnalytics("download", "download_failed", String.valueOf(text));
        if (!TextUtils.isEmpty(App.getFirstLaunchBranch())) {
            Crashlytics.logException(new RuntimeException("branch_download_failed: " + errMsg));
        }
        // The branch is cleared on the first failure as well as on success, so only one download
        // per launch is reported under the branch event names.
        App.setFirstLaunchBranch("");
        contentItem.setContentStatus(4);

        // Items of source 0 keep whatever temp file exists; every other source has the one named
        // after the title removed.
        if (contentItem.getItemCameFrom() != 0) {
            FileUtils.checkTempFileIfDirectoryExistDelete(contentItem.getInfo().getTitle(), getApplicationContext());
        }
        mDataBaseInteractor.onDownloadingUpdateContentItem(contentItem)
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribe(content -> {
                    EventBus.getDefault().post(new DownloadingEvent(content));

                    // Feed items of source 3 are reset to status 1 with no files after the delete
                    // and posted a second time, so listeners see the item as not downloaded rather
                    // than as failed.
                    if (contentItem.getItemCameFrom() == 3) {
                        mDataBaseInteractor.deleteFeedItem(content)
                                .compose(RxSchedulers.applySchedulersComletable())
                                .subscribe(() -> {
                                    contentItem.setContentStatus(1);
                                    contentItem.setFiles(null);
                                    EventBus.getDefault().post(new DownloadingEvent(content));
                                    checkIfNeedToDownload();
                                }, EmptyAction.ERROR);

                    } else {
                        mDataBaseInteractor.deleteContentItem(content)
                                .compose(RxSchedulers.applySchedulersSingle())
                                .subscribe(aBoolean -> checkIfNeedToDownload(), EmptyAction.ERROR);

                    }

                }, EmptyAction.ERROR);
        // Runs at once, before the asynchronous save and delete above have finished.
        DownloadingUtils.updateTotalDownloading(contentItem);
    }

    /**
     * Starts the download of the item's first file. Items with no files fail with the text "null",
     * and links that fail the video check fail with "not video file". If the link is already being
     * downloaded, only a cancel (7) or pause (5) request is acted on and nothing new is queued.
     * Otherwise a request is built whose callbacks move the item through status 2 (started),
     * progress updates, and 3 (finished) or the failure path.
     */
    private void download(ContentItem contentItem) {
        handleFirstSavingEventAnalytics();
        checkManager();
        if (contentItem.getFiles() != null && !contentItem.getFiles().isEmpty()) {
            if(VideoLinkUtils.checkForVideo(contentItem.getFiles().get(0).getValue() , getApplicationContext())) {
                // A non-null current item means a request was queued earlier in this instance;
                // only then is the link checked against the manager's running downloads.
                if (mContentItem != null) {
                    if(mDownloadManager.isDownloading(contentItem.getFiles().get(0).getValue())) {
                        if (contentItem.getContentStatus() == 7) {
                            // Cancel downloading
                            handleCancelOrPause(contentItem);
                            return;
                        }
                        if (contentItem.getContentStatus() == 5) {
                            // Pause downloading
                            handleCancelOrPause(contentItem);
                            return;
                        }
                        // Already downloading under any other status: the running request is left
                        // alone and no duplicate is queued.
                        return;
                    }
                    // The link is not downloading here, so a pending cancel or pause is applied to
                    // the stored record. For items not of source 3, execution still goes on below
                    // and queues a new request for the same item.
                    if (contentItem.getItemCameFrom() != 3) {
                        handleNotDownloadingCancelOrPause(contentItem);
                    }
                }
                // The same path is rebuilt by handleCancelOrPause when a cancel deletes the
                // partial file, so both must come from destinationPath.
                String destPath = destinationPath(contentItem);

                String url = contentItem.getFiles().get(0).getValue();
                Log.d("DownloadService ", url);
                // Allows one retry and reports progress at most once per second. The callbacks
                // below run for this request only, but they read and write mContentItem, which is
                // set after add returns.
                DownloadRequest request = new DownloadRequest.Builder()
                        .url(url)
                        .retryTime(1)
                        .progressInterval(1, TimeUnit.SECONDS)
                        .priority(Priority.NORMAL)
                        .allowedNetworkTypes(0)
                        .destinationFilePath(destPath)
                        .downloadCallback(new DownloadCallback() {
                            @Override
                            public void onStart(int downloadId, long totalBytes) {
                                // The stored clipboard link is compared with this download's link,
                                // so the paste event is sent only when the download came from a
                                // link pasted from the clipboard.
                                String link = mSharedPreferencesInteractor.getActionByKey("CLIPBOARD_LINK").blockingGet();
                                if (!link.isEmpty() && link.equals(url)) {
                                    mTelevzrAnalytics.sendEventsAnalytics("behavior", "buffer_link_pasted", url);
                                    mTelevzrAnalytics.sendAmplitudeEventsAnalytics("behavior", "buffer_link_pasted", url);
                                }
                                mContentItem.setTotalSize(ReadableBytesUtils.humanReadableByteCount(totalBytes, true));
                                mContentItem.setDownloadedSize("0");
                                mContentItem.setDownloadingProgress(0);
                                mTelevzrAnalytics.sendEventsAnalytics("download", "startDetail",
                                        mContentItem.getFiles().get(0) == null ? "" : mContentItem.getFiles().get(0).getValue());

                                if (contentItem.getItemCameFrom() == 3) {
                                    mTelevzrAnalytics.sendAmplitudeEventsAnalytics("download",
                                            "feed_download_started",
                                            String.valueOf(mContentItem.getFiles().get(0).getValue()));
                                } else if (contentItem.isDownloadFromBrowser()) {
                                    mTelevzrAnalytics.sendAmplitudeEventsAnalytics("download",
                                            "in_app_browser_download_start",
                                            String.valueOf(mContentItem.getFiles().get(0).getValue()));
                                } else {
                                    mTelevzrAnalytics.sendAmplitudeEventsAnalytics("download", TextUtils.isEmpty(App.getFirstLaunchBranch()) ? "download_started" : "branch_download_started",
                                            String.valueOf(mContentItem.getFiles().get(0).getValue()));
                                }

                                // Status 2 marks the item as downloading. The save result, not the
                                // in-memory item, is what gets posted.
                                mContentItem.setContentStatus(2);
                                mDataBaseInteractor.onDownloadingUpdateContentItem(mContentItem)
                                        .compose(RxSchedulers.applySchedulersSingle())
                                        .subscribe(content -> EventBus.getDefault().post(new DownloadingEvent(content)), EmptyAction.ERROR);
                            }


                            @Override
                            public void onRetry(int downloadId) {
                            }

                            @Override
                            public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
                                int progress;
                                // A server that reports no total size gives totalBytes of 0, which
                                // would otherwise divide by zero. Multiplying by 100L keeps the
                                // product in long, so large files cannot overflow: 2,500,000 of
                                // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
                                if (totalBytes == 0) {
                                    progress = 0;
                                } else {
                                    progress = (int) (bytesWritten * 100L / totalBytes);
                                }
                                String totalSize =
                                        ReadableBytesUtils.humanReadableByteCount(totalBytes, true);
                                String downloaded =
                                        ReadableBytesUtils.humanReadableByteCount(bytesWritten, true);
                                mContentItem.setTotalSize(totalSize);
                                mContentItem.setDownloadedSize(downloaded);
                                mContentItem.setDownloadingProgress(progress);


                                // The save runs in the background without waiting, and the event
                                // is posted straight from the in-memory item, so the UI updates
                                // even if the save is slower or fails.
                                mDataBaseInteractor.updateContentItem(mContentItem)
                                        .compose(RxSchedulers.applySchedulersComletable())
                                        .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
                                EventBus.getDefault().post(new DownloadingEvent(mContentItem));
                            }

                            @Override
                            public void onSuccess(int downloadId, String filePath) {
                                // The downloaded size is copied from the total size so the display
                                // reads complete even if the last progress callback came before
                                // the final bytes.
                                mContentItem.setDownloadedPath(filePath);
                                mContentItem.setDownloadedSize(mContentItem.getTotalSize());
                                mContentItem.setDownloadingProgress(100);
                                // The duration is read from the file only when the item has none.
                                // Names ending in "avi" in any case, such as "clip.AVI", are
                                // skipped.
                                if (mContentItem.getInfo().getDuration() == 0 && !filePath.toLowerCase().endsWith("avi")) {
                                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                    try {
                                        Uri uri = Uri.fromFile(new File(mContentItem.getDownloadedPath()));
                                        retriever.setDataSource(getApplicationContext(), uri);
                                    } catch (RuntimeException ex) {
                                        Log.d("VideoPath", mContentItem.getDownloadedPath());
                                        // Fall back to reading the file through a descriptor
                                        try (FileInputStream inputStream = new FileInputStream(mContentItem.getDownloadedPath())) {
                                            retriever.setDataSource(inputStream.getFD());
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } catch (RuntimeException ex2) {
                                            ex2.printStackTrace();
                                        }
                                    }
                                    String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    // A null duration, such as one from a file with no duration
                                    // tag, becomes 0, so parseLong does not throw and the item
                                    // keeps a zero duration.
                                    if (time == null)
                                        time = "0";
                                    long timeInMillisec = Long.parseLong(time);
                                    try { retriever.release(); } catch (IOException ignored) { }
                                    mContentItem.getInfo().setDuration(timeInMillisec);
                                }
                                // With no thumbnail URL, the video file's own path stands in as
                                // the large thumbnail.
                                if (mContentItem.getInfo().getThumbBig() == null) {
                                    mContentItem.getInfo().setThumbBig(filePath);
                                }
                                mTelevzrAnalytics.sendEventsAnalytics("download", "finishedDetail",
                                        String.valueOf(mContentItem.getFiles().get(0).getValue()));
                                if (contentItem.getItemCameFrom() == 3) {
                                    mTelevzrAnalytics.sendAmplitudeEventsAnalytics("download", "feed_download_finished",
                                            String.valueOf(mContentItem.getFiles().get(0).getValue()));
                                } else if (contentItem.isDownloadFromBrowser()) {
                                    mTelevzrAnalytics.sendAmplitudeEventsAnalytics("download",
                                            "in_app_browser_download_finished",
                                            String.valueOf(mContentItem.getFiles().get(0).getValue()));
                                } else {
                                    mTelevzrAnalytics.sendAmplitudeEventsAnalytics("download",
                                            TextUtils.isEmpty(App.getFirstLaunchBranch())
                                                    ? "download_finished"
                                                    : "branch_download_finished",
                                            String.valueOf(mContentItem.getFiles().get(0).getValue()));
                                }
                                App.setFirstLaunchBranch("");
                                // Status 3 marks completion with the finish time. The next item is
                                // looked up only after this save completes, and the sticky post
                                // lets screens opened later see the last finished item.
                                mContentItem.setContentStatus(3);
                                mContentItem.setDownloadedAt(System.currentTimeMillis());
                                mDataBaseInteractor.onDownloadingUpdateContentItem(mContentItem)
                                        .compose(RxSchedulers.applySchedulersSingle())
                                        .subscribe(content -> {
                                            EventBus.getDefault().postSticky(new DownloadingEvent(content));
                                            checkIfNeedToDownload();
                                        }, EmptyAction.ERROR);
                                // Registers the new file with the system media scanner so it shows
                                // up in other media apps. No completion callback is needed.
                                MediaScannerConnection.scanFile(getApplicationContext(),
                                        new String[]{(filePath)},
                                        new String[]{"video/*"}, null);
                                DownloadingUtils.updateTotalDownloading(mContentItem);
                                mAdInteractor.incrementDownloadFinishedCount();
                            }

                            @Override
                            public void onFailure(int downloadId, int statusCode, String errMsg) {
                                // The failure is reported with the link as the event value and the
                                // library's message for the crash log.
                                failToDownload(mContentItem, mContentItem.getFiles().get(0).getValue(), errMsg);
                            }
                        }).build();
                // The id returned by add is stored on the item because cancel needs it later to
                // stop this request.
                int curr = mDownloadManager.add(request);
                contentItem.setDownloadId(curr);
                mContentItem = contentItem;
                mDataBaseInteractor.saveOrUpdateContentItem(contentItem)
                        .compose(RxSchedulers.applySchedulersSingle())
                        .subscribe(content -> {
                            // The saved copy replaces the item in the field, so later callbacks
                            // write back the database's version.
                            mContentItem = content;
                        }, EmptyAction.ERROR);
            } else {
                // The item is recorded as failed without queuing a request.
                failToDownload(contentItem, "not video file", "not video file");
            }
        } else {
            failToDownload(contentItem, "null", "null");
        }
    }

    /**
     * Applied only while the manager is still downloading the item's link, for status 7 (cancel)
     * and status 5 (pause). A cancel stops the request, deletes the record, lets the content
     * interactor refresh its copy and removes the partial file. In that case the next item is
     * looked up only after the delete. If the link is no longer downloading, a cancel just deletes
     * the record and does not look for a next item.
     */
    private void handleCancelOrPause(ContentItem contentItem) {
        if (mContentItem != null) {
            if (contentItem.getContentStatus() == 7) {
                if (mDownloadManager.isDownloading(contentItem.getFiles().get(0).getValue())) {
                    mDownloadManager.cancel(contentItem.getDownloadId());
                    if (contentItem.getItemCameFrom() == 3) {
                        mDataBaseInteractor.deleteFeedItem(contentItem)
                                .compose(RxSchedulers.applySchedulersComletable())
                                .subscribe(() -> {
                                    contentItem.setContentStatus(1);
                                    contentItem.setFiles(null);
                                    EventBus.getDefault().post(new DownloadingEvent(contentItem));
                                    checkIfNeedToDownload();
                                }, EmptyAction.ERROR);

                    } else {
                        mDataBaseInteractor.deleteContentItem(contentItem)
                                .compose(RxSchedulers.applySchedulersSingle())
                                .subscribe(aBoolean -> checkIfNeedToDownload(), EmptyAction.ERROR);

                    }
                    mContentInteractor.updateContentItemAfterDelete(contentItem)
                            .compose(RxSchedulers.applySchedulersObservable())
                            .subscribe(EmptyAction.NEXT, EmptyAction.ERROR, EmptyAction.COMPLETE);

                    // The partial file is found by rebuilding the same path download used, so both
                    // must agree on the title and extension rules.
                    FileUtils.checkIfTempDirectoryExistDelete(destinationPath(contentItem));
                } else {
                    if (contentItem.getItemCameFrom() == 3) {
                        mDataBaseInteractor.deleteFeedItem(contentItem)
                                .compose(RxSchedulers.applySchedulersComletable())
                                .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
                    } else {
                        mDataBaseInteractor.deleteContentItem(contentItem)
                                .compose(RxSchedulers.applySchedulersSingle())
                                .subscribe(EmptyAction.NEXT, EmptyAction.ERROR);
                    }
                }
                DownloadingUtils.updateTotalDownloading(contentItem);
            } else if (contentItem.getContentStatus() == 5) {
                if (mDownloadManager.isDownloading(contentItem.getFiles().get(0).getValue())) {
                    mDownloadManager.cancel(contentItem.getDownloadId());
                    // The pause is stored for mContentItem, the item of the last queued request,
                    // not for the item passed in. The next item is looked up only after that save
                    // returns.
                    mDataBaseInteractor.onPauseUpdateContentItem(mContentItem)
                            .compose(RxSchedulers.applySchedulersSingle())
                            .subscribe(item -> {
                                checkIfNeedToDownload();
                                mContentInteractor.updateContentItemAfterDelete(item)
                                        .compose(RxSchedulers.applySchedulersObservable())
                                        .subscribe(EmptyAction.NEXT, EmptyAction.ERROR, EmptyAction.COMPLETE);
                            }, EmptyAction.ERROR);
                }
                DownloadingUtils.updateTotalDownloading(contentItem);
            }
        }
    }

    /**
     * The file a download of this item is written to, and the one a cancel deletes: the title
     * with ".mp4" for source 3, else with the extension of the item's type ("video/webm" gives
     * ".webm") or of the link's last path segment (none if that has no dot).
     */
    private static String destinationPath(ContentItem contentItem) {
        // The directory path comes from FileUtils, which creates the directory if it is missing
        // before the file name is appended.
        String destPath = FileUtils.createDirectoryIfNeeded();
        String title = toFileName(contentItem.getInfo().getTitle());

        if (contentItem.getItemCameFrom() == 3) {
            destPath += File.separator + title + ".mp4";
        } else {
            if (contentItem.getType() != null && contentItem.getType().contains("/")) {
                int typeStart = contentItem.getType().lastIndexOf("/");
                String type = contentItem.getType().substring(typeStart, contentItem.getType().length()).replace("/", ".");
                destPath += File.separator + title + type;
            } else {
                String url = contentItem.getFiles().get(0).getValue();
                int typeStart = url.lastIndexOf(".");
                String type = typeStart > url.lastIndexOf("/") ? url.substring(typeStart, url.length()) : "";
                destPath += File.separator + title + type;
            }
        }
        return destPath;
    }

    /**
     * Swaps forward and back slashes for underscores so a title cannot add directory levels to the
     * path, for example "a/b\c" becomes "a_b_c". A null title returns null, and string
     * concatenation in destinationPath then writes it as the text "null".
     */
    private static String toFileName(String title) {
        if (title == null) {
            return null;
        }
        return title.replaceAll("/", "_").replaceAll("[\\\\]", "_");
    }

    /**
     * Handles an item whose link the manager is not downloading, so there is nothing to cancel.
     * Items of source 3 have their record deleted whatever their status. Other items are deleted
     * on status 7, stored as paused on status 5, and left unchanged otherwise. No next item is
     * looked up from here.
     */
    private void handleNotDownloadingCancelOrPause(ContentItem contentItem) {
        if (mContentItem != null) {
            if (contentItem.getItemCameFrom() == 3) {
                mDataBaseInteractor.deleteFeedItem(contentItem)
                        .compose(RxSchedulers.applySchedulersComletable())
                        .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
                DownloadingUtils.updateTotalDownloading(contentItem);
            } else {
                if (contentItem.getContentStatus() == 7) {
                    mDataBaseInteractor.deleteContentItem(contentItem)
                            .compose(RxSchedulers.applySchedulersSingle())
                            .subscribe(EmptyAction.NEXT, EmptyAction.ERROR);
                    DownloadingUtils.updateTotalDownloading(contentItem);
                } else if (contentItem.getContentStatus() == 5) {
                    mDataBaseInteractor.onPauseUpdateContentItem(contentItem)
                            .compose(RxSchedulers.applySchedulersSingle())
                            .subscribe(EmptyAction.NEXT, EmptyAction.ERROR);
                    DownloadingUtils.updateTotalDownloading(contentItem);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("DownloadingService", "onCreate");
        // Registration lets onEvent receive updates, and it must be undone in onDestroy so the bus
        // does not keep a destroyed service.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        Log.d("DownloadingService", "onDestroy");
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the new flag of the current item in step with changes made elsewhere, so the copy the
     * download callbacks keep saving carries the latest value. Events for other items are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentItemIsNewUpdated event) {
        String primaryKey = event.getPrimaryKey();
        if (mContentItem != null && mContentItem.getPrimaryKey().equals(primaryKey)) {
            mContentItem.setNew(event.isNew());
        }
    }

    private void checkManager() {
        if (mDownloadManager == null) {
            // A pool of one thread runs one request at a time, so the manager holds the others
            // queued until it finishes.
            mDownloadManager = new DownloadManager.Builder().context(this)
                    .downloader(OkHttpDownloader.create())
                    .threadPoolSize(1)
                    .build();
        }
    }
}
