/*
 * Plays a content item on a two-engine video screen: a VLC-based view handles items whose remote
 * or downloaded path contains ".avi", and an ExoPlayer instance taken from a background playing
 * service handles everything else. play(ContentItem) resolves the source path, picks the engine,
 * and then refreshes the download panel, the enabled state of the controls and the orientation
 * lock. Later seek, pause, play, volume and progress calls branch on the videoType passed to
 * setListeners, so setPlayer and setListeners are expected to run before play. Progress drawing
 * schedules itself: updateProgress draws the labels and time bars, then initRemainedTimer queues
 * the next redraw near the next whole second of playback. Clicks from the bound layout arrive
 * through the PlaybackControlsListener methods and are forwarded to the event listener or to the
 * fragment.
 */
package com.jalmero.televzr.presentation.video.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.databinding.ViewVideoFrameNewBinding;
import com.jalmero.televzr.presentation.service.BackGroundPlayingService;
import com.jalmero.televzr.presentation.video.info.VideoInfoContract;
import com.jalmero.televzr.presentation.video.info.VideoInfoFragment;
import com.jalmero.televzr.presentation.video.info.VideoViewPlayerCallback;
import com.jalmero.televzr.presentation.video.info.common.VideoOrientationCallback;
import com.vlcplayer.VLCPlayCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.videolan.vlc.listener.MediaListenerEvent;

/**
 * Implements the callbacks of both engines and of the layout. ExoPlayer events redraw progress.
 * The VLC media event eventPlay(true) marks the VLC view ready through initReady. The
 * PlaybackControlsListener methods are reached because setupView registers this view as the
 * binding's controls listener.
 */
public class VideoFrameView extends LinearLayout implements VLCPlayCallback, VideoOrientationCallback, ExoPlayer.EventListener, PlaybackControlsListener,
        MediaListenerEvent {

    /**
     * Static, so it is shared by every instance. play(ContentItem) sets it to true and release()
     * sets it to false.
     */
    public static boolean isPlayed = false;
    /**
     * Guards the delayed seek in initReady so that it runs once. Nothing in this class sets it
     * back to true, so a later item on the same view is not re-seeked by initReady.
     */
    boolean isFirst = true;
    /**
     * Jump size in milliseconds for each press of the rewind buttons in rewindIn15Sec.
     */
    private static final long REWIND = 15000;
    private static final long TIME_REWIND_THRESHOLD = 0;
    /**
     * The videoType value that selects the VLC branch in every switch of this class. Any other
     * value selects the ExoPlayer branch.
     */
    public static final int VIDEO_AVI = 1;

    private BackGroundPlayingService service;

    private VideoInfoContract.EventListener eventListener;
    private VideoInfoFragment videoInfoFragment;
    /**
     * Resume position in milliseconds, read from the item's info in play(ContentItem). It is the
     * seek target after the engine is prepared, and when it is zero or less handleEnableControls
     * turns off rewind-back.
     */
    private long watched;
    /**
     * Speeds cycled by setSpeed. speedIndex starts at 0, which is 1x. Each call advances the index
     * and wraps to 0 when it reaches the array length, so the fourth press after 2x returns
     * playback to 1x.
     */
    private float[] speed = new float[]{1f, 1.3f, 1.5f, 2f};
    private int speedIndex;
    /**
     * Starts true and is flipped by handlePausePlayClick. playNextPreviousVideo reads it to decide
     * whether the next item starts playing, and the ExoPlayer branch of isPaused() returns it.
     */
    private boolean isPaused = true;

    private ContentItem contentItem;
    /**
     * Set while status 2, 10 or 5 is shown. When status 3 arrives, a true value makes the view
     * play the check-mark animation instead of simply hiding the progress row. updateProgress also
     * keeps the rewind buttons off while it is true.
     */
    private boolean isDownloading;

    private ViewVideoFrameNewBinding mBinding;

    /**
     * Toggle flags for the bottom sheet and the screen-off dialog. A tap on the overlay uses them
     * so that it closes only the panel that is open.
     */
    private boolean mMenuVisible;
    private boolean mScreenOffVisible;
    private boolean isMute;
    /**
     * Fed by currentOrientationChange and forced to SENSOR_PORTRAIT by handleOrientationEnable.
     * The SENSOR_LANDSCAPE value gates the fullscreen-control logic, while handleOrientation
     * compares against SCREEN_ORIENTATION_PORTRAIT.
     */
    private int mCurrentOrientation;

    /**
     * Pending progress tick and pending landscape auto-hide. Each restart disposes the old one
     * first, so at most one of each is pending. Both are disposed on detach.
     */
    private Disposable mUpdatePositionDisposable;
    private Disposable mHideDisposable;
    /**
     * Inflated lazily in updateDownloadingInfo and set back to null whenever the download is not
     * running, so the next status-2 update inflates a fresh animator.
     */
    private ObjectAnimator pbDownloadAnimator;
    /**
     * Shared buffer and formatter that Util.getStringForTime reuses for every time label. They are
     * not used from more than one thread here, because all ticks are observed on the main thread.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    /**
     * When true, handleEnableControls turns off next and previous regardless of the playlist.
     */
    private boolean mDefaultPlayer;
    /**
     * A null playlist or one with at most one item turns off next and previous in
     * handleEnableControls.
     */
    private List<ContentItem> playlist;

    /**
     * False until eventPlay(true) reaches initReady. Until then, the VLC branches of play() and
     * pause() do nothing.
     */
    private boolean isAviInitialized;

    /**
     * The ExoPlayer held by the service, fetched in play(ContentItem). It stays null if setPlayer
     * was never given a service.
     */
    private SimpleExoPlayer player;
    /**
     * Kept so that the next playWithExo can detach the callback it registered on the shared
     * player.
     */
    private VideoViewPlayerCallback playerCallback;
    /**
     * Source chosen by playAvi: the downloaded file when it exists, otherwise the first remote
     * file.
     */
    String path, localPath;
    private int videoType;

    /**
     * All three constructors call setupView, so mBinding exists before any other method can run.
     */
    public VideoFrameView(Context context) {
        super(context);
        setupView();
    }

    public VideoFrameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public VideoFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    /**
     * In fullscreen landscape, any touch that passes through this layout brings the landscape
     * controls back at full opacity and restarts the 4-second hide timer. The event is still
     * handed to super, so child views receive it as usual.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mCurrentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            // Cancel comes first because cancelling the fade runs its listener right away, and
            // that listener sets the root to GONE. Setting VISIBLE and alpha afterwards overrides
            // that result.
            mBinding.landscapeControls.getRoot().animate().cancel();
            mBinding.landscapeControls.getRoot().setVisibility(VISIBLE);
            mBinding.landscapeControls.getRoot().setAlpha(1f);
            initHideFullscreenTimer();
        }

        return super.onInterceptTouchEvent(ev);
    }

    private void setupView() {
        // Inflates the layout attached to this view and registers this view as the handler for
        // every control click in it.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_video_frame_new, this, true);
        mBinding.setControlsListener(this);

        // In landscape, when the system clears the hide-navigation flag (for example after an edge
        // swipe), the flags are reset, the controls reappear and the hide timer restarts. When the
        // later fade ends, it hides the system bars again.
        setOnSystemUiVisibilityChangeListener(visibility -> {
            if (mCurrentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                    setSystemUiVisibility(0);
                    mBinding.landscapeControls.getRoot().animate().cancel();
                    mBinding.landscapeControls.getRoot().setVisibility(VISIBLE);
                    mBinding.landscapeControls.getRoot().setAlpha(1f);
                    initHideFullscreenTimer();
                }
        });

        // Reads the device volume so the mute icons match before any player exists. The player
        // volume itself is not changed here.
        initSound();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        // A tap on the dim overlay closes whichever panel is open. Both handlers toggle, so the
        // flag checks stop a closed panel from being opened.
        mBinding.vMenuOverlay.setOnClickListener(v -> {
            if (mMenuVisible) {
                handleMenuVisibility();
            }

            if (mScreenOffVisible) {
                handleScreenOffVisibility();
            }
        });

        // A single scrub listener serves both the portrait and the landscape time bar. It seeks on
        // every move and again at stop, even when canceled. updateProgress then redraws the labels
        // at once and restarts the tick chain.
        TimeBar.OnScrubListener scrubListener = new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                seekTo(position);
                updateProgress();
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                seekTo(position);
                updateProgress();
            }
        };

        mBinding.tmbProgress.addListener(scrubListener);
        mBinding.landscapeControls.tmbProgressLandscape.addListener(scrubListener);
    }

    /**
     * Mute is judged from the music stream volume. A zero volume, or a missing AudioManager,
     * counts as muted. Only the two icons are updated here.
     */
    private void initSound() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audio != null ? audio.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
        isMute = currentVolume == 0;
        mBinding.ivSound.setImageResource(isMute ? R.drawable.ic_sound_off_copy_2 : R.drawable.ic_sound_on_gray);
        mBinding.landscapeControls.ivMuteLandscape.setImageResource(isMute ? R.drawable.ic_sound_off_copy_2_fullscreen : R.drawable.ic_sound_on_gray_fullscreen);
    }

    /**
     * Slides the panel to translationY 0 when shown or down by its own height when hidden, and
     * fades the overlay between alpha 1 and 0. Both views become VISIBLE at the start so the
     * closing motion can be seen, and both get their final visibility on end or cancel, so an
     * interrupted animation still leaves a consistent state.
     */
    private void showMenu(final View view, boolean visible) {
        view.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                view.setVisibility(visible ? VISIBLE : GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(visible ? VISIBLE : GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(VISIBLE);
            }
        }).translationY(visible ? 0 : view.getHeight()).start();

        mBinding.vMenuOverlay.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                mBinding.vMenuOverlay.setVisibility(visible ? VISIBLE : GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.vMenuOverlay.setVisibility(visible ? VISIBLE : GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.vMenuOverlay.setVisibility(VISIBLE);
            }
        }).alpha(visible ? 1f : 0f).start();
    }

    @Override
    public void handleScreenOffVisibility() {
        mScreenOffVisible = !mScreenOffVisible;
        showMenu(mBinding.screenOffDialog.getRoot(), mScreenOffVisible);
    }

    @Override
    public void handleMenuVisibility() {
        if (contentItem != null) {
            mMenuVisible = !mMenuVisible;

            if (contentItem.getItemCameFrom() == 3) {
                showMenu(mBinding.feedBottomMenu.getRoot(), mMenuVisible);
            } else {
                showMenu(mBinding.bottomMenu.getRoot(), mMenuVisible);
            }
        }
    }

    @Override
    public void onGotItClick() {
        handleScreenOffVisibility();
    }

    @Override
    public void onPlayInBgChange(boolean isChecked) {
        eventListener.setPlayInBg(isChecked);
    }

    @Override
    public void onPlayInBgClick() {
        mBinding.switchBgPlay.setChecked(!mBinding.switchBgPlay.isChecked());
    }

    @Override
    public void onDownloadClick() {
        if (contentItem != null) {
            if (contentItem.getContentStatus() == 2) {
                if (contentItem.getItemCameFrom() != 3) {
                    eventListener.onPauseDownloadClick(contentItem);
                    contentItem.setContentStatus(10);
                    updateDownloadingInfo();
                }
            } else if (contentItem.getContentStatus() == 10) {
                eventListener.downloadItem(contentItem);
            }
        }
    }

    @Override
    public void backToPreview() {
        eventListener.backToPreview();
    }

    @Override
    public void previousVideo() {
        eventListener.playPreviousVideo();
    }

    @Override
    public void nextVideo() {
        eventListener.playNextVideo();
    }

    /**
     * Switches the view to another item. It clears the VLC ready flag, rewinds both engines to 0,
     * passes the current paused state to the VLC view, and loads the item through
     * play(ContentItem).
     */
    public void playNextPreviousVideo(ContentItem noviItem) {
        isAviInitialized=false;
        contentItem = noviItem;
        isDownloading = false;

        if (player != null) {
            // Stops the ExoPlayer and rewinds it to 0 so the old media does not keep playing while
            // the new source is prepared.
            player.stop();
            player.seekTo(0);
        }

        if (mBinding.vlcPlayer.isPrepare()) {
            mBinding.vlcPlayer.pause();
            mBinding.vlcPlayer.seekTo(0);

        }

        mBinding.vlcPlayer.setPlayingFirstTime(isPaused);

        play(contentItem);

        // Resumes only if the user was playing. On the VLC branch this call returns without
        // effect, because isAviInitialized stays false until eventPlay(true).
        if(!isPaused)
        play();
    }

    @Override
    public void onShareClick() {
        if (contentItem != null) {
            if (contentItem.getItemCameFrom() == 2 ||
                    contentItem.getItemCameFrom() == 3 ||
                    contentItem.getContentStatus() == 3)
                eventListener.openShareDialog(contentItem);
            else
                Toast.makeText(getContext(), R.string.video_share_error, Toast.LENGTH_SHORT).show();
        }

        handleMenuVisibility();
    }

    @Override
    public void onSaveToGalleryClick() {
        if (contentItem.getContentStatus() == 3) {
            eventListener.saveVideoToGallery(contentItem);
            startCheckMarkAnimation();
        } else {
            Toast.makeText(getContext(), R.string.save_to_gallery_error, Toast.LENGTH_SHORT).show();
        }

        handleMenuVisibility();
    }

    @Override
    public void onDeleteClick() {
        if (contentItem.getItemCameFrom() == 3) {
            if (contentItem.getContentStatus() == 3) {
                showConfirmDialog();
            } else {
                Toast.makeText(getContext(), R.string.save_to_gallery_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            showConfirmDialog();
        }

        handleMenuVisibility();
    }

    @Override
    public void onCancelDownloadClick() {
        if (contentItem != null && contentItem.getContentStatus() == 2)
            eventListener.cancelDownloading(contentItem);

        handleMenuVisibility();
    }

    /**
     * Asks for confirmation before any delete action. The positive button reads contentItem at
     * click time, so it acts on the item shown then. Source-3 items are cancelled. Status 3, 10 or
     * 12 items are deleted. Status 2 items are paused and then deleted. Any other status does
     * nothing.
     */
    private void showConfirmDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.are_you_sure)
                .setMessage(R.string.confirmation_message_delete)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    if (contentItem != null) {
                        if (contentItem.getItemCameFrom() == 3) {
                            eventListener.cancelDownloading(contentItem);
                        } else if (contentItem.getContentStatus() == 3 ||
                                contentItem.getContentStatus() == 10 ||
                                contentItem.getContentStatus() == 12) {
                            eventListener.deleteItem(contentItem);
                        } else if (contentItem.getContentStatus() == 2) {
                            eventListener.onPauseDownloadClick(contentItem);
                            eventListener.deleteItem(contentItem);
                        }
                    }
                })
                .create();

        // The buttons are colored in the show listener because AlertDialog builds its buttons when
        // it is shown, so getButton has nothing to color before that.
        alertDialog.setOnShowListener(dialog -> {
            (alertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(getContext().getResources().getColor(R.color.colorErrorRed));
            (alertDialog).getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(Color.BLACK);
        });

        alertDialog.show();
    }

    @Override
    public void handleSound() {
        isMute = !isMute;
        switch (videoType){
            case VIDEO_AVI:
                if(mBinding.vlcPlayer.isPrepare()) {
                    mBinding.vlcPlayer.setVolume(isMute ? 0 : 100);
                }
                break;

            default:
                if (player != null)
                    player.setVolume(isMute ? 0 : 100);
                break;
        }

        mBinding.ivSound.setImageResource(isMute ? R.drawable.ic_sound_off_copy_2 : R.drawable.ic_sound_on_gray);
        mBinding.landscapeControls.ivMuteLandscape.setImageResource(isMute ? R.drawable.ic_sound_off_copy_2_fullscreen : R.drawable.ic_sound_on_gray_fullscreen);

    }

    /**
     * Must run before play and before any click, because eventListener and videoInfoFragment are
     * used without null checks. It also sets the background-play switch to the listener's stored
     * value.
     */
    public void setListeners(VideoInfoContract.EventListener eventListener, VideoInfoFragment videoInfoFragment, int videoType) {
        this.videoType=videoType;
        this.eventListener = eventListener;
        this.videoInfoFragment = videoInfoFragment;

        mBinding.switchBgPlay.setChecked(eventListener.isPlayInBg());
    }

    /**
     * Loads an item. It resolves the local path, stores the resume time, picks an engine, and then
     * refreshes the download panel, the controls and the orientation lock, in that order.
     */
    public void play(ContentItem contentItem) {
        this.contentItem = contentItem;
        isPlayed=true;
        String filePath = "";

        // The first file's value is taken as the remote source. A non-null file list is expected
        // to have at least one entry.
        if (contentItem.getFiles() != null)
            filePath = contentItem.getFiles().get(0).getValue();

        if (contentItem.getDownloadedPath() != null) {
            if (contentItem.getDownloadedPath().toLowerCase().matches("content://.*")) {
                Cursor cursor = null;
                try {
                    String[] proj = {MediaStore.Video.VideoColumns.DATA};
                    cursor = getContext().getContentResolver().query(Uri.parse(contentItem.getDownloadedPath()),
                            proj, null, null, null);
                    if (cursor != null) {
                        int column_index = cursor
                                .getColumnIndex(MediaStore.Video.VideoColumns.DATA);
                        if (column_index != -1) {
                            cursor.moveToFirst();
                            if (cursor.getCount() != column_index) {
                                contentItem.setDownloadedPath(cursor.getString(column_index));
                            }
                        }
                    }
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
            }
        }

        mBinding.tvVideoTitle.setText(contentItem.getInfo().getTitle());
        // Saved as the resume position, later used by playWithExo, initReady and
        // handleEnableControls.
        watched = contentItem.getInfo().getWatched();

        // The player is refetched on each call. Without a service, the previously held player, or
        // null, stays.
        if (service != null)
            player = service.getPlayer();

        // The engine is chosen by the path. The remote path is lowercased before the check, but
        // the downloaded path is not. For example, a remote "clip.AVI" goes to VLC, while a
        // downloaded "clip.AVI" with a non-avi remote path goes to ExoPlayer.
        if ((filePath != null && filePath.toLowerCase().contains(".avi")) ||
                (contentItem.getDownloadedPath() != null && contentItem.getDownloadedPath().contains(".avi"))) {
            if(service!=null)
                service.setVLCPlayer(mBinding.vlcPlayer);
            isAviInitialized=false;
            playAvi(contentItem);
        } else {
            playWithExo(contentItem);
        }

        // Posted so the line count is read after the text has been laid out. The fade shows when
        // the title needs more than two lines.
        mBinding.tvVideoTitle.post(() -> {
            int count = mBinding.tvVideoTitle.getLineCount();

            mBinding.vVideoTitleFade.setVisibility(count > 2 ? VISIBLE : GONE);
        });

        updateDownloadingInfo();
        handleEnableControls();
        handleOrientationEnable();
    }

    /**
     * Rotation is locked at status 2 or 10, and for source-3 items at any status other than 3. If
     * the screen is in landscape at that moment, it is forced back to sensor portrait.
     */
    private void handleOrientationEnable() {
        if (contentItem.getContentStatus() == 2 ||
                contentItem.getContentStatus() == 10 ||
                (contentItem.getItemCameFrom() == 3 && contentItem.getContentStatus() != 3)) {
            eventListener.setOrientationEnabled(false);
            if (mCurrentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                mCurrentOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                eventListener.rotateScreen(mCurrentOrientation, true);
            }
        } else {
            eventListener.setOrientationEnabled(true);
        }
    }

    /**
     * Applies the rules in layers, and later blocks override earlier ones. For example, a source-3
     * item at status 3 with a playlist of five items first gets everything enabled, and then the
     * source-3 block turns next and previous off.
     */
    private void handleEnableControls() {
        if (contentItem != null) {
            boolean condition = contentItem.getContentStatus() == 2 ||
                    contentItem.getContentStatus() == 10;

            mBinding.ivNextVideo.setEnabled(true);
            mBinding.ivPreviousVideo.setEnabled(true);
            // Status 2 or 10 turns off every playback control, while next and previous stay
            // available before the checks below.
            mBinding.ivPlayPause.setEnabled(!condition);
            mBinding.ivRewindBack.setEnabled(!condition);
            mBinding.ivRewindForward.setEnabled(!condition);
            mBinding.ivMenu.setEnabled(!condition);
            mBinding.ivFullScreen.setEnabled(!condition);
            mBinding.tvSpeed.setEnabled(!condition);
            mBinding.tmbProgress.setEnabled(!condition);

            // Status 0 or 8 also turns off the menu.
            if (contentItem.getContentStatus() == 0 ||
                    contentItem.getContentStatus() == 8) {
                mBinding.ivMenu.setEnabled(false);
            }

            // With no saved progress there is nothing to rewind back to. updateProgress may turn
            // the button on again once the position moves past 0.
            if (mBinding.ivRewindBack.isEnabled())
                if (watched <= 0) {
                    mBinding.ivRewindBack.setEnabled(false);
                    mBinding.landscapeControls.ivRewindBackLandscape.setEnabled(false);
                }

            if (mDefaultPlayer || playlist == null || playlist.size() <= 1) {
                mBinding.ivNextVideo.setEnabled(false);
                mBinding.ivPreviousVideo.setEnabled(false);

                mBinding.landscapeControls.ivNextVideoLandscape.setEnabled(false);
                mBinding.landscapeControls.ivPreviousVideoLandscape.setEnabled(false);
            }

            // For source-3 items, playback controls follow status 3, next and previous stay off,
            // and the menu is also allowed at status 2 or 10.
            if (contentItem.getItemCameFrom() == 3) {
                boolean isSuccessful = contentItem.getContentStatus() == 3;
                mBinding.ivPlayPause.setEnabled(isSuccessful);
                mBinding.ivRewindBack.setEnabled(isSuccessful);
                mBinding.ivRewindForward.setEnabled(isSuccessful);
                mBinding.ivFullScreen.setEnabled(isSuccessful);
                mBinding.tvSpeed.setEnabled(isSuccessful);
                mBinding.tmbProgress.setEnabled(isSuccessful);

                mBinding.ivNextVideo.setEnabled(false);
                mBinding.ivPreviousVideo.setEnabled(false);

                mBinding.ivMenu.setEnabled(isSuccessful ||
                        contentItem.getContentStatus() == 2 ||
                        contentItem.getContentStatus() == 10);
            }
        } else {
            // With no item loaded, every control is off.
            mBinding.ivNextVideo.setEnabled(false);
            mBinding.ivPreviousVideo.setEnabled(false);
            mBinding.ivPlayPause.setEnabled(false);
            mBinding.ivRewindBack.setEnabled(false);
            mBinding.ivRewindForward.setEnabled(false);
            mBinding.ivMenu.setEnabled(false);
            mBinding.ivFullScreen.setEnabled(false);
            mBinding.tvSpeed.setEnabled(false);
            mBinding.tmbProgress.setEnabled(false);
        }


    }

    /**
     * In landscape the whole download panel is hidden. In portrait the panel shows one of four
     * states chosen by status: 2, 10 or 5, 3, or any other.
     */
    private void updateDownloadingInfo() {
        if (mCurrentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            mBinding.rlProgressRoot.setVisibility(GONE);
            mBinding.rlDownloadInfoRoot.setVisibility(GONE);
            mBinding.tvDownloadInfoDuration.setVisibility(GONE);
            mBinding.ivDownloadInfoDone.setVisibility(GONE);
            mBinding.pbDownload.setVisibility(GONE);
        } else {
            if (contentItem != null) {
                // The infinite rotation animator targets the progress bar and is inflated once per
                // running download.
                if (pbDownloadAnimator == null) {
                    pbDownloadAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.progress_bar_rotation_infinite);
                    pbDownloadAnimator.setTarget(mBinding.pbDownload);
                }

                // Status 2: the spinner, progress and sizes are shown. The action icon becomes
                // cancel, or is hidden for source-3 items.
                if (contentItem.getContentStatus() == 2) {
                    isDownloading = true;
                    mBinding.rlProgressRoot.setVisibility(VISIBLE);
                    mBinding.rlDownloadInfoRoot.setVisibility(VISIBLE);
                    mBinding.tvDownloadInfoDuration.setVisibility(VISIBLE);
                    mBinding.ivDownloadInfoDone.setVisibility(GONE);
                    mBinding.pbDownload.setVisibility(VISIBLE);
                    if (contentItem.getItemCameFrom() == 3) {
                        mBinding.ivDownloadAction.setVisibility(GONE);
                    } else {
                        mBinding.ivDownloadAction.setImageResource(R.drawable.ic_cancel_copy);
                    }

                    mBinding.pbDownload.setProgress(contentItem.getDownloadingProgress());

                    String downloaded = "";
                    String total = "";

                    // Drops the last character of each size string, so a value of length n keeps
                    // its first n−1 characters, for example "4.2G" becomes "4.2". Empty or null
                    // sizes stay "".
                    if (!TextUtils.isEmpty(contentItem.getDownloadedSize()))
                        downloaded = contentItem.getDownloadedSize().substring(0, contentItem.getDownloadedSize().length() - 1);
                    if (!TextUtils.isEmpty(contentItem.getTotalSize()))
                        total = contentItem.getTotalSize().substring(0, contentItem.getTotalSize().length() - 1);

                    mBinding.tvDownloadInfo.setText(getContext().getString(R.string.video_downloaded, downloaded, total));

                    // Started only when not already running, so repeated progress updates do not
                    // restart the rotation.
                    if (!pbDownloadAnimator.isStarted())
                        pbDownloadAnimator.start();
                } else if (contentItem.getContentStatus() == 10
                        || contentItem.getContentStatus() == 5) {
                    isDownloading = true;

                    mBinding.rlProgressRoot.setVisibility(VISIBLE);
                    mBinding.rlDownloadInfoRoot.setVisibility(VISIBLE);
                    mBinding.tvDownloadInfoDuration.setVisibility(VISIBLE);
                    mBinding.pbDownload.setVisibility(VISIBLE);
                    mBinding.ivDownloadInfoDone.setVisibility(GONE);
                    mBinding.ivDownloadAction.setVisibility(VISIBLE);
                    mBinding.ivDownloadAction.setImageResource(R.drawable.ic_downward);

                    mBinding.pbDownload.setProgress(contentItem.getDownloadingProgress());

                    String downloaded = "";
                    String total = "";

                    if (!TextUtils.isEmpty(contentItem.getDownloadedSize()))
                        downloaded = contentItem.getDownloadedSize().substring(0, contentItem.getDownloadedSize().length() - 1);
                    if (!TextUtils.isEmpty(contentItem.getTotalSize()))
                        total = contentItem.getTotalSize().substring(0, contentItem.getTotalSize().length() - 1);

                    mBinding.tvDownloadInfo.setText(getContext().getString(R.string.video_downloaded, downloaded, total));

                    // Cancelled and set to null so the next status-2 update inflates a new
                    // animator.
                    pbDownloadAnimator.cancel();
                    pbDownloadAnimator = null;
                } else if (contentItem.getContentStatus() == 3) {
                    mBinding.rlProgressRoot.setVisibility(VISIBLE);
                    mBinding.rlDownloadInfoRoot.setVisibility(VISIBLE);
                    mBinding.tvDownloadInfoDuration.setVisibility(VISIBLE);
                    mBinding.ivDownloadInfoDone.setVisibility(VISIBLE);
                    mBinding.pbDownload.setVisibility(GONE);

                    if (isDownloading)
                        startCheckMarkAnimation();
                    else
                        mBinding.rlProgressRoot.setVisibility(GONE);

                    isDownloading = false;

                    mBinding.pbDownload.setProgress(contentItem.getDownloadingProgress());
                    String total = contentItem.getTotalSize().substring(0, contentItem.getTotalSize().length() - 1);
                    mBinding.tvDownloadInfo.setText(getContext().getString(R.string.video_downloading_finished, total));

                    pbDownloadAnimator.cancel();
                    pbDownloadAnimator = null;
                } else {
                    mBinding.rlProgressRoot.setVisibility(GONE);
                    mBinding.rlDownloadInfoRoot.setVisibility(GONE);
                    mBinding.tvDownloadInfoDuration.setVisibility(GONE);

                    pbDownloadAnimator.cancel();
                    pbDownloadAnimator = null;
                }

                // For source-3 items, share and delete are hidden while status 2 is running, and
                // the cancel entry is shown in their place.
                if (contentItem.getItemCameFrom() == 3) {
                    boolean isRunning = contentItem.getContentStatus() == 2;
                    mBinding.feedBottomMenu.ivFeedShare.setVisibility(isRunning ? GONE : VISIBLE);
                    mBinding.feedBottomMenu.tvFeedShare.setVisibility(isRunning ? GONE : VISIBLE);
                    mBinding.feedBottomMenu.ivFeedDelete.setVisibility(isRunning ? GONE : VISIBLE);
                    mBinding.feedBottomMenu.tvFeedDeleteVideo.setVisibility(isRunning ? GONE : VISIBLE);
                    mBinding.feedBottomMenu.ivFeedClose.setVisibility(isRunning ? VISIBLE : GONE);
                    mBinding.feedBottomMenu.tvCancelFeedDownload.setVisibility(isRunning ? VISIBLE : GONE);
                }
            }
        }
    }

    /**
     * Shows the done icon, then after a 1 s delay fades the progress row to alpha 0 over 2 s. On
     * end or cancel the row is hidden and its alpha is put back to 1, so the next time it is shown
     * it starts opaque.
     */
    private void startCheckMarkAnimation() {
        mBinding.rlProgressRoot.setVisibility(VISIBLE);
        mBinding.ivDownloadInfoDone.setVisibility(VISIBLE);
        mBinding.pbDownload.setVisibility(GONE);
        mBinding.ivDownloadAction.setVisibility(VISIBLE);
        mBinding.ivDownloadAction.setImageResource(R.drawable.ic_done_copy);

        mBinding.rlProgressRoot.animate()
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mBinding.rlProgressRoot.setVisibility(GONE);
                        mBinding.rlProgressRoot.setAlpha(1);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mBinding.rlProgressRoot.setVisibility(GONE);
                        mBinding.rlProgressRoot.setAlpha(1);
                    }
                })
                .setDuration(2000)
                .setStartDelay(1000)
                .alpha(0).start();
    }

    /**
     * Updates from the download side for other items are ignored by comparing primary keys. A
     * match replaces the held item and redraws the panel and the controls.
     */
    public void updateContentItemDownloading(ContentItem contentItem) {
        if (this.contentItem != null && this.contentItem.getPrimaryKey().equals(contentItem.getPrimaryKey())) {
            this.contentItem = contentItem;
            updateDownloadingInfo();
            handleEnableControls();
        }
    }

    @Override
    public void handlePausePlayClick() {
        isPaused = !isPaused;
        videoInfoFragment.playOrPauseClicked(!isPaused);

        if (isPaused)
            pause();
        else
            play();
    }

    @Override
    public void handleOrientation() {
        eventListener.sendAnalytics("player", "fullscreen_button", "true");

        eventListener.sendAmplitudeAnalytics("player", "playback_fullscreen", "true");

        eventListener.rotateScreen(mCurrentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, true);
    }

    /**
     * Shows the VLC surface instead of the ExoPlayer surface. A downloaded file that exists on
     * disk is preferred over the first remote file.
     */
    private void playAvi(ContentItem contentItem) {
        if (contentItem.getFiles() != null) {
            path = contentItem.getFiles().get(0).getValue();
        }
        localPath = contentItem.getDownloadedPath();
        mBinding.exoPlayer.setVisibility(GONE);
        mBinding.vlcPlayer.setVisibility(VISIBLE);
        // Both VLC callbacks are registered before initMedia, so eventPlay can reach initReady and
        // the end of the video reaches vlcVideoEnd.
        mBinding.vlcPlayer.setVLCPlayCallback(this);

        boolean isExists = false;
        if (localPath != null && !localPath.isEmpty()) {
            File file = new File(localPath);
            isExists = file.exists();
        }

        if (localPath != null && !localPath.isEmpty() && isExists) {
            path = localPath;
        }

        mBinding.vlcPlayer.setMediaListenerEvent(this);
        mBinding.vlcPlayer.initMedia(path);
    }

    /**
     * Only stores the service. The player is fetched from it in play(ContentItem).
     */
    public void setPlayer(BackGroundPlayingService service){
        this.service = service;
    }

    public void playWithExo(ContentItem contentItem) {

        // Shows the ExoPlayer surface with its built-in controller turned off, because this
        // layout's own controls drive playback, and keeps the screen on while it is shown.
        mBinding.vlcPlayer.setVisibility(GONE);
        mBinding.exoPlayer.setVisibility(VISIBLE);
        mBinding.exoPlayer.setUseController(false);
        mBinding.exoPlayer.setPlayer(player);
        mBinding.exoPlayer.setKeepScreenOn(true);

        // DefaultDataSourceFactory reads local files as well as network URLs, so one factory
        // serves downloaded and remote sources.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "ExoPlayer"));
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        boolean isExists = false;
        if (contentItem.getDownloadedPath() != null && !contentItem.getDownloadedPath().isEmpty()) {
            File file = new File(contentItem.getDownloadedPath());
            isExists = file.exists();
        }

        String path = "";

        // Prefers the downloaded file when it exists, otherwise the first remote file. With
        // neither, the empty path is still handed to the media source.
        if (contentItem.getDownloadedPath() != null && !contentItem.getDownloadedPath().isEmpty() && isExists) {
            path = Uri.encode(contentItem.getDownloadedPath());
        } else if(contentItem.getFiles() != null){
            path = contentItem.getFiles().get(0).getValue();
        }

        MediaSource videoSource = new ExtractorMediaSource(Uri.parse(path), dataSourceFactory, extractorsFactory, null, null);

        // Listeners from an earlier call are removed before being added to the shared service
        // player. The seek to watched runs after prepare, so the video resumes where it was last
        // left.
        if (playerCallback != null)
            player.removeListener(playerCallback);
        playerCallback = new VideoViewPlayerCallback(videoInfoFragment);
        player.addListener(playerCallback);
        player.removeListener(this);
        player.addListener(this);
        player.prepare(videoSource);
        mBinding.exoPlayer.requestFocus();
        player.seekTo(watched);
    }

    /**
     * Redraws the duration, remaining time, position, both time bars and the rewind buttons from
     * the engine chosen by videoType, and then schedules the next tick. It is called from the tick
     * timer, from scrubbing, on attach and from ExoPlayer events.
     */
    private void updateProgress() {
        switch (videoType){
            case VIDEO_AVI:
                if(mBinding.vlcPlayer.isPrepare()){
                    mBinding.tvDownloadInfoDuration.setText(Util.getStringForTime(formatBuilder, formatter, mBinding.vlcPlayer.getDuration()));
                    // Remaining time is duration minus position, for example 90000 − 30000 = 60000
                    // ms, shown as 1:00.
                    long remained = mBinding.vlcPlayer.getDuration() - mBinding.vlcPlayer.getCurrentPosition();

                    if (remained != -1) {
                        mBinding.tvRemained.setText(Util.getStringForTime(formatBuilder, formatter, remained));
                        mBinding.landscapeControls.tvRemainedLandscape.setText(Util.getStringForTime(formatBuilder, formatter, remained));
                    }
                    long currentPosition = mBinding.vlcPlayer.getCurrentPosition();

                    mBinding.tvPosition.setText(Util.getStringForTime(formatBuilder, formatter, currentPosition));
                    mBinding.landscapeControls.tvPositionLandscape.setText(Util.getStringForTime(formatBuilder, formatter, currentPosition));

                    mBinding.tmbProgress.setPosition(currentPosition);
                    // Buffered position is derived from a percentage, for example 40 % of a 90000
                    // ms duration gives 36000 ms.
                    mBinding.tmbProgress.setBufferedPosition((long) ((float) mBinding.vlcPlayer.getBufferPercentage() / 100 * mBinding.vlcPlayer.getDuration()));
                    mBinding.tmbProgress.setDuration(mBinding.vlcPlayer.getDuration());

                    mBinding.landscapeControls.tmbProgressLandscape.setPosition(mBinding.vlcPlayer.getCurrentPosition());
                    mBinding.landscapeControls.tmbProgressLandscape.setBufferedPosition((int) ((float) mBinding.vlcPlayer.getBufferPercentage() / 100 * mBinding.vlcPlayer.getDuration()));
                    mBinding.landscapeControls.tmbProgressLandscape.setDuration(mBinding.vlcPlayer.getDuration());

                    // Forward rewind is on only while nothing is downloading and some time
                    // remains.
                    mBinding.ivRewindForward.setEnabled(!isDownloading && remained > 0);
                    mBinding.landscapeControls.ivRewindForwardLandscape.setEnabled(!isDownloading && remained > 0);

                    mBinding.ivRewindBack.setEnabled(!isDownloading && currentPosition > 0);
                    mBinding.landscapeControls.ivRewindBackLandscape.setEnabled(!isDownloading && remained > 0);
                }
                break;

            default:
                if (player != null) {
                    mBinding.tvDownloadInfoDuration.setText(Util.getStringForTime(formatBuilder, formatter, player.getDuration()));

                    long remained = player.getDuration() - player.getCurrentPosition();

                    // While the duration is not yet known, the remaining label keeps its previous
                    // text.
                    if (player.getDuration() != C.TIME_UNSET) {
                        mBinding.tvRemained.setText(Util.getStringForTime(formatBuilder, formatter, remained));
                        mBinding.landscapeControls.tvRemainedLandscape.setText(Util.getStringForTime(formatBuilder, formatter, remained));
                    }

                    long currentPosition = player.getCurrentPosition();

                    mBinding.tvPosition.setText(Util.getStringForTime(formatBuilder, formatter, currentPosition));
                    mBinding.landscapeControls.tvPositionLandscape.setText(Util.getStringForTime(formatBuilder, formatter, currentPosition));

                    mBinding.tmbProgress.setPosition(player.getCurrentPosition());
                    mBinding.tmbProgress.setBufferedPosition(player.getBufferedPosition());
                    mBinding.tmbProgress.setDuration(player.getDuration());

                    mBinding.landscapeControls.tmbProgressLandscape.setPosition(player.getCurrentPosition());
                    mBinding.landscapeControls.tmbProgressLandscape.setBufferedPosition(player.getBufferedPosition());
                    mBinding.landscapeControls.tmbProgressLandscape.setDuration(player.getDuration());

                    mBinding.ivRewindForward.setEnabled(!isDownloading && remained > 0);
                    mBinding.landscapeControls.ivRewindForwardLandscape.setEnabled(!isDownloading && remained > 0);

                    mBinding.ivRewindBack.setEnabled(!isDownloading && currentPosition > 0);
                    mBinding.landscapeControls.ivRewindBackLandscape.setEnabled(!isDownloading && remained > 0);
                }
                break;
        }

        // This runs after both player branches, so for a source-3 item it decides the rewind
        // buttons in the end. They are turned off when such an item does not have status 3.
        if(contentItem!=null && contentItem.getItemCameFrom() == 3 && contentItem.getContentStatus() != 3){
            mBinding.ivRewindForward.setEnabled(false);
            mBinding.landscapeControls.ivRewindForwardLandscape.setEnabled(false);
            mBinding.ivRewindBack.setEnabled(false);
            mBinding.landscapeControls.ivRewindBackLandscape.setEnabled(false);
        }

        // Scheduling at the end keeps the chain going after every redraw, whatever triggered it.
        initRemainedTimer();
    }

    /**
     * Replaces any pending hide, so every touch restarts the full 4-second count. The fade starts
     * on the main thread.
     */
    private void initHideFullscreenTimer() {
        if (mHideDisposable != null && !mHideDisposable.isDisposed())
            mHideDisposable.dispose();

        mHideDisposable = Observable
                .timer(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> startLandscapeControlsAnimation());
    }

    private void startLandscapeControlsAnimation() {
        // Fades the landscape controls to alpha 0 over 2 s. On end or cancel the controls are set
        // to GONE, and in landscape the system bars are hidden in immersive low-profile mode.
        mBinding.landscapeControls.getRoot().animate()
                .alpha(0).setDuration(2000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        mBinding.landscapeControls.getRoot().setVisibility(GONE);
                        if (mCurrentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                            setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mBinding.landscapeControls.getRoot().setVisibility(GONE);
                        if (mCurrentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                            setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                    }
                }).start();
    }

    /**
     * Schedules the next redraw at the next whole second of playback, so the second labels change
     * close to the real boundary. For example, position 12340 gives 1000 − 340 = 660 ms, while
     * position 12850 gives 150 ms, which is under 200 and becomes 1150 ms.
     */
    private void initRemainedTimer() {
        if (mUpdatePositionDisposable != null && !mUpdatePositionDisposable.isDisposed())
            mUpdatePositionDisposable.dispose();

        switch (videoType){
            case VIDEO_AVI:
                long delayMs;
                // The VLC branch schedules in every case, with position 0 while that view is not
                // prepared. Its chain stops only when a pause, a detach or a newer timer disposes
                // it.
                long positionMs = mBinding.vlcPlayer.isPrepare()?mBinding.vlcPlayer.getCurrentPosition():0;

                delayMs = 1000 - positionMs % 1000;

                if (delayMs < 200) {
                    delayMs += 1000;
                }
                mUpdatePositionDisposable = Observable
                        .timer(delayMs, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(aLong -> updateProgress());


                break;

            default:
                long position = player != null ? player.getCurrentPosition() : 0;
                long delay;
                int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();

                // An idle or ended ExoPlayer gets no further tick. The chain resumes when a player
                // event calls updateProgress again.
                if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
                    return;
                }

                // While paused or buffering, the position does not advance with the clock, so a
                // flat one-second tick is used instead of alignment.
                if (!player.getPlayWhenReady() || playbackState != Player.STATE_READY) {
                    delay = 1000;
                } else {
                    delay = 1000 - position % 1000;

                    if (delay < 200) {
                        delay += 1000;
                    }
                }

                mUpdatePositionDisposable = Observable
                        .timer(delay, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(aLong -> updateProgress());
                break;
        }
    }

    /**
     * Sends the seek to the engine chosen by videoType. Nothing happens if VLC is unprepared or
     * there is no ExoPlayer.
     */
    public void seekTo(long position) {
        switch (videoType){
            case VIDEO_AVI:
                if(mBinding.vlcPlayer.isPrepare()){
                    mBinding.vlcPlayer.seekTo(position);
                }
                break;

            default:
                if (player != null) {
                    player.seekTo(position);
                }
                break;
        }
    }

    /**
     * Reports whether an engine is available (VLC prepared, or an ExoPlayer present), not whether
     * playback is running. The local variable hides the static field, which this method leaves
     * unchanged.
     */
    public boolean isPlay() {
        boolean isPlayed = false;
        switch (videoType){
            case VIDEO_AVI:
                isPlayed = ( mBinding.vlcPlayer != null && mBinding.vlcPlayer.isPrepare());
                break;

            default:
                isPlayed = player != null;
                break;
        }
        return isPlayed;
    }

    /**
     * For VLC the view itself is asked. For ExoPlayer the flag kept by play and pause is returned.
     */
    public boolean isPaused() {
        boolean isPaused = true;
        switch (videoType){
            case VIDEO_AVI:
                isPaused = !mBinding.vlcPlayer.isPlaying();
                break;

            default:
                isPaused = this.isPaused;
                break;
        }
        return isPaused;
    }

    /**
     * Shows the play icon, stops the tick chain and marks the view paused. The VLC branch needs
     * the ready flag and a prepared view. The ExoPlayer change of playWhenReady raises
     * onPlayerStateChanged, which restarts ticks at one-second intervals.
     */
    public void pause() {
        switch (videoType){
            case VIDEO_AVI:
                if(isAviInitialized) {
                    if (mBinding.vlcPlayer.isPrepare()) {
                        mBinding.ivPlayPause.setImageResource(R.drawable.ic_play_gray_2);
                        mBinding.landscapeControls.ivPlayPauseLandscape.setImageResource(R.drawable.ic_play_gray_2_fullscreen);
                        if (mUpdatePositionDisposable != null && !mUpdatePositionDisposable.isDisposed()) {
                            mUpdatePositionDisposable.dispose();
                        }

                        isPaused = true;
                        mBinding.vlcPlayer.pause();
                    }
                }
                break;

            default:
                if (player != null) {
                    mBinding.ivPlayPause.setImageResource(R.drawable.ic_play_gray_2);
                    mBinding.landscapeControls.ivPlayPauseLandscape.setImageResource(R.drawable.ic_play_gray_2_fullscreen);


                    if (mUpdatePositionDisposable != null && !mUpdatePositionDisposable.isDisposed())
                        mUpdatePositionDisposable.dispose();

                    isPaused = true;
                    player.setPlayWhenReady(false);
                }
                break;
        }
    }

    /**
     * Shows the pause icon and starts the engine. VLC restarts the tick chain directly, while the
     * ExoPlayer branch relies on onPlayerStateChanged calling updateProgress.
     */
    public void play() {
        switch (videoType){
            case VIDEO_AVI:
                if(isAviInitialized) {
                    if (mBinding.vlcPlayer.isPrepare()) {
                        mBinding.ivPlayPause.setImageResource(R.drawable.ic_pause_copy_2);
                        mBinding.landscapeControls.ivPlayPauseLandscape.setImageResource(R.drawable.ic_pause_copy_2_fullscreen);

                        isPaused = false;
                        initRemainedTimer();
                        mBinding.vlcPlayer.start();
                    }
                }
                break;

            default:
                if (player != null) {
                    mBinding.ivPlayPause.setImageResource(R.drawable.ic_pause_copy_2);
                    mBinding.landscapeControls.ivPlayPauseLandscape.setImageResource(R.drawable.ic_pause_copy_2_fullscreen);

                    isPaused = false;
                    player.setPlayWhenReady(true);
                }
                break;
        }
    }

    /**
     * Clears the static flag and frees the active engine. On the ExoPlayer branch this releases
     * the player that was fetched from the service.
     */
    public void release() {
        isPlayed=false;
        switch (videoType){
            case VIDEO_AVI:
                if(mBinding.vlcPlayer.isPrepare())
                    mBinding.vlcPlayer.onDestory();
                break;

            default:
                if (player != null) {
                    player.release();
                }
                break;
        }
    }

    /**
     * Returns the position to store as watched time. A video at its end or within its last 5 s
     * returns 0 so it restarts next time, and −1 means no engine was available. For example, with
     * a 60000 ms duration, position 56000 returns 0 and position 50000 returns 50000.
     */
    public long getWatchedTime(double duration) {
        switch (videoType){
            case VIDEO_AVI:
                if (mBinding.vlcPlayer.isPrepare())
                    return (mBinding.vlcPlayer.getCurrentPosition() == duration ||                                            //end video
                            duration - mBinding.vlcPlayer.getCurrentPosition() < 5000) ? 0 :          //last 5 sec
                            mBinding.vlcPlayer.getCurrentPosition();
                break;

            default:
                if (player != null) {
                    return (player.getCurrentPosition() == duration ||                                            //end video
                            duration - player.getCurrentPosition() < 5000) ? 0 :          //last 5 sec
                            player.getCurrentPosition();
                }
                break;
        }
        return -1;
    }

    @Override
    public void setSpeed(boolean iforward) {
        speedIndex++;
        if (speedIndex == speed.length)
            speedIndex = 0;

        if(mBinding.vlcPlayer.isPrepare()){
            float currentSpeedVLC = speed[speedIndex];
            mBinding.vlcPlayer.setPlaybackSpeedMedia(currentSpeedVLC);
            // The analytics action is built from the float, so 2f gives "speed_up_2.0x" and 1.5f
            // gives "speed_up_1.5x".
            String analyticActionVLC = "speed_up_" + currentSpeedVLC + "x";

            mBinding.tvSpeed.setText(getContext().getString(R.string.video_speed, String.valueOf(currentSpeedVLC)));
            mBinding.landscapeControls.tvSpeedLandscape.setText(getContext().getString(R.string.video_speed, String.valueOf(currentSpeedVLC)));

            eventListener.sendAnalytics("player", analyticActionVLC, "true");
            eventListener.sendAmplitudeAnalytics("player", "playback_speed", "true");
        }

        if (player != null) {
            float currentSpeed = speed[speedIndex];
            // The pitch stays at 1, so only the tempo changes.
            PlaybackParameters params = new PlaybackParameters(currentSpeed, 1f);
            player.setPlaybackParameters(params);

            mBinding.tvSpeed.setText(getContext().getString(R.string.video_speed, String.valueOf(currentSpeed)));
            mBinding.landscapeControls.tvSpeedLandscape.setText(getContext().getString(R.string.video_speed, String.valueOf(currentSpeed)));

            String analyticAction = "speed_up_" + currentSpeed + "x";
            eventListener.sendAnalytics("player", analyticAction, "true");
            eventListener.sendAmplitudeAnalytics("player", "playback_speed", "true");
        }
    }

    /**
     * Returns −1 when the chosen engine is not ready, otherwise its position in milliseconds.
     */
    public long getCurrentTime(){
        switch (videoType){
            case VIDEO_AVI:
                return mBinding.vlcPlayer.isPrepare()?mBinding.vlcPlayer.getCurrentPosition():-1;

            default:
                return player != null ?player.getCurrentPosition():-1;
        }
    }

    @Override
    public void rewindIn15Sec(boolean forward){
        long currentTime = getCurrentTime();

        switch (videoType){
            case VIDEO_AVI:
                if(mBinding.vlcPlayer.isPrepare()){
                    long duration = mBinding.vlcPlayer.getDuration();


                    if (forward) {
                        if (duration > currentTime + REWIND) {
                            mBinding.vlcPlayer.seekTo(currentTime + REWIND);
                        } else {
                            mBinding.vlcPlayer.seekTo(duration - 500);
                        }
                        eventListener.sendAnalytics("player", "flash_forward", "true");
                        eventListener.sendAmplitudeAnalytics("player", "playback_rewind_plus15", "true");

                    } else {
                        if (currentTime - REWIND > 0) mBinding.vlcPlayer.seekTo(currentTime - REWIND);
                        else mBinding.vlcPlayer.seekTo(0);
                        eventListener.sendAnalytics("player", "rewind", "true");
                        eventListener.sendAmplitudeAnalytics("player", "playback_rewind_minus15", "true");
                    }
                }
                break;

            default:
                if (player != null){
                    if (forward) {
                        long duration = player.getDuration();
                        if (duration > currentTime + REWIND) {
                            player.seekTo(currentTime + REWIND);
                        } else {
                            player.seekTo(duration - 500);
                        }
                        eventListener.sendAnalytics("player", "flash_forward", "true");
                        eventListener.sendAmplitudeAnalytics("player", "playback_rewind_plus15", "true");
                    } else {
                        if (currentTime - REWIND > 0) player.seekTo(currentTime - REWIND);
                        else player.seekTo( 0);
                        eventListener.sendAnalytics("player", "rewind", "true");
                        eventListener.sendAmplitudeAnalytics("player", "playback_rewind_minus15", "true");
                    }
                }
                break;
        }
        handleEnableControls();
    }

    /**
     * Marks the VLC view ready for play and pause. After 200 ms on this thread's handler, it seeks
     * once to the saved position, turns looping off and draws progress, which also starts the tick
     * chain.
     */
    public void initReady(){
        isAviInitialized=true;
        new Handler().postDelayed(()-> {
            if(isFirst){
                isFirst=false;
                mBinding.vlcPlayer.seekTo(watched);
                mBinding.vlcPlayer.setLoop(false);
                updateProgress();
            }
        }, 200);
    }

    @Override
    public void playOrPauseClicked(boolean play) {
        eventListener.sendAnalytics("player", play ? "play" : "pause", "true");
    }

    @Override
    public void vlcVideoEnd() {
        videoInfoFragment.videoEnd();
    }

    @Override
    public void currentOrientationChange(int orientation) {
        mCurrentOrientation = orientation;
    }

    /**
     * Switches the layout between the portrait and fullscreen forms. It shows or hides the
     * portrait chrome, hides the landscape controls, the menu and the dialog, re-anchors both
     * video surfaces, and sets the system-bar flags.
     */
    public void screenRotate(boolean isPortrait) {
        if (contentItem != null) {
            // A finished download's panel follows the orientation; other statuses are handled by
            // updateDownloadingInfo at the end.
            if (contentItem.getContentStatus() == 3) {
                mBinding.tvDownloadInfoDuration.setVisibility(isPortrait ? VISIBLE : GONE);
                mBinding.rlDownloadInfoRoot.setVisibility(isPortrait ? VISIBLE : GONE);
            }
        }

        mBinding.portraitToolbar.setVisibility(isPortrait ? VISIBLE : GONE);
        mBinding.portraitControls.setVisibility(isPortrait ? VISIBLE : GONE);
        mBinding.portraitToolbar.setVisibility(isPortrait ? VISIBLE : GONE);


        // The running fade is cancelled before hiding, so its listener cannot run later against
        // the new layout.
        mBinding.landscapeControls.getRoot().animate().cancel();
        mBinding.landscapeControls.getRoot().setVisibility(GONE);
        mBinding.bottomMenu.getRoot().setVisibility(GONE);

        mBinding.screenOffDialog.getRoot().setVisibility(GONE);

        ConstraintLayout.LayoutParams paramsVlc = (ConstraintLayout.LayoutParams) mBinding.vlcPlayer.getLayoutParams();
        if (isPortrait) {
            // In portrait the video sits between the toolbar and the bottom guideline. In
            // landscape it is pinned to the parent on both edges, which makes it fill the screen
            // height.
            paramsVlc.topToTop = ConstraintLayout.LayoutParams.UNSET;
            paramsVlc.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            paramsVlc.topToBottom = R.id.portraitToolbar;
            paramsVlc.bottomToTop = R.id.guideExoBottom;
        } else {
            paramsVlc.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsVlc.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsVlc.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            paramsVlc.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        }
        mBinding.vlcPlayer.setLayoutParams(paramsVlc);

        ConstraintLayout.LayoutParams paramsExo = (ConstraintLayout.LayoutParams) mBinding.exoPlayer.getLayoutParams();
        if (isPortrait) {
            paramsExo.topToTop = ConstraintLayout.LayoutParams.UNSET;
            paramsExo.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            paramsExo.topToBottom = R.id.portraitToolbar;
            paramsExo.bottomToTop = R.id.guideExoBottom;
        } else {
            paramsExo.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsExo.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsExo.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            paramsExo.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        }

        mBinding.exoPlayer.setLayoutParams(paramsExo);

        if (!isPortrait) {
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        } else {
            setSystemUiVisibility(0);
        }

        updateDownloadingInfo();
    }

    /**
     * Any non-zero volume means unmuted and maps to full volume 100. Only zero mutes.
     */
    public void setVolume(int volume) {
        isMute = volume==0;

        switch (videoType){
            case VIDEO_AVI:
                if(mBinding.vlcPlayer.isPrepare())
                    mBinding.vlcPlayer.setVolume(isMute ? 0 : 100);
                break;

            default:
                if (player != null) {
                    player.setVolume(isMute ? 0 : 100);
                }
                break;
        }

        mBinding.ivSound.setImageResource(volume == 0 ? R.drawable.ic_sound_off_copy_2 : R.drawable.ic_sound_on_gray);
        mBinding.landscapeControls.ivMuteLandscape.setImageResource(volume != 0 ? R.drawable.ic_sound_on_gray_fullscreen : R.drawable.ic_sound_off_copy_2_fullscreen);
    }

    @Override
    protected void onAttachedToWindow() {
        // Redraws at once on attach and starts the tick chain.
        super.onAttachedToWindow();
        updateProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Both timers are disposed so that no tick or fade runs against a detached view.
        if (mUpdatePositionDisposable != null && !mUpdatePositionDisposable.isDisposed())
            mUpdatePositionDisposable.dispose();

        if (mHideDisposable != null && !mHideDisposable.isDisposed())
            mHideDisposable.dispose();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        updateProgress();
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        updateProgress();
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        updateProgress();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    /**
     * These VLC media events are only logged. Only eventPlay changes state.
     */
    @Override
    public void eventBuffing(float pos, boolean isBuffering) {
        Log.d("eventPlayInit", "eventBuffing");
    }

    @Override
    public void eventPlayInit(boolean paused) {
        Log.d("eventPlayInit", "eventPlayInit");
    }

    @Override
    public void eventStop(boolean resume) {
        Log.d("eventPlayInit", "eventStop");
    }


    @Override
    public void eventError(int pos, boolean isError) {
        Log.d("eventPlayInit", "eventError");
    }

    @Override
    public void eventPlay(boolean isPlay) {
        Log.d("eventPlayInit", "eventPlay");
        if(isPlay){
            initReady();
        }
    }

    /**
     * Read by handleEnableControls the next time it runs. It has no effect on its own.
     */
    public void setDefaultPlayer(boolean isDefaultPlayer) {
        mDefaultPlayer = isDefaultPlayer;
    }


    /**
     * The list is held by reference and only its size is read, to enable next and previous.
     */
    public void setPlaylist(List<ContentItem> list) {
        playlist = list;
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * Re-evaluates the controls, then shows or hides the three views of the link-loading overlay
     * together.
     */
    public void showGettingLink(boolean isGetting) {
        handleEnableControls();
        mBinding.tvGettingLink.setVisibility(isGetting ? VISIBLE : GONE);
        mBinding.pbGettingLink.setVisibility(isGetting ? VISIBLE : GONE);
        mBinding.vBackgroundGettingLink.setVisibility(isGetting ? VISIBLE : GONE);
    }

    public void updateVideoTitle(String videoTitle) {
        mBinding.tvVideoTitle.setText(videoTitle);

        // Posted so the line count is read after layout, and the fade shows when the title needs
        // more than two lines, as in play(ContentItem).
        mBinding.tvVideoTitle.post(() -> {
            int count = mBinding.tvVideoTitle.getLineCount();

            mBinding.vVideoTitleFade.setVisibility(count > 2 ? VISIBLE : GONE);
        });
    }
}
