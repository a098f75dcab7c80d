// Stand-in for the VLC player module (com.vlcplayer / org.videolan, a copied demo module, not served here):
// a video view without a decoder. initMedia prepares the path (a local file's duration is read) and
// starts it; the view keeps playing/paused, position (advancing on the clock at the set speed), volume and
// loop, and reports events to its MediaListenerEvent and the end of the media to its VLCPlayCallback.
package com.vlcplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.videolan.vlc.listener.MediaListenerEvent;

import java.io.File;

public class VlcVideoView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endOfMedia = this::reachEnd;
    private VLCPlayCallback playCallback;
    private MediaListenerEvent mediaListener;
    private String path;
    private boolean local;
    private boolean prepared;
    private boolean playing;
    private boolean pauseAfterStart;
    private boolean loop;
    private long durationMs;
    private long positionMs;
    private long positionSetAt;
    private float speed = 1f;
    private int volume = 100;

    public VlcVideoView(Context context) {
        this(context, null);
    }

    public VlcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVLCPlayCallback(VLCPlayCallback callback) {
        playCallback = callback;
    }

    public void setMediaListenerEvent(MediaListenerEvent listener) {
        mediaListener = listener;
    }

    /** When true, the next media is paused as soon as it has started (and reported eventPlay(true)). */
    public void setPlayingFirstTime(boolean paused) {
        pauseAfterStart = paused;
    }

    /** Prepares and starts the path on the next turn of the main looper; a missing local file is an error. */
    public void initMedia(String path) {
        handler.removeCallbacksAndMessages(null);
        this.path = path;
        playing = false;
        prepared = false;
        setPosition(0);
        local = path != null && !path.contains("://") || path != null && path.startsWith("file://");
        String file = local ? path.replaceFirst("^file://", "") : null;
        boolean paused = pauseAfterStart;
        handler.post(() -> {
            if (path == null || local && !new File(file).exists()) {
                if (mediaListener != null) {
                    mediaListener.eventError(0, true);
                }
                return;
            }
            durationMs = local ? readDuration(file) : 0;
            prepared = true;
            if (mediaListener != null) {
                mediaListener.eventPlayInit(paused);
            }
            start();
            if (paused) {
                pause();
            }
        });
    }

    private static long readDuration(String file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    public boolean isPrepare() {
        return prepared;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        if (!prepared) {
            return;
        }
        setPosition(getCurrentPosition());
        playing = true;
        if (mediaListener != null) {
            mediaListener.eventPlay(true);
        }
        scheduleEnd();
    }

    public void pause() {
        setPosition(getCurrentPosition());
        playing = false;
        handler.removeCallbacks(endOfMedia);
        if (prepared && mediaListener != null) {
            mediaListener.eventPlay(false);
        }
    }

    public void seekTo(long position) {
        setPosition(durationMs > 0 ? Math.max(0, Math.min(position, durationMs)) : Math.max(0, position));
        scheduleEnd();
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        long position = positionMs;
        if (playing) {
            position += (long) ((SystemClock.elapsedRealtime() - positionSetAt) * speed);
        }
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    /** Local media is all there; nothing is known of remote media. */
    public int getBufferPercentage() {
        return prepared && local ? 100 : 0;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setPlaybackSpeedMedia(float speed) {
        setPosition(getCurrentPosition());
        this.speed = speed;
        scheduleEnd();
    }

    public void onStop() {
        pause();
        if (prepared && mediaListener != null) {
            mediaListener.eventStop(false);
        }
    }

    /** Releases the media; the view is unprepared until initMedia is called again. */
    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
        setPosition(getCurrentPosition());
        playing = false;
        prepared = false;
    }

    private void setPosition(long position) {
        positionMs = position;
        positionSetAt = SystemClock.elapsedRealtime();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endOfMedia);
        if (playing && durationMs > 0) {
            handler.postDelayed(endOfMedia, (long) ((durationMs - getCurrentPosition()) / speed));
        }
    }

    private void reachEnd() {
        if (!playing) {
            return;
        }
        if (loop) {
            seekTo(0);
            return;
        }
        setPosition(durationMs);
        playing = false;
        if (mediaListener != null) {
            mediaListener.eventStop(false);
        }
        if (playCallback != null) {
            playCallback.vlcVideoEnd();
        }
    }
}
