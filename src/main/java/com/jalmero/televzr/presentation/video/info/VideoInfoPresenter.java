/*
 * Drives a video detail and player screen. On attach it loads the current content item and
 * refreshes it from the local database, then either shows it with its playlist or first fetches a
 * playable link through the media interactor. View callbacks for play, download, pause, cancel,
 * delete and next/previous run as RxJava chains through the permission, database and content
 * interactors, and their results go back to the view. Downloads are started by launching
 * DownloadingService again after each database change. The current item, the playlist and the
 * position in it are shared by the attach path, the playlist navigation and deletion.
 */
package com.jalmero.televzr.presentation.video.info;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalmero.televzr.App;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.content.StringModelRealm;
import com.jalmero.televzr.data.model.event.DownloadingEvent;
import com.jalmero.televzr.data.model.event.VideoDeletedEvent;
import com.jalmero.televzr.domain.ad.AdInteractor;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.media.MediaInteractor;
import com.jalmero.televzr.domain.permission.FileReadWritePermissionInteractor;
import com.jalmero.televzr.domain.settings.SettingsInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.base.BasePresenter;
import com.jalmero.televzr.presentation.common.DefaultErrorHandler;
import com.jalmero.televzr.presentation.service.DownloadingService;
import com.jalmero.televzr.presentation.video.info.common.VideoOrientationCallback;
import com.jalmero.televzr.utils.ConnectionUtils;
import com.jalmero.televzr.utils.DownloadingUtils;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.FileUtils;
import com.jalmero.televzr.utils.RxSchedulers;
import com.jalmero.televzr.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmList;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance is both the presenter for the view and the listener for the view's events, so
 * lifecycle calls and UI callbacks all read and change the same fields.
 */
public class VideoInfoPresenter implements BasePresenter<VideoInfoContract.View>, VideoInfoContract.EventListener {

    /**
     * The play and download codes are 0 and 1 in both pairs. The after-purchase pair picks the
     * branch in checkPurchase, and the without-connection pair is passed to
     * showMessageVideoIsNotAvailable.
     */
    static final int ACTION_AFTER_PURCHASE_PLAY_VIDEO = 0;
    static final int ACTION_AFTER_PURCHASE_DOWNLOAD_VIDEO = 1;
    private static final int ACTION_DOWNLOAD_WITHOUT_CONNECTION = 1;
    static final int ACTION_PLAY_WITHOUT_CONNECTION = 0;
    /**
     * Filled in asynchronously from the settings interactor in attachView, so it holds false until
     * that Single succeeds.
     */
    private boolean mHasToOpenPurchaseScreen;
    private Context mContext;
    private DefaultErrorHandler mErrorHandler;
    private VideoInfoContract.View mView;
    private ContentInteractor mContentInteractor;
    private TelevzrAnalytics mTelevzrAnalytics;
    private SettingsInteractor mSettingsInteractor;
    private SharedPreferencesInteractor mSharedPreferencesInteractor;
    private FileReadWritePermissionInteractor mFileReadWritePermissionInteractor;
    private DataBaseInteractor mDataBaseInteractor;
    private CompositeDisposable mDisposables;
    /**
     * Holds the first file value of the item most recently passed to downloadItem. The size-check
     * subscriber reads this field when it fires, not when the check was started.
     */
    private String linkToVideo = "";
    /**
     * Keeps its previous value when the item being removed has a null downloaded path.
     */
    private String downloadedPath = "";
    private VideoInfoContract.EventDelegate mEventDelegate;
    /**
     * Filled by loadPlaylist and used by next, previous and delete. It stays null on the
     * loadVideoInfo path, and while it is null the navigation calls do nothing.
     */
    private List<ContentItem> mPlaylist;
    private ContentItem item;
    /**
     * A value of -1 means the current item has not been found in the playlist. findCurrentPosition
     * sets it, and the navigation methods wrap it around the list bounds.
     */
    private int currentPosition = -1;
    private AdInteractor mAdInteractor;
    private MediaInteractor mMediaInteractor;

    /**
     * Stores the injected collaborators only. No subscription starts until attachView.
     */
    @Inject
    VideoInfoPresenter(ContentInteractor contentInteractor,
                       FileReadWritePermissionInteractor fileReadWritePermissionInteractor,
                       Context context, VideoInfoContract.EventDelegate eventDelegate,
                       DefaultErrorHandler defaultErrorHandler, TelevzrAnalytics televzrAnalytics,
                       SettingsInteractor settingsInteractor,
                       SharedPreferencesInteractor sharedPreferencesInteractor,
                       DataBaseInteractor dataBaseInteractor, MediaInteractor mediaInteractor,
                       AdInteractor adInteractor) {
        mContentInteractor = contentInteractor;
        mContext = context;
        mErrorHandler = defaultErrorHandler;
        mTelevzrAnalytics = televzrAnalytics;
        mSettingsInteractor = settingsInteractor;
        mSharedPreferencesInteractor = sharedPreferencesInteractor;
        mFileReadWritePermissionInteractor = fileReadWritePermissionInteractor;
        mDataBaseInteractor = dataBaseInteractor;
        mEventDelegate = eventDelegate;
        mAdInteractor = adInteractor;
        mMediaInteractor = mediaInteractor;
    }

    @Override
    public void attachView(VideoInfoContract.View view) {
        // The view must be assigned before loading the item, because that chain's subscriber calls
        // mView.
        mView = view;
        setContentItemOrFromDBOnScreen();
        // Registered with RxUtils.manage under this presenter, so detachView releases it together
        // with the other managed chains.
        RxUtils.manage(this, mSettingsInteractor.hasToShowPurchaseScreen()
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribe(aBoolean -> {
                    mHasToOpenPurchaseScreen = aBoolean;
                }, EmptyAction.ERROR));
    }

    @Override
    public void detachView() {
        // Releases only the subscriptions registered with RxUtils.manage(this, ...). The socket
        // subscription lives in its own CompositeDisposable and is released by
        // unSubscribeFromSocket.
        RxUtils.unsubscribe(this);
    }

    @Override
    public void openVideo(String url, String localPath) {
        Log.d("test", "url " + url);
        Log.d("test", "localPath " + localPath);
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the error
        // toast. localPath is only logged here.
        if(!TextUtils.isEmpty(url)) {
            // The item is passed as null, which the play branch of checkPurchase never reads.
            checkPurchase(url, ACTION_PLAY_WITHOUT_CONNECTION, null);
        } else {
            mView.showErrorToast();
        }
    }

    @Override
    public void onBackClick() {
        mView.goBack();
    }

    @Override
    public void onCrossClick() {
        Log.d("test", "on cross clicked");
    }

    @Override
    public void onDeleteDownloadClick(ContentItem item) {
        // The service is started only after the database cancel completes, so it runs against the
        // updated record.
        mDataBaseInteractor.cancelDownloadContentItem(item)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(() -> {
                    mContext.startService(DownloadingService.getIntent(mContext));
                }, EmptyAction.ERROR);
    }

    @Override
    public void onPauseDownloadClick(ContentItem item) {
        // Same pattern as cancelling: pause in the database first, then start the downloading
        // service.
        mDataBaseInteractor.pauseDownloadContentItem(item)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(() -> {
                    mContext.startService(DownloadingService.getIntent(mContext));
                }, EmptyAction.ERROR);
    }

    @Override
    public void onEmptyBottomViewOrCancelClick() {

    }

    @Override
    public void downloadItem(ContentItem item) {
        // A null item is ignored without any message to the view.
        if (item != null) {
            // The download goes ahead only when the device status is not 1 and a connection is
            // available. Otherwise the view gets the download-without-connection code.
            if (item.getContentDeviceStatus() != 1 && ConnectionUtils.isConnectionAvailable(mContext)) {
                // The first file's value becomes the link. With no files, linkToVideo keeps
                // whatever an earlier call left in it.
                if(item.getFiles()!=null && item.getFiles().size()>0){
                    linkToVideo = item.getFiles().get(0).getValue();
                }
                // The size check is a Maybe. On success it continues to checkPurchase, on error
                // the error handler turns the throwable into a toast, and on empty it just
                // completes. doFinally hides the progress after any of the three outcomes.
                DownloadingUtils.downloadingSizeChecker(item, mContext)
                        .compose(RxSchedulers.applySchedulersMaybe())
                        .doOnSubscribe(subscription -> {
                            mView.showLoadingProgress();
                        })
                        .doFinally(() -> {
                            mView.hideLoadingProgress();
                        })
                        .subscribe(contentItem -> {
                            // The original item is forwarded, not the contentItem emitted by the
                            // size checker.
                            checkPurchase(linkToVideo, ACTION_AFTER_PURCHASE_DOWNLOAD_VIDEO, item);
                        }, throwable -> {
                            mErrorHandler.handleError(throwable, (message, stringRes) -> {
                                mView.showToastMessage(message, stringRes, true);
                            });
                        }, EmptyAction.COMPLETE);
            } else {
                mView.showMessageVideoIsNotAvailable(ACTION_DOWNLOAD_WITHOUT_CONNECTION);
            }
        }
    }

    @Override
    public void onRemoveOfflineCopyClick(ContentItem item) {
        if (item != null) {
            if (item.getDownloadedPath() != null) {
                downloadedPath = item.getDownloadedPath();
            }
            // The file is deleted only after permission is granted and the database record is
            // deleted. The refreshed item then decides the screen: status 11 closes it, and any
            // other status redraws it.
            mFileReadWritePermissionInteractor.asSingle()
                    .compose(RxSchedulers.applySchedulersSingle()).subscribe(aBoolean -> {
                if (aBoolean) {
                    RxUtils.manage(this, mDataBaseInteractor.deleteContentItem(item)
                            .compose(RxSchedulers.applySchedulersSingle())
                            .subscribe(aBoolean1 -> {
                                // Reads the downloadedPath field captured above, so a null path on
                                // this item reuses the previous path.
                                boolean b = FileUtils.checkIfDirectoryExistDelete(downloadedPath, mContext);
                                mView.fileDeleted(b);
                                RxUtils.manage(this, mContentInteractor.updateContentItemAfterDelete(item)
                                        .compose(RxSchedulers.applySchedulersObservable())
                                        .subscribe(contentItem -> {
                                            if (contentItem.getContentStatus() == 11) {
                                                mView.goBack();
                                            } else {
                                                mView.setItem(contentItem);
                                            }
                                        }, EmptyAction.ERROR, EmptyAction.COMPLETE));
                            }, EmptyAction.ERROR));
                }
            }, EmptyAction.ERROR);
        }
    }

    @Override
    public void backToPreview() {
        // The close event is recorded before the view navigates back.
        sendAnalytics("player", "close", "true");
        mView.backToPreview();
    }

    @Override
    public void rotateScreen(int orientation, boolean isPlaying) {
        mEventDelegate.setScreenOrientation(orientation, isPlaying);
    }

    @Override
    public void sendAnalytics(String category, String action, String label) {
        mTelevzrAnalytics.sendEventsAnalytics(category, action, label);
    }

    @Override
    public void sendAmplitudeAnalytics(String category, String action, String label) {
        mTelevzrAnalytics.sendAmplitudeEventsAnalytics(category, action, label);
    }

    @Override
    public void closeApp() {
        mEventDelegate.exitApplication();
    }

    /**
     * Both preference reads block the calling thread through blockingGet. An empty saved link
     * means no first link has been recorded yet. Action codes other than 0 and 1 do nothing.
     */
    void checkPurchase(String linkToVideo, int actionAfterPurchase, ContentItem item) {
        String savedLink = mSharedPreferencesInteractor
                .getActionByKey("LINK_TO_FIRST_VIDEO_FOR_PURCHASE")
                .blockingGet();
        boolean isThereNotLinkSaved = savedLink.isEmpty();
        boolean playOrPurchase = mSharedPreferencesInteractor.getBooleanActionByKey("START_VIDEO_OR_OPEN_PURCHASE")
                .blockingGet();
        if (actionAfterPurchase == ACTION_AFTER_PURCHASE_DOWNLOAD_VIDEO) {
            downloadItemAfterPurchase(isThereNotLinkSaved, item);
        } else if (actionAfterPurchase == ACTION_AFTER_PURCHASE_PLAY_VIDEO) {
            playVideo(isThereNotLinkSaved, linkToVideo);
        }
    }

    /**
     * The view always starts playback. The link is stored as the first played link only if none
     * was saved and this link is non-empty, so saved "" with link "a" stores "a", while saved "b"
     * stores nothing.
     */
    void playVideo(boolean isThereNotLinkSaved, String linkToVideo) {
        mView.play();
        if (isThereNotLinkSaved && !TextUtils.isEmpty(linkToVideo)){
            setFirstPlayedLink(linkToVideo);
        }
    }

    /**
     * Repeats the device-status and connection check because this method can be reached separately
     * from downloadItem. It needs a non-null item, since getFiles is called on it.
     */
    void downloadItemAfterPurchase(boolean isThereNotLinkSaved, ContentItem item) {
        String linkToVideo = "";
        if(item.getFiles()!=null && item.getFiles().size()>0){
            linkToVideo = item.getFiles().get(0).getValue();
        }
        if (item.getContentDeviceStatus() != 1 && ConnectionUtils.isConnectionAvailable(mContext)) {
            mFileReadWritePermissionInteractor.asSingle()
                    .compose(RxSchedulers.applySchedulersSingle())
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            // The item is saved before the service starts, so the service can find
                            // it. The download counter is incremented on every successful save.
                            mDataBaseInteractor.saveOrUpdateContentItem(item)
                                    .compose(RxSchedulers.applySchedulersSingle())
                                    .subscribe(contentItem -> {
                                        mAdInteractor.incrementDownloadedVideosCount();
                                        if (mAdInteractor.isNeedShowAdForDownloads()) {
                                        }
                                        mContext.startService(DownloadingService.getIntent(mContext));
                                        mView.setItem(contentItem);
                                    }, EmptyAction.ERROR);
                        }
                    }, EmptyAction.ERROR);
        } else {
            mView.showMessageVideoIsNotAvailable(ACTION_DOWNLOAD_WITHOUT_CONNECTION);
        }

        // Runs right after the asynchronous chain is started and whatever its outcome, including
        // the no-connection branch. The link is therefore recorded even when no download starts.
        if (isThereNotLinkSaved && !TextUtils.isEmpty(linkToVideo)) {
            setFirstPlayedLink(linkToVideo);
        }
    }

    /**
     * Takes each emitted list of updated items, flattens it and keeps only items equal to the
     * view's current item. Each kept item is replaced by its database version through a blocking
     * read and then handed to the view. Every call creates a new CompositeDisposable.
     */
    void subscribeToSocket() {
        Log.d("test", "subscribe to socket");
        mDisposables = new CompositeDisposable();
        mDisposables.add(mContentInteractor.subscribeToUpdatingContentItems("")
                .flatMap(Observable::fromIterable)
                .filter(contentItem -> contentItem.equals(mView.getCurrentContentItem()))
                .map(contentItem -> mDataBaseInteractor.updateItemFromBD(contentItem).blockingGet())
                .compose(RxSchedulers.applySchedulersObservable())
                .subscribe(item -> {
                    mView.setItem(item);
                }, EmptyAction.ERROR, EmptyAction.COMPLETE));
    }

    void unSubscribeFromSocket() {
        // The null check lets this run before any subscribe call or more than once. Clearing the
        // field marks that nothing is active.
        if (mDisposables != null) {
            mDisposables.dispose();
            mDisposables = null;
        }
    }

    /**
     * The came-from codes 0, 1 and 2 pick the action name, and any other code sends nothing. For
     * codes 0 to 2 the item must have at least one file, because the label is its first file
     * value. Both analytics back ends get the same event.
     */
    void sendVideoPlayAnalytics(ContentItem contentItem) {
        if (contentItem.getItemCameFrom() == 0) {
            sendAnalytics("download",
                    "openedSyncVideos",
                    String.valueOf(contentItem.getFiles().get(0).getValue()));
            sendAmplitudeAnalytics("download",
                    "openedSyncVideos",
                    String.valueOf(contentItem.getFiles().get(0).getValue()));
        } else if (contentItem.getItemCameFrom() == 1) {
            sendAnalytics("download",
                    "openedDownloadedVideos",
                    String.valueOf(contentItem.getFiles().get(0).getValue()));
            sendAmplitudeAnalytics("download",
                    "openedDownloadedVideos",
                    String.valueOf(contentItem.getFiles().get(0).getValue()));
        } else if (contentItem.getItemCameFrom() == 2) {
            sendAnalytics("download",
                    "openedLocalVideos",
                    String.valueOf(contentItem.getFiles().get(0).getValue()));
            sendAmplitudeAnalytics("download",
                    "openedLocalVideos",
                    String.valueOf(contentItem.getFiles().get(0).getValue()));
        }
    }

    void setOrientationListener(VideoOrientationCallback videoOrientationCallback) {
        mEventDelegate.setOrientationListener(videoOrientationCallback);
    }

    void updateContentItem(ContentItem item) {
        // Fire-and-forget write. Completion and errors go to the shared EmptyAction handlers, and
        // the subscription is not managed.
        mDataBaseInteractor.updateContentItem(item)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
    }

    boolean hasToPlayInBackground() {
        // Blocking read that falls back to false when the key is unset. isPlayInBg reads the same
        // key the same way.
        return mSharedPreferencesInteractor.getBooleanActionByKey("PLAY_IN_BACKGROUND", false).blockingGet();
    }

    /**
     * Stores the link asynchronously, then reads the first-video flag synchronously. The
     * first-video events are sent only after the flag has been cleared. Calls made after that
     * clear completes read false, so the events go out once per flag reset.
     */
    private void setFirstPlayedLink(String linkToVideo){
        mSharedPreferencesInteractor.setActionWithKey("LINK_TO_FIRST_VIDEO_FOR_PURCHASE",
                linkToVideo)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
        boolean b = mSharedPreferencesInteractor
                .getBooleanActionByKey("FIRST_VIDEO_PLAYING").blockingGet();
        if (b) {
            mSharedPreferencesInteractor
                    .setBooleanActionByKey("FIRST_VIDEO_PLAYING", false)
                    .compose(RxSchedulers.applySchedulersComletable())
                    .subscribe(() -> {
                        sendAnalytics("transfer", "playing_first_video", "true");
                        sendAmplitudeAnalytics("transfer", "playing_first_video", "true");
                        sendAnalytics("behavior",
                                "firstTimeMediatekaUsed" + App.getFirstLaunchBranch(), "videoOpened");
                    }, EmptyAction.ERROR);
        }
    }

    private void setContentItemOrFromDBOnScreen() {
        // The item from the content interactor is swapped for its database copy through a blocking
        // read inside map, so the view gets the stored state, such as download status and path.
        RxUtils.manage(this, mContentInteractor.getContentItem()
                .map(contentItem -> mDataBaseInteractor.updateItemFromBD(contentItem).blockingGet())
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribe(contentItem -> {
                    // Items with came-from code 3 and no files need a link fetched before they can
                    // be shown. Every other item is shown at once.
                    if (contentItem.getItemCameFrom() == 3
                            && (contentItem.getFiles() == null || contentItem.getFiles().isEmpty())) {
                        loadVideoInfo(contentItem);
                    } else {
                        mView.setItem(contentItem);
                        // item must be set before loadPlaylist, because findCurrentPosition
                        // compares playlist keys with item's primary key.
                        item = contentItem;
                        loadPlaylist();
                    }
                }, EmptyAction.ERROR));
    }

    private void loadVideoInfo(ContentItem contentItem) {
        // The title is shown straight away, while the link is fetched behind the getting-link
        // indicator.
        mView.updateVideoTitle(contentItem.getInfo().getTitle());
        RxUtils.manage(this, mMediaInteractor.getVideoById(contentItem.getPrimaryKey())
                .flatMapCompletable(video -> {
                    RealmList<StringModelRealm> list = new RealmList<>();
                    list.add(new StringModelRealm(video.getLink()));
                    contentItem.setFiles(list);
                    return mDataBaseInteractor.updateContentItemCameFromFeed(contentItem);
                })
                .doOnSubscribe(d -> mView.showGettingLink(true))
                .doFinally(() -> mView.showGettingLink(false))
                .subscribe(() -> {
                    mView.setItem(contentItem);
                    item = contentItem;
                    // This path never calls loadPlaylist. The view is told the playlist is loaded,
                    // but mPlaylist stays null.
                    mView.setPlaylistLoaded(true);
                    mView.play();
                    // An item with status 1 goes into the normal download flow as soon as playback
                    // starts.
                    if (contentItem.getContentStatus() == 1) {
                        downloadItem(contentItem);
                    }
                }, EmptyAction.ERROR));
    }

    @Override
    public boolean isPlayInBg() {
        return mSharedPreferencesInteractor.getBooleanActionByKey("PLAY_IN_BACKGROUND", false).blockingGet();
    }

    @Override
    public void setPlayInBg(boolean checked) {
        // Asynchronous write. A read issued right after it may still see the old value.
        mSharedPreferencesInteractor.setBooleanActionByKey("PLAY_IN_BACKGROUND", checked)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
    }

    @Override
    public void setOrientationEnabled(boolean enabled) {
        mEventDelegate.setOrientationChangeEnabled(enabled);
    }

    @Override
    public void openShareDialog(ContentItem item) {
        mEventDelegate.openShareDialog(item);
    }

    @Override
    public void playNextVideo() {
        // The watch time is saved for the outgoing item before the position changes.
        mView.saveWatchTime();
        if (mPlaylist != null) {
            // Wraps past the end: with size 3, position 2 becomes 3 and resets to 0. An unfound
            // position of -1 becomes 0.
            if (++currentPosition >= mPlaylist.size())
                currentPosition = 0;
            item = mPlaylist.get(currentPosition);
            mView.setItem(item);
            mView.playNextPreviousVideo(item);
        }
    }

    @Override
    public void playPreviousVideo() {
        mView.saveWatchTime();
        if (mPlaylist != null) {
            // Wraps below zero to the last index: with size 3, position 0 becomes -1 and resets to
            // 2. The upper check handles a position left out of range after the list shrank.
            if (--currentPosition <= -1 || currentPosition >= mPlaylist.size())
                currentPosition = mPlaylist.size() - 1;
            item = mPlaylist.get(currentPosition);
            mView.setItem(item);
            mView.playNextPreviousVideo(item);
        }
    }

    @Override
    public void saveVideoToGallery(ContentItem contentItem) {
        mEventDelegate.saveVideoToGallery(contentItem);
    }

    @Override
    public void deleteItem(ContentItem contentItem) {
        // The database record is deleted only after permission is granted. The file is deleted
        // only after the record is gone, and the toast reports whether that file deletion worked.
        mFileReadWritePermissionInteractor.asSingle()
                .compose(RxSchedulers.applySchedulersSingle()).subscribe(aBoolean -> {
            if (aBoolean) {
                RxUtils.manage(this, mDataBaseInteractor.deleteContentItem(contentItem)
                        .compose(RxSchedulers.applySchedulersSingle())
                        .subscribe(aBoolean1 -> {
                            boolean b = FileUtils.checkIfDirectoryExistDelete(contentItem.getDownloadedPath(), mContext);
                            mView.showToastMessage("", b ? R.string.deleted_successfully : R.string.something_went_wrong, false);
                            RxUtils.manage(this, mContentInteractor.updateContentItemAfterDelete(contentItem)
                                    .compose(RxSchedulers.applySchedulersObservable())
                                    .subscribe(contentItem1 -> {
                                        // Removes the entry at currentPosition, so the same index
                                        // now points at the next entry. With 4 items at position
                                        // 3, removing it leaves size 3 with position 3, which
                                        // resets to 0.
                                        if (mPlaylist != null && currentPosition >= 0) {
                                            mPlaylist.remove(currentPosition);
                                        }
                                        // Sticky, so subscribers that register later still receive
                                        // the deletion.
                                        EventBus.getDefault().postSticky(new VideoDeletedEvent(contentItem));
                                        // Playback moves to another entry only when at least two
                                        // items remain. One item or none closes the screen.
                                        if (mPlaylist != null && mPlaylist.size() > 1) {
                                            if (currentPosition == mPlaylist.size() || currentPosition < 0)
                                                currentPosition = 0;
                                            this.item = mPlaylist.get(currentPosition);
                                            mView.setItem(this.item);
                                            mView.playNextPreviousVideo(this.item);
                                        } else {
                                            mView.goBack();
                                        }
                                    }, EmptyAction.ERROR, EmptyAction.COMPLETE));
                        }, EmptyAction.ERROR));
            }
        }, EmptyAction.ERROR);
    }

    @Override
    public void cancelDownloading(ContentItem contentItem) {
        // Status 3 takes a local cleanup path. Any other status cancels through the database and
        // restarts the downloading service.
        if(contentItem.getContentStatus() == 3){

            // The feed record deletion runs asynchronously. The code below, including
            // exitApplication, does not wait for it.
            RxUtils.manage(this, mDataBaseInteractor.deleteFeedItem(contentItem)
                    .compose(RxSchedulers.applySchedulersComletable())
                    .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR));

            // Resets status and files on the in-memory object before posting it, so sticky
            // subscribers see the reset state.
            contentItem.setContentStatus(1);
            contentItem.setFiles(null);
            EventBus.getDefault().postSticky(new DownloadingEvent(contentItem));
            String destPath = FileUtils.createDirectoryIfNeeded();
            String title = contentItem.getInfo().getTitle();
            // Deletes the temp file named after the title in the download directory. For example,
            // title "Clip" gives destPath + "/Clip.mp4" when the separator is "/".
            FileUtils.checkIfTempDirectoryExistDelete(destPath + File.separator + title + ".mp4");
            mEventDelegate.exitApplication();

        }else {

            // Here the app exits only after the cancel has completed and the service has been
            // started.
            RxUtils.manage(this, mDataBaseInteractor.cancelDownloadFeedItem(contentItem)
                    .compose(RxSchedulers.applySchedulersComletable())
                    .subscribe(() -> {
                        mContext.startService(DownloadingService.getIntent(mContext));
                        mEventDelegate.exitApplication();
                    }, EmptyAction.ERROR));

        }
    }

    private void loadPlaylist(){
        RxUtils.manage(this, mContentInteractor.getPlayList()
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribe(contentItems -> {
                    // The position is searched only when the list is non-null. The view receives
                    // the list either way, even when it is null.
                    mPlaylist = contentItems;
                    if (mPlaylist != null) {
                        findCurrentPosition();
                    }
                    mView.setPlaylist(contentItems);
                }, EmptyAction.ERROR));
    }

    /**
     * Linear search by primary key that stops at the first match. If nothing matches,
     * currentPosition keeps its earlier value, which starts at -1. item must be non-null when this
     * runs.
     */
    private void findCurrentPosition() {
        for (int i = 0; i < mPlaylist.size(); i++) {
            if (mPlaylist.get(i).getPrimaryKey().equals(item.getPrimaryKey())) {
                currentPosition = i;
                break;
            }
        }
    }
}
