/*
 * Plays one video full screen, choosing the VLC view when the path contains ".avi" and ExoPlayer
 * otherwise. onCreate starts and binds the background playing service, takes the path from the
 * intent's data URI or from the extra set by getIntent, then builds one of the two players.
 * ExoPlayer reports back through the EventListener callbacks: the end of playback finishes the
 * activity and an error shows a toast. onPause stops playback, and onDestroy unbinds the service
 * and releases the player. The VLC path wires the controller view, full-screen toggling and a mute
 * button, and initReady rewinds to the start once media is initialised.
 */
package com.jalmero.televzr.presentation.video;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.base.BaseActivity;
import com.jalmero.televzr.presentation.service.BackGroundPlayingService;
import com.vlcplayer.OnInitListener;
import com.vlcplayer.VLCPlayCallback;
import com.vlcplayer.VlcControllerView;
import com.vlcplayer.VlcMediaController;
import com.vlcplayer.VlcVideoView;

import java.io.File;

import org.videolan.vlc.listener.FullScreenListener;

/**
 * Class for local files.
 * Show video with controls
 * Work with exo player and vlc
 * Used for play files from external app
 */
@Deprecated
public class VideoPlayActivity extends BaseActivity implements ExoPlayer.EventListener, OnInitListener, VLCPlayCallback {
    public static final String VIDEO_ACTIVITY_REMOTE_KEY = "VIDEO_ACTIVITY_REMOTE_KEY";
    /**
     * onCreate reads this extra, but a data URI on the intent takes precedence over it.
     */
    public static final String VIDEO_ACTIVITY_LOCAL_KEY = "VIDEO_ACTIVITY_KEY";
    private static final long REWIND = 15000;
    /**
     * Stays null on the VLC path, which is why onPause and onDestroy check it before use.
     */
    private SimpleExoPlayer player;
    private VlcVideoView vlcVideoView;
    private VlcControllerView controllerView;
    VlcMediaController controller;
    /**
     * True from onServiceConnected until onServiceDisconnected.
     */
    boolean mIsBounded;
    private String path;
    private String localPath;
    private BackGroundPlayingService service;

    /**
     * Builds an explicit intent carrying both paths, and either may be null; onCreate reads only
     * the local one.
     */
    public static Intent getIntent(Context context, String path, String localPath) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(VIDEO_ACTIVITY_REMOTE_KEY, path);
        intent.putExtra(VIDEO_ACTIVITY_LOCAL_KEY, localPath);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, so the no-title and full-screen
        // setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        // Starting the service as well as binding it keeps the service alive after onDestroy
        // unbinds it.
        Intent serviceIntent = new Intent(this, BackGroundPlayingService.class);
        startService(serviceIntent);
        bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (action != null && type != null) {
            Log.d("test", "videoPlay action " + action);
            Log.d("test", "videoPlay type " + type);
        }
        // localPath comes from the data URI when there is one, else from the getIntent extra. A
        // content URI is kept whole, as only its provider can open it.
        localPath = intent.getStringExtra(VIDEO_ACTIVITY_LOCAL_KEY);
        if (intent.getData() != null) {
            Log.d("test", "videoPlay data " + intent.getData());
            Log.d("test", "videoPlay newPath " + intent.getData().getPath());
            localPath = "content".equals(intent.getData().getScheme()) ? intent.getData().toString() : intent.getData().getPath();
        }

        // The check is a case-insensitive substring match anywhere in the path:
        // "/sdcard/Movie.AVI" goes to VLC and "/sdcard/clip.mp4" to ExoPlayer. A null path takes
        // the ExoPlayer branch, which then only logs.
        if (localPath != null && localPath.toLowerCase().contains(".avi")) {
            vlcVideoView = findViewById(R.id.vlcVideoView);
            playAvi(localPath);
        } else {
            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            // Adaptive selection picks among tracks using the bandwidth meter's estimates.
            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            LoadControl loadControl = new DefaultLoadControl();
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
            SimpleExoPlayerView playerView = findViewById(R.id.simpleExoPlayerView);
            playerView.setPlayer(player);
            playerView.setKeepScreenOn(true);
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, "ExoPlayer"));
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            if (localPath != null && !localPath.isEmpty()) {
                File file = new File(localPath);
                if (file.exists()) {
                }
            }
            if (localPath != null && !localPath.isEmpty()) {
                // Uri.parse on a bare path gives a URI with no scheme, which the default data
                // source reads as a local file; a content URI it reads through the resolver. The
                // null handler and listener mean no load events are reported.
                MediaSource videoSource = new ExtractorMediaSource(Uri.parse(localPath), dataSourceFactory, extractorsFactory, null, null);
                // The listener is added before prepare so that every state change from the first
                // load reaches this activity, including STATE_ENDED and errors.
                player.addListener(this);
                player.prepare(videoSource);
                playerView.requestFocus();
                // Playback starts on its own as soon as enough data is buffered.
                player.setPlayWhenReady(true);
                System.out.println(" videoactivity localPath " + localPath);
            } else {
                Log.d("test", "video local path is empty");
            }
        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the service's onBind to return a BackGroundPlayingBinder; the
            // service instance it yields is kept in mBackGroundPlayingService.
            BackGroundPlayingService.BackGroundPlayingBinder myLocalBinder = (BackGroundPlayingService.BackGroundPlayingBinder) service;
            mBackGroundPlayingService = myLocalBinder.getService();
            mIsBounded = true;
            Log.d("test", "onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The system calls this only when the service's process is lost, not after
            // unbindService.
            mIsBounded = false;
            Log.d("test", "onServiceDisconnect");
        }
    };


    private BackGroundPlayingService mBackGroundPlayingService;

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops, but the prepared player and its position are kept; the player is
        // released only in onDestroy.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only STATE_ENDED acts: the screen closes once the video has played to its end.
        switch (playbackState) {
            case ExoPlayer.STATE_BUFFERING:
                break;
            case ExoPlayer.STATE_ENDED:
                Log.d("test", "stateEnded");
                finish();
                break;
            case ExoPlayer.STATE_IDLE:
                break;
            case ExoPlayer.STATE_READY:
                break;
            default:
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The activity stays open after an error; the user sees only the toast.
        Toast.makeText(this, "It seems that something is going wrong.\nPlease try again.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the bindService call in onCreate, which runs on both the VLC and the ExoPlayer
        // path.
        unbindService(mConnection);
        if (player != null) {
            player.release();
        }
    }

    /**
     * Stores the given service in the field service, which is separate from the bound reference
     * mBackGroundPlayingService.
     */
    public void setPlayer(BackGroundPlayingService player) {
        this.service = player;
    }

    private void playAvi(String path) {
        Log.d("test", "play avi " + path);
        vlcVideoView.setVisibility(View.VISIBLE);
        // start is called only when the view is already prepared; otherwise loading happens
        // through initMedia below.
        if (vlcVideoView.isPrepare()) vlcVideoView.start();
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            if (file.exists()) {
            }
        }
        controllerView = findViewById(R.id.controllerView);
        controllerView.setFfwdListener(v -> rewindIn15Sec(true));
        controllerView.setRewListener(v -> rewindIn15Sec(false));
        controllerView.setVLCPlayCallback(VideoPlayActivity.this);
        // The controller must exist before setMediaListenerEvent, which routes the view's media
        // events to it, and before initMedia loads the path.
        controller = new VlcMediaController(controllerView, vlcVideoView, this);
        controllerView.setVisibility(View.VISIBLE);
        vlcVideoView.setMediaListenerEvent(controller);
        vlcVideoView.initMedia(path);
        controller.setFullScreenListener(new FullScreenListener() {
            @Override
            public void Fullscreen(boolean fullscreen) {
                // Full screen sets the full-screen flag and sensor landscape; leaving it clears
                // the flag and locks portrait.
                if (fullscreen) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        // Each tap flips isMute, sets the VLC volume to 0 when muted and 100 when not, and swaps
        // the icon to match.
        controllerView.setVolumeListener(v -> {
            isMute = !isMute;
            vlcVideoView.setVolume(!isMute ? 100 : 0);
            controllerView.setVolumeIcon(isMute ? R.drawable.ic_sound_off : R.drawable.ic_sound_on);
        });

        AudioManager aManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The initial mute state comes from the system music stream: a volume of 0 shows the muted
        // icon. The VLC volume itself is not changed here.
        int streamVolume = aManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        isMute = streamVolume == 0;
        controllerView.setVolumeIcon(isMute ? R.drawable.ic_sound_off : R.drawable.ic_sound_on);
    }

    private void rewindIn15Sec(boolean isFfwd) {
    }

    @Override
    public void initReady() {
        // After a 200 ms delay the view seeks to 0 and turns looping off. The Handler posts to the
        // looper of the thread that calls initReady.
        new Handler().postDelayed(() -> {
            vlcVideoView.seekTo(0);
            vlcVideoView.setLoop(false);
        }, 200);
    }

    @Override
    public void playOrPauseClicked(boolean isPlayClicked) {
    }

    @Override
    public void vlcVideoEnd() {
    }

    @Override
    public void onSeekProcessed() {
    }

    private boolean isMute;
}
