/*
 * Shows a single video and drives its playback through a background playing service that it
 * starts, binds when the view is created and stops in onDestroy. A play request starts the player
 * only after three conditions hold: the playlist is loaded, the item passes availability and
 * connectivity checks, and the service is bound. If the service is not yet bound, checkConnection
 * defers the request to onServiceConnected. In default-player mode the item is built from a file
 * path, leaving the screen closes the app, and watch time is never stored. The onStart and onStop
 * pair registers and unregisters the event bus, the presenter's socket and a volume receiver, and
 * watch time is saved on every stop.
 */
package com.jalmero.televzr.presentation.video.info;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentInformation;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.content.StringModelRealm;
import com.jalmero.televzr.data.model.event.DownloadingEvent;
import com.jalmero.televzr.databinding.FragmentVideoBinding;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.base.BaseFragment;
import com.jalmero.televzr.presentation.purchase.PurchaseActivity;
import com.jalmero.televzr.presentation.service.BackGroundPlayingService;
import com.jalmero.televzr.presentation.video.info.common.VideoPlayerListener;
import com.jalmero.televzr.presentation.video.view.VideoFrameView;
import com.jalmero.televzr.utils.ConnectionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.realm.RealmList;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoInfoFragment extends BaseFragment implements VideoInfoContract.View, VideoPlayerListener {

    /**
     * Read into mIsStartVideo in onCreateView; when it is true, setItem starts a purchase check as
     * soon as an item arrives.
     */
    public static final String HAS_TO_START_VIDEO = "HAS_TO_START_VIDEO";
    /**
     * Argument key for the path of the video opened in the default player
     */
    public static final String VIDEO_PATH = "VIDEO_PATH";
    /**
     * Only the path factory sets this key, so its presence alone switches the fragment into
     * default-player mode.
     */
    public static final String DEFAULT_PLAYER = "DEFAULT_PLAYER";
    private Context mContext;
    /**
     * Set and cleared only by mConnection; play() starts a new video only while this is true.
     */
    boolean mIsBounded;
    private BackGroundPlayingService mBackGroundPlayingService;
    private VolumeKeyReceiver keyReceiver;
    /**
     * If true, playback is requested once the item is set
     */
    private boolean mIsStartVideo;
    private ContentItem mItem;
    private FragmentVideoBinding mBinding;
    private int mActionAfterPurchase;

    @Inject
    VideoInfoPresenter mPresenter;
    @Inject
    TelevzrAnalytics mTelevzrAnalytics;
    @Inject
    RxPermissions mRxPermissions;

    /**
     * Bound through the application context in onViewCreated. On connect it hands the service to
     * the video frame as its player and replays a play() that was deferred because the service was
     * still unbound.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {

            BackGroundPlayingService.BackGroundPlayingBinder binder = (BackGroundPlayingService.BackGroundPlayingBinder) service;
            mBackGroundPlayingService = binder.getService();

            mBinding.videoFrameView.setPlayer(mBackGroundPlayingService);

            mIsBounded = true;
            Log.d("test", "onServiceConnected");

            // checkConnection is true only if play() or playDefaultPlayer ran before the binding
            // completed.
            if (checkConnection) play();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mIsBounded = false;
            Log.d("test", "onServiceDisconnect");
        }
    };

    /**
     * A pending-play flag: set when playback is requested while the service is unbound, and
     * cleared once play() reaches the player.
     */
    private boolean checkConnection = false;

    public static final int PURCHASE_RESULT = 101;

    private boolean defaultPlayer = false;
    /**
     * Gates play(); it is set by setPlaylist, setPlaylistLoaded or playDefaultPlayer.
     */
    private boolean playlistLoaded = false;
    private String extraPath;

    public static VideoInfoFragment newInstance(boolean isStartVideo) {
        Log.d("test", "videoInfoFragment");
        VideoInfoFragment fragment = new VideoInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(HAS_TO_START_VIDEO, isStartVideo);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * No HAS_TO_START_VIDEO is stored here, so mIsStartVideo reads as false and setItem never
     * starts playback on its own.
     */
    public static VideoInfoFragment newInstance(String path, boolean defaultPlayer) {
        Log.d("test", "videoInfoFragment path");
        VideoInfoFragment fragment = new VideoInfoFragment();
        Bundle args = new Bundle();
        args.putString(VIDEO_PATH, path);
        args.putBoolean(DEFAULT_PLAYER, defaultPlayer);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Bundle.getBoolean returns false for an absent key, which covers the path factory.
        mIsStartVideo = getArguments().getBoolean(HAS_TO_START_VIDEO);
        if (getArguments().containsKey(DEFAULT_PLAYER)) {
            defaultPlayer = getArguments().getBoolean(DEFAULT_PLAYER);
            extraPath = getArguments().getString(VIDEO_PATH);
        }

        mBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_video, container, false);

        // Keeps this instance across configuration changes, so the item, the flags and the bound
        // service survive a rotation.
        setRetainInstance(true);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(android.view.View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starting the service before binding keeps it alive while unbound until onDestroy stops
        // it. Binding through the application context must be matched by unbinding through that
        // same context.
        Intent intent = new Intent(getContext(), BackGroundPlayingService.class);
        getActivity().startService(intent);
        getActivity().getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        // Mode 0 is the initial listener mode; play() and playNextPreviousVideo re-set it from the
        // file extension.
        mBinding.videoFrameView.setListeners(mPresenter, this, 0);
        mPresenter.attachView(this);
        mBinding.setEvent(mPresenter);

        // Forces portrait and signals that nothing is playing yet.
        mPresenter.rotateScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
        mPresenter.setOrientationListener(mBinding.videoFrameView);

        mBinding.videoFrameView.setDefaultPlayer(defaultPlayer);
        // Runs after setDefaultPlayer so the frame is already in default mode when the stub item
        // is bound.
        if (defaultPlayer) playDefaultPlayer(extraPath);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("test", "onConfigChanged");
        Log.d("test", String.valueOf(defaultPlayer));
        // Landscape passes false and portrait passes true; any other orientation value leaves the
        // frame untouched.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBinding.videoFrameView.screenRotate(false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.videoFrameView.screenRotate(true);
        }
    }

    @Override
    public void play() {

        // Also the re-entry point from onServiceConnected, so every guard below runs again on the
        // deferred call.
        if (!playlistLoaded) {
            return;
        }
        // Checks if video is on device
        if (mItem.getContentDeviceStatus() == 1
                && mItem.getContentStatus() != 3) {
            showMessageVideoIsNotAvailable(0);
            return;
        }
        // A frame that reports playing while the static isPlayed flag is false is left alone; when
        // isPlayed is set, the branch below resumes instead.
        if (mBinding.videoFrameView.isPlay() && !VideoFrameView.isPlayed)
            return;


        // A downloaded item still plays offline; only an item that is offline and has an empty
        // downloaded path is refused.
        if (!ConnectionUtils.isConnectionAvailable(mContext) && TextUtils.isEmpty(mItem.getDownloadedPath())) {
            showMessageVideoIsNotAvailable(0);
            return;
        }

        // When the frame has already played, playback resumes on the current player instead of
        // loading the item again.
        if (VideoFrameView.isPlayed) {
            mBinding.videoFrameView.setPlayer(mBackGroundPlayingService);
            mBinding.videoFrameView.play();
            Log.d("test", "videoFrameIsPlayed");
        } else {
            mBinding.videoFrameView.setPlayer(mBackGroundPlayingService);
            // For example, a first file value of "Clip.AVI" lowercases to contain ".avi" and
            // selects 1; no files leaves the string empty and selects 0.
            String extension = "";
            if (mItem.getFiles() != null && !mItem.getFiles().isEmpty()) {
                extension = mItem.getFiles().get(0).getValue();
            }

            // 1 selects the AVI player, 0 the default one
            mBinding.videoFrameView.setListeners(mPresenter, this,
                    extension.toLowerCase().contains(".avi") ? 1 : 0);
            // When the service is unbound this returns before the rotation and analytics below,
            // and onServiceConnected calls play() again later.
            if (mIsBounded) {
                if (defaultPlayer) {
                    // The permission result arrives asynchronously, so the rotation and analytics
                    // below run before the video starts; a denial leaves the screen through
                    // onBackPressed.
                    mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permissionGranted -> {
                                if (permissionGranted) {
                                    mBinding.videoFrameView.play(mItem);
                                } else {
                                    getActivity().onBackPressed();
                                }
                            });
                } else {
                    mBinding.videoFrameView.play(mItem);
                }

                Log.d("test", "videoFrameIs NOT Played");
                Log.d("test", "play path" + mItem.getDownloadedPath());
                checkConnection = false;
            } else {
                Log.d("test", "videoFrame notConnected");
                checkConnection = true;
                return;
            }
        }

        mPresenter.rotateScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, true);

        // Default-player sessions send no play analytics.
        if (!defaultPlayer) mPresenter.sendVideoPlayAnalytics(mItem);
    }

    @Override
    public void backToPreview() {
        // In default-player mode there is no preview to return to, so the presenter closes the app
        // instead.
        if (defaultPlayer) {
            mPresenter.closeApp();
        } else {
            getActivity().onBackPressed();
            mBinding.videoFrameView.pause();
            // Restores portrait with playing set to false, matching the state in onViewCreated.
            mPresenter.rotateScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false);
        }
    }

    @Override
    public void showErrorToast() {
        Toast.makeText(getContext().getApplicationContext(), "It seems that something is going wrong." +
                "\nPlease try again.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void playNextPreviousVideo(ContentItem item) {
        // Player type follows the first file of item.
        String extension = "";
        if (item.getFiles() != null && !item.getFiles().isEmpty()) {
            extension = item.getFiles().get(0).getValue();
        }
        mBinding.videoFrameView.setPlayer(mBackGroundPlayingService);
        mBinding.videoFrameView.setListeners(mPresenter, this,
                extension.toLowerCase().contains(".avi") ? 1 : 0);
        mBinding.videoFrameView.playNextPreviousVideo(item);
    }

    @Override
    public void setPlaylist(List<ContentItem> playlist) {
        playlistLoaded = true;
        mBinding.videoFrameView.setPlaylist(playlist);
        // Requires mItem to have been set with at least one file entry; setItem pads missing files
        // with one empty entry.
        mPresenter.openVideo(mItem.getFiles().get(0).getValue(), mItem.getDownloadedPath());
    }

    @Override
    public void showGettingLink(boolean show) {
        mBinding.videoFrameView.showGettingLink(show);
    }

    @Override
    public void updateVideoTitle(String title) {
        mBinding.videoFrameView.updateVideoTitle(title);
    }

    @Override
    public void setPlaylistLoaded(boolean loaded) {
        playlistLoaded = loaded;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback continues while paused only when the presenter reports background playing.
        if (!mPresenter.hasToPlayInBackground()) {
            mBinding.videoFrameView.pause();
        }

        // If the frame is still playing after the check above, the screen counts as entering
        // background play; onStart sends the matching exit events.
        if (mBinding.videoFrameView.isPlay()
                && !mBinding.videoFrameView.isPaused()) {
            Log.d("VideoActivity", "collapsed");
            mTelevzrAnalytics.sendEventsAnalytics(
                    "player",
                    "background_play",
                    "enter");
            mTelevzrAnalytics.sendAmplitudeEventsAnalytics(
                    "player",
                    "playback_background",
                    "enter");
        }
    }

    @Override
    public void onDestroy() {
        // Unbinds through the application context used to bind, then stops the started service so
        // it does not outlive the screen.
        mPresenter.detachView();
        getActivity().getApplicationContext().unbindService(mConnection);
        getActivity().stopService(new Intent(getContext(), BackGroundPlayingService.class));
        super.onDestroy();
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // getContext() returns null once the fragment is detached; the resulting exception is
        // swallowed so a late player error cannot crash the screen.
        try {
            Toast.makeText(getContext().getApplicationContext(), "It seems that something is going wrong." +
                    "\nPlease try again.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void playOrPauseClicked(boolean isPlayClicked) {
        mPresenter.sendAnalytics("player",
                isPlayClicked ? "play" : "pause",
                "true");
    }

    @Override
    public void videoEnd() {
        Log.d("test", "video end");
        // In normal mode the video is rewound to the start and paused instead of closing.
        if (defaultPlayer) {
            Log.d("test", "default player");
            mPresenter.closeApp();
        } else {
            mBinding.videoFrameView.pause();
            mBinding.videoFrameView.seekTo(0L);
        }
    }

    @Override
    public void setItem(ContentItem item) {
        Log.d("test", "setItem " + item.getDownloadedPath());
        // In default-player mode mItem stays the stub built from the file path, although the item
        // passed in is still normalized and bound to the layout.
        if (defaultPlayer) {
            mItem = mDefaultPlayerItem;
        } else {
            mItem = item;
        }
        // Guarantees a first file entry for later get(0) calls: null files become one empty entry,
        // and an empty list or a null first entry is replaced the same way.
        if (item.getFiles() == null) {
            StringModelRealm s = new StringModelRealm();
            s.setValue("");
            RealmList<StringModelRealm> files = new RealmList<>();
            files.add(s);
            item.setFiles(files);
        }
        if (item.getFiles().size() == 0 || item.getFiles().get(0) == null) {
            RealmList<StringModelRealm> stringModelRealms = new RealmList<>();
            stringModelRealms.add(new StringModelRealm(""));
            item.setFiles(stringModelRealms);
        }
        mBinding.setItem(item);
        mBinding.executePendingBindings();
        // Auto-start runs only when requested and nothing is playing; it checks mItem's device
        // status and then the purchase, using an empty link when mItem has no files.
        if (mIsStartVideo && !mBinding.videoFrameView.isPlay()) {
            // Checks if video is on device
            if (mItem.getContentDeviceStatus() == 1) {
                showMessageVideoIsNotAvailable(0);
                return;
            }
            String linkToVideo = "";
            if (mItem.getFiles() != null && mItem.getFiles().size() > 0)
                linkToVideo = mItem.getFiles().get(0).getValue();
            mPresenter.checkPurchase(linkToVideo, 0, null);
        }
    }

    @Override
    public void goBack() {
        if (defaultPlayer) {
            mPresenter.closeApp();
        } else {
            mBinding.videoFrameView.pause();
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showMessageVideoIsNotAvailable(int action) {
        Toast.makeText(getContext(), getString(R.string.please_enable_internet), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadingEvent event) {
        // Ignores events that arrive before the view exists, or that carry an item whose device,
        // title or added date differ from the current one.
        if (mBinding == null || !event.getContentItem().getDevice().equals(mItem.getDevice())
                || !event.getContentItem().getInfo().getTitle().equals(mItem.getInfo().getTitle())
                || !event.getContentItem().getInfo().getAddedAt().equals(mItem.getInfo().getAddedAt())) return;

        mBinding.videoFrameView.updateContentItemDownloading(event.getContentItem());
        // Re-running setItem refreshes the binding and may repeat the auto-start purchase check if
        // nothing is playing.
        setItem(event.getContentItem());
    }

    @Override
    public void fileDeleted(boolean success) {
        // Uses the attached context, which onDetach clears.
        Toast.makeText(mContext, success ? getString(R.string.deleted_successfully) :
                getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
    }

    @Override
    public ContentItem getCurrentContentItem() {
        return mItem;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each register here is paired with an unregister in onStop.
        EventBus.getDefault().register(this);
        mPresenter.subscribeToSocket();

        keyReceiver = new VolumeKeyReceiver();
        IntentFilter filter = new IntentFilter();
        // This broadcast action carries volume changes; the receiver reads the level itself rather
        // than from the intent.
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        getActivity().registerReceiver(keyReceiver, filter);

        // Still playing when the screen becomes visible again means background play is ending.
        if (mBinding.videoFrameView.isPlay()
                && !mBinding.videoFrameView.isPaused()) {
            Log.d("VideoActivity", "uncollapsed");
            mTelevzrAnalytics.sendEventsAnalytics(
                    "player",
                    "background_play",
                    "exit");
            mTelevzrAnalytics.sendAmplitudeEventsAnalytics(
                    "player",
                    "playback_background",
                    "exit");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        mPresenter.unSubscribeFromSocket();
        saveWatchTime();
        // Unregistering a receiver that is not registered throws, which is ignored here.
        try {
            getActivity().unregisterReceiver(keyReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void saveWatchTime() {
        if (mItem != null) {
            // Only a non-negative watched time is stored, and never in default-player mode, so the
            // stub item is not persisted.
            long wathed = mBinding.videoFrameView.getWatchedTime(mItem.getInfo().getDuration());
            if (wathed >= 0 && !defaultPlayer) {
                mItem.getInfo().setWatched(wathed);
                mPresenter.updateContentItem(mItem);
            }
        }
    }

    @Override
    public void onDestroyView() {
        try {
            getContext().unregisterReceiver(keyReceiver);
        } catch (IllegalArgumentException e) {
            //ignore this exception because we have this when we trying to unregister
            //receiver that is not registered
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful purchase launched from startPurchaseScreen continues; any other result
        // does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == PURCHASE_RESULT) {
            // 0: play after purchase, 1: download after purchase
            if (mActionAfterPurchase == 0) {

                String linkToVideo = "";
                if (mItem.getFiles() != null && mItem.getFiles().size() > 0)
                    linkToVideo = mItem.getFiles().get(0).getValue();

                mPresenter.playVideo(false, linkToVideo);
            } else if (mActionAfterPurchase == 1) {
                mPresenter.downloadItemAfterPurchase(false, mItem);
            }
        }
    }

    @Override
    public void startPurchaseScreen(int action) {
        // Stored so onActivityResult knows which action to resume after the purchase.
        mActionAfterPurchase = action;
        Intent intent = new Intent(getContext(), PurchaseActivity.class);
        startActivityForResult(intent, PURCHASE_RESULT);
    }

    /**
     * Set only by playDefaultPlayer; in default-player mode setItem reassigns mItem to this so
     * presenter items never replace the path-based one.
     */
    private ContentItem mDefaultPlayerItem;

    /**
     * Stub item with one empty file entry and zero watched time, so first-file lookups work;
     * there is no playlist to wait for, and playback waits for the service when it is not bound
     * yet.
     */
    public void playDefaultPlayer(String path) {
        playlistLoaded = true;
        ContentItem item = new ContentItem();
        item.setDownloadedPath(path);
        StringModelRealm s = new StringModelRealm();
        s.setValue("");
        RealmList<StringModelRealm> stringModelRealms = new RealmList<>();
        stringModelRealms.add(s);
        item.setFiles(stringModelRealms);
        ContentInformation content = new ContentInformation();
        content.setWatched(0);
        item.setInfo(content);
        mBinding.setItem(item);
        mDefaultPlayerItem = item;
        mItem = item;
        // Nothing here starts playback: it only records whether the next onServiceConnected should
        // call play().
        if (mIsBounded) {
            Log.d("test", "playDefault mIsBounded true");
            checkConnection = false;
        } else {
            checkConnection = true;
        }
    }

    /**
     * On each volume-change broadcast it reads the current music stream volume and passes it to
     * the video frame.
     */
    public class VolumeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AudioManager myAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int mManual = myAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mBinding.videoFrameView.setVolume(mManual);
        }
    }
}
