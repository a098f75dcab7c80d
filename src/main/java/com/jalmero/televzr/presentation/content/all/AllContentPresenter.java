/*
 * Presents the "all content" list: the view reports user actions here, and the presenter turns
 * them into chains on the content, database, preference, permission and ad interactors, then
 * reports back through the view or the event delegate. Most chains run through RxSchedulers
 * transformers and are registered with RxUtils.manage so that detachView can dispose them
 * together. attachView must run first, because it stores the view and registers this presenter as
 * the delegate's listener. Banner choices and the rate-banner step live in shared preferences, and
 * banner changes are announced by posting a BannerViewsEvent on the default EventBus.
 */
package com.jalmero.televzr.presentation.content.all;

import android.content.Context;
import android.util.Log;

import com.jalmero.televzr.App;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.event.BannerViewsEvent;
import com.jalmero.televzr.domain.ad.AdInteractor;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.permission.FileReadWritePermissionInteractor;
import com.jalmero.televzr.domain.settings.SettingsInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.base.BasePresenter;
import com.jalmero.televzr.presentation.common.DefaultErrorHandler;
import com.jalmero.televzr.presentation.service.DownloadingService;
import com.jalmero.televzr.utils.ConnectionUtils;
import com.jalmero.televzr.utils.DownloadingUtils;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.FileUtils;
import com.jalmero.televzr.utils.RxSchedulers;
import com.jalmero.televzr.utils.RxUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AllContentPresenter implements BasePresenter<AllContentContract.View>, AllContentContract.EventListener {
    /**
     * Values of whichBanner in manageBanner; the same integers are compared there, so they must
     * stay distinct from each other.
     */
    private static final int LOGIN_VIEW = 1;
    private static final int LOCAL_VIDEO_VIEW = 2;
    /**
     * Passed to checkPurchase as the action that follows a purchase check when a download starts.
     */
    private static final int DOWNLOAD_VIDEO = 2;
    private static final int DIRECT_DOWNLOAD_INFO_VIEW = 3;

    private AllContentContract.View mView;
    private Context mContext;
    private SharedPreferencesInteractor mSharedPreferencesInteractor;
    private ContentInteractor mContentInteractor;
    private FileReadWritePermissionInteractor mFileReadWritePermissionInteractor;
    private TelevzrAnalytics mTelevzrAnalytics;
    private DataBaseInteractor mDataBaseInteractor;
    private DefaultErrorHandler mErrorHandler;
    private SettingsInteractor mSettingsInteractor;
    private AllContentContract.EventDelegate mEventDelegate;
    private AdInteractor mAdInteractor;

    @Inject
    AllContentPresenter(SharedPreferencesInteractor sharedPreferencesInteractor, FileReadWritePermissionInteractor fileReadWritePermissionInteractor,
                        ContentInteractor contentInteractor, TelevzrAnalytics televzrAnalytics, DataBaseInteractor dataBaseInteractor, Context context,
                        DefaultErrorHandler errorHandler, SettingsInteractor settingsInteractor, AllContentContract.EventDelegate eventDelegate, AdInteractor adInteractor) {
        this.mEventDelegate = eventDelegate;
        this.mContext = context;
        this.mErrorHandler = errorHandler;
        this.mSettingsInteractor = settingsInteractor;

        this.mSharedPreferencesInteractor = sharedPreferencesInteractor;
        this.mContentInteractor = contentInteractor;
        this.mTelevzrAnalytics = televzrAnalytics;
        this.mFileReadWritePermissionInteractor = fileReadWritePermissionInteractor;
        this.mDataBaseInteractor = dataBaseInteractor;
        this.mAdInteractor = adInteractor;
    }

    @Override
    public void attachView(AllContentContract.View view) {
        // Registering before storing the view means delegate callbacks can reach this presenter
        // from the moment it is attached.
        mEventDelegate.setAllContentListener(this);
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Disposes every subscription registered with RxUtils.manage under this presenter; chains
        // subscribed without manage are not included.
        RxUtils.unsubscribe(this);
    }

    @Override
    public void openVideo(ContentItem contentItem, boolean isMomvea) {
        Log.d("test", "contentPresenter openVideo");
        // The watched count is incremented before the chain starts, so it counts even if storing
        // the item or playlist fails.
        mAdInteractor.incrementWatchedVideosCount();
        // Two steps run in order: the chosen item is stored, and only when that completes is the
        // view's current list stored as the playlist; only then is the delegate asked to open the
        // player. An error at either step goes to EmptyAction.ERROR, and the player is not opened.
        RxUtils.manage(this, mContentInteractor.setContentVideoItem(contentItem)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(
                        () -> RxUtils.manage(this, mContentInteractor.setPlayList(mView.getData())
                                .compose(RxSchedulers.applySchedulersComletable())
                                .subscribe(() -> mEventDelegate.openVideo(isMomvea), EmptyAction.ERROR)),
                        EmptyAction.ERROR
                )
        );
    }

    @Override
    public void downloadItem(ContentItem contentItem) {
        // A download needs both a device status other than 1 and a live connection; if either
        // fails, the else branch shows the please-enable-internet toast.
        if (contentItem.getContentDeviceStatus() != 1 && ConnectionUtils.isConnectionAvailable(mContext)) {
            // The size check runs with a loading indicator that appears on subscribe and hides on
            // success, error or empty completion alike. Only an emitted size value moves on to
            // checkPurchase; an error becomes a toast through the default error handler, and empty
            // completion does nothing.
            DownloadingUtils.downloadingSizeChecker(contentItem, mContext)
                    .compose(RxSchedulers.applySchedulersMaybe())
                    .doOnSubscribe(disposable -> mView.showLoadingProgress())
                    .doFinally(() -> mView.hideLoadingProgress())
                    .subscribe(
                            (sizes) -> checkPurchase(contentItem,DOWNLOAD_VIDEO),
                            (throwable) -> mErrorHandler.handleError(throwable, (message, messageId) -> mView.showToastMessage(message, messageId, true)),
                            EmptyAction.COMPLETE);

        } else {
            int messageId = R.string.please_enable_internet;
            mView.showToastMessage("", messageId,false);
            return;
        }
    }

    @Override
    public void scrollToVideo(ContentItem item) {
        mView.scrollToVideo(item);
    }

    @Override
    public void cancelDownload(ContentItem item) {
        // After the database cancel completes, the downloading service is started again so it can
        // pick up the changed queue; a failure goes to EmptyAction.ERROR and the service is not
        // started.
        mDataBaseInteractor.cancelDownloadContentItem(item)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(
                        () -> {
                            mContext.startService(DownloadingService.getIntent(mContext));
                        },
                        EmptyAction.ERROR
                );
        // These view updates run at once, without waiting for the database cancel to finish.
        mView.updateHiddenDownloading(item);
        mView.hideDownadloadingView(item);
        // Items whose origin value is 1 are also removed from the list, not just hidden.
        if (item.getItemCameFrom() == 1) mView.deleteItem(item);
    }

    @Override
    public void onPauseBottomViewClick(ContentItem item) {
        // Same pattern as cancelDownload: the database pause restarts the downloading service when
        // it completes, while the view is updated at once.
        mDataBaseInteractor.pauseDownloadContentItem(item)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(
                        () -> {
                            mContext.startService(DownloadingService.getIntent(mContext));
                        },
                        EmptyAction.ERROR
                );
        mView.updateHiddenDownloading(item);
        mView.hideDownadloadingView(item);

    }

    @Override
    public void onCrossClick(ContentItem item) {
        // Re-registers this presenter as the delegate's listener before forwarding, the same step
        // taken in onThreeDotsClick and openDialogForClipboardLink.
        mEventDelegate.setAllContentListener(this);
        mEventDelegate.onCrossClick(item);
    }

    @Override
    public void onThreeDotsClick(ContentItem item) {
        Log.d("test","onThreeDotsClicked");
        if (item == null) return;

        // Opens the menu only for items whose device status is not 1, or whose content status is 3
        // whatever the device status.
        if(item.getContentDeviceStatus() != 1 || item.getContentStatus() == 3)
        {
            mEventDelegate.setAllContentListener(this);
            mEventDelegate.onThreeDotsClick(item);
        }
    }

    @Override
    public void deleteVideo(ContentItem item) {
        // Deletion runs only when the read/write permission single emits true; false does nothing
        // further.
        mFileReadWritePermissionInteractor.asSingle()
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribe(
                        (result) -> {
                            if (result) {
                                RxUtils.manage(this, mDataBaseInteractor.deleteContentItem(item)
                                        .compose(RxSchedulers.applySchedulersSingle())
                                        .subscribe(
                                                (isDeleted) -> {
                                                    // The toast reflects only whether the downloaded
                                                    // directory was removed, not the database result.
                                                    boolean isDirectoryDeleted = FileUtils.checkIfDirectoryExistDelete(item.getDownloadedPath(), mContext);
                                                    mView.showToastMessage("", isDirectoryDeleted ? R.string.deleted_successfully :
                                                            R.string.something_went_wrong, false);
                                                    // The content list is updated after the database row
                                                    // and the files are gone, so the item can be shown
                                                    // as no longer downloaded.
                                                    RxUtils.manage(this, mContentInteractor.updateContentItemAfterDelete(item)
                                                            .compose(RxSchedulers.applySchedulersObservable())
                                                            .subscribe(EmptyAction.NEXT, EmptyAction.ERROR, EmptyAction.COMPLETE));
                                                },
                                                EmptyAction.ERROR
                                        ));
                            }
                        },
                        EmptyAction.ERROR
                );
        // Runs at once, whether or not permission is granted or the delete succeeds.
        mView.hideDownadloadingView(item);
    }

    @Override
    public void startChekingDownloadedClipboard(String textData, int linkCategory) {
        // Only a true result from the link check opens the dialog; false or an empty Maybe does
        // nothing.
        mDataBaseInteractor.checkIfDownloadedByLink(textData)
                .compose(RxSchedulers.applySchedulersMaybe())
                .subscribe(
                        (isExist) -> {
                            if (isExist) {
                                openDialogForClipboardLink(textData, linkCategory);
                                // Only link categories 0 and 2 have the link saved under
                                // CLIPBOARD_LINK; other categories get the dialog alone.
                                if(linkCategory == 0 || linkCategory == 2) {
                                    mSharedPreferencesInteractor.setActionWithKey("CLIPBOARD_LINK", textData)
                                            .compose(RxSchedulers.applySchedulersComletable())
                                            .subscribe(
                                                    EmptyAction.COMPLETE,
                                                    EmptyAction.ERROR
                                            );
                                }
                            }
                        },
                        EmptyAction.ERROR
                );
    }



    @Override
    public void manageBanner(int whichBanner,int connectionBannerRandomValue) {
        // Each banner first writes its preference and only then posts or opens something, so a
        // failed write stops the follow-up. A whichBanner value matching none of the constants
        // does nothing.
        if (whichBanner == DIRECT_DOWNLOAD_INFO_VIEW) {
            RxUtils.manage(this,
                    mSharedPreferencesInteractor.setBooleanActionByKey("COPY_FROM_CLIPBOARD_CLICKED",false)
                            .compose(RxSchedulers.applySchedulersComletable())
                            .subscribe(
                                    () -> {
                                        EventBus.getDefault().post(new BannerViewsEvent(true,false));
                                    },
                                    EmptyAction.ERROR));
        } else if (whichBanner == LOCAL_VIDEO_VIEW) {
            // The local-video banner is cleared only after permission is granted; the posted
            // event's second flag is true here and false for the other banners.
            RxUtils.manage(this,
                    mFileReadWritePermissionInteractor.asSingle()
                            .compose(RxSchedulers.applySchedulersSingle())
                            .subscribe(
                                    (granted) -> {
                                        if (granted) {
                                            RxUtils.manage(this,
                                                    mSharedPreferencesInteractor.setBooleanActionByKey("SHOW_LOCAL_VIDEOS_CLICK",false)
                                                            .compose(RxSchedulers.applySchedulersComletable())
                                                            .subscribe(
                                                                    () -> {
                                                                        EventBus.getDefault().post(new BannerViewsEvent(true,true));
                                                                    },
                                                                    EmptyAction.ERROR));
                                        }
                                    },
                                    EmptyAction.ERROR));

        } else if (whichBanner == LOGIN_VIEW) {
            // A stored user opens the profile view in mode 1, an error opens mode 2, and
            // completion with no user opens nothing.
            RxUtils.manage(this,
                    mSharedPreferencesInteractor.getUser()
                            .compose(RxSchedulers.applySchedulersMaybe())
                            .subscribe(
                                    (user) -> {
                                        mEventDelegate.openProfileView(1,0);
                                    },
                                    (exc) -> {
                                        mEventDelegate.openProfileView(2,0);
                                    },
                                    EmptyAction.COMPLETE
                            ));
        }
    }

    @Override
    public boolean hasToShowBannerByKey(String key,boolean forLocalVideos) {

        // Blocks the calling thread until the preference read finishes. Local-video banners also
        // need the view's device name to match the gallery string or be empty; for example, the
        // name "gallery" with the flag true returns true.
        if(!forLocalVideos)
            return mSharedPreferencesInteractor.getBooleanActionByKey(key).blockingGet();
        else {
            return mSharedPreferencesInteractor.getBooleanActionByKey(key).blockingGet()
                    && (mView.getDeviceName().equals(mContext.getString(R.string.gallery)) || mView.getDeviceName().isEmpty());
        }
    }

    @Override
    public void sendAnalytics(String parameter1, String parameter2, String parameter3) {
        mTelevzrAnalytics.sendEventsAnalytics(parameter1, parameter2, parameter3);
    }

    @Override
    public int getRateViewStep() {
        // Also a blocking read; the value is the step used by onPositiveRateClick and
        // onNegativeRateClick.
        int step = mSharedPreferencesInteractor.getIntActionByKey("RATE_BANNER_STEP").blockingGet();
        return step;

    }


    private void checkPurchase(ContentItem item,int actionAfterPurchase) {

        // Needs at least one file on the item; an empty list throws IndexOutOfBoundsException.
        String id = item.getFiles().get(0).getValue();
        String oldId = (String) mSharedPreferencesInteractor.getActionByKey("LINK_TO_FIRST_VIDEO_FOR_PURCHASE").blockingGet();
        // An empty stored link means no first video has been recorded yet, so this download counts
        // as the first.
        boolean isItFirstVideo = oldId.isEmpty();
        boolean isVideoStarted = mSharedPreferencesInteractor.getBooleanActionByKey("START_VIDEO_OR_OPEN_PURCHASE").blockingGet();
        if (!isVideoStarted) {

        }
        downloadItemAfterPurchase(isItFirstVideo,item);
    }

    void downloadItemAfterPurchase(boolean isItFirstVideo,ContentItem item) {

        // The connection is checked again, because the size check in downloadItem has run in
        // between.
        if (!ConnectionUtils.isConnectionAvailable(mContext)) {
            int messageId = R.string.please_enable_internet;
            mView.showToastMessage("", messageId,false);
            return;
        }

        mFileReadWritePermissionInteractor.asSingle()
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribe(
                        (result) -> {
                            if (result) {
                                // Once the save succeeds, the download count is incremented and
                                // the downloading service is started to process the saved item;
                                // the view is updated only if it is still set.
                                mDataBaseInteractor.saveOrUpdateContentItem(item)
                                        .compose(RxSchedulers.applySchedulersSingle())
                                        .subscribe(
                                                (updatedItem) -> {
                                                    mAdInteractor.incrementDownloadedVideosCount();
                                                    if(mAdInteractor.isNeedShowAdForDownloads()) {}
                                                    mContext.startService(DownloadingService.getIntent(mContext));
                                                    if(mView != null)
                                                         mView.setContent(updatedItem, false);
                                                },
                                                EmptyAction.ERROR
                                        );
                            }
                        },
                        EmptyAction.ERROR
                );

        // Remember the first downloaded link
        if (isItFirstVideo) {
            String officialId = item.getFiles().get(0).getValue();
            setFirstPlayedLink(officialId);
        }
    }

    boolean checkUserRegisteration(){
        // Blocking read of the flag; setSetShouldCleanDataFalse below clears it.
        return mSharedPreferencesInteractor.getBooleanActionByKey("USER_LOG_OUT_UPDATE_CONTENTS").blockingGet();
    }

    void setSetShouldCleanDataFalse(){
        mSharedPreferencesInteractor.setBooleanActionByKey("USER_LOG_OUT_UPDATE_CONTENTS",false)
                .compose(RxSchedulers.applySchedulersComletable()).subscribe(EmptyAction.COMPLETE,EmptyAction.ERROR);
    }

    void hideBottomBar(){
        mEventDelegate.hideOnDeleteOrPauseBottom();
    }

    private void openDialogForClipboardLink(String url, int linkCategory) {
        mEventDelegate.setAllContentListener(this);
        mEventDelegate.openDialogForClipboardLink(url, linkCategory, false);

    }

    private void setFirstPlayedLink(String id) {

        // The link write and the flag read below are independent: the write is subscribed without
        // being awaited, and the blocking read proceeds at once.
        mSharedPreferencesInteractor.setActionWithKey("LINK_TO_FIRST_VIDEO_FOR_PURCHASE", id)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(
                        EmptyAction.COMPLETE,
                        EmptyAction.ERROR
                );
        boolean isFirstVideoPlaying = mSharedPreferencesInteractor.getBooleanActionByKey("FIRST_VIDEO_PLAYING").blockingGet();
        // The flag is cleared first and the analytics are sent only after the clear completes, so
        // a true flag produces one set of events.
        if(isFirstVideoPlaying){
            mSharedPreferencesInteractor.setBooleanActionByKey("FIRST_VIDEO_PLAYING", false)
                    .compose(RxSchedulers.applySchedulersComletable())
                    .subscribe(
                            () -> {
                                mTelevzrAnalytics.sendEventsAnalytics("transfer", "playing_first_video", "true");
                                mTelevzrAnalytics.sendAmplitudeEventsAnalytics("transfer", "playing_first_video", "true");
                                mTelevzrAnalytics.sendEventsAnalytics("behavior", "firstTimeMediatekaUsed" +  App.getFirstLaunchBranch(), "videoOpened");
                            },
                            EmptyAction.ERROR
                    );
        }
    }

    public void goToBrowserFragment() {
        mEventDelegate.onBrowseClick();
    }

    @Override
    public void onPositiveRateClick(int rateStep) {
        // Step transitions: 0 goes to 1; 1 goes to 3 and opens the app-rating screen; 2 goes to 3
        // and opens feedback. Any other step only posts the event. For example, negative at 0 sets
        // 2, then positive at 2 sets 3 and opens feedback.
        switch (rateStep) {
            case 0:
                // These writes are subscribed with no scheduler transformer and no error consumer,
                // unlike the other preference writes here.
                mSharedPreferencesInteractor.setIntActionWithKey("RATE_BANNER_STEP", 1)
                        .subscribe();
                break;
            case 1:
                mSharedPreferencesInteractor.setIntActionWithKey("RATE_BANNER_STEP", 3)
                        .subscribe();
                mEventDelegate.openRateApp();
                break;
            case 2:
                mSharedPreferencesInteractor.setIntActionWithKey("RATE_BANNER_STEP", 3)
                        .subscribe();
                mEventDelegate.openSendFeedBack();
                break;
        }
        // Posted for every step, including ones the switch does not match.
        EventBus.getDefault().post(new BannerViewsEvent(true,false));

    }

    @Override
    public void onNegativeRateClick(int rateStep) {
        // Negative at step 0 moves to 2, where the positive answer opens feedback; negative at any
        // other step moves straight to 3.
        if (rateStep == 0) {
            mSharedPreferencesInteractor.setIntActionWithKey("RATE_BANNER_STEP", 2)
                    .subscribe();
        } else {
            mSharedPreferencesInteractor.setIntActionWithKey("RATE_BANNER_STEP", 3)
                    .subscribe();
        }
        EventBus.getDefault().post(new BannerViewsEvent(true,false));
    }

    @Override
    public boolean hasToShowRateBanner() {
        return mAdInteractor.hasToShowRateBanner();
    }
}
