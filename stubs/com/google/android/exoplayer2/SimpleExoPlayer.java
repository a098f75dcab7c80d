// Stand-in for ExoPlayer 2 (not served here): a player without a decoder. It accepts a media source (reading a local
// file's duration), keeps playWhenReady, position (advancing on the clock while playing, at the set speed),
// duration, volume and speed, and tells its listeners of seeks, the end of the media and changes of playWhenReady
// or the state (only changes, as the library does). A source it cannot open (an empty Uri, a missing file, a content
// Uri the resolver cannot open) is reported through onPlayerError and leaves the player idle.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {
    private final Context context;
    private final Handler handler;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Runnable endOfMedia = this::reachEnd;
    private MediaSource source;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = C.TIME_UNSET;
    private long positionMs;
    private long positionSetAt;
    private float volume = 1f;
    private PlaybackParameters parameters = new PlaybackParameters(1f, 1f);

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /** Buffering at once; ready (with the duration of a local file), or the error, on the next turn of the looper. */
    public void prepare(MediaSource mediaSource) {
        source = mediaSource;
        durationMs = C.TIME_UNSET;
        setPosition(0);
        setState(STATE_BUFFERING);
        handler.post(() -> {
            if (source != mediaSource) {
                return;
            }
            try {
                checkOpens(mediaSource.getUri());
            } catch (IOException e) {
                source = null;
                setState(STATE_IDLE);
                ExoPlaybackException error = new ExoPlaybackException("Cannot open " + mediaSource.getUri(), e);
                for (EventListener l : listeners) {
                    l.onPlayerError(error);
                }
                return;
            }
            durationMs = readDuration(mediaSource.getUri());
            Timeline timeline = new Timeline(1);
            for (EventListener l : listeners) {
                l.onTimelineChanged(timeline, null);
            }
            setState(STATE_READY);
        });
    }

    /** Local sources only: http(s) ones are taken as they are. */
    private void checkOpens(Uri uri) throws IOException {
        String scheme = uri == null ? null : uri.getScheme();
        if (uri == null || uri.toString().isEmpty()) {
            throw new FileNotFoundException("empty Uri");
        }
        if ((scheme == null || scheme.equals("file")) && !new File(String.valueOf(uri.getPath())).isFile()) {
            throw new FileNotFoundException(uri.getPath());
        }
        if ("content".equals(scheme)) {
            context.getContentResolver().openFileDescriptor(uri, "r").close();
        }
    }

    private long readDuration(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if (uri == null || scheme != null && !scheme.equals("file") && !scheme.equals("content")) {
            return C.TIME_UNSET;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? C.TIME_UNSET : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return C.TIME_UNSET;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    public int getPlaybackState() {
        return state;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        setPosition(getCurrentPosition());
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (EventListener l : listeners) {
                l.onPlayerStateChanged(playWhenReady, state);
            }
        }
        scheduleEnd();
    }

    public void seekTo(long positionMs) {
        setPosition(durationMs == C.TIME_UNSET ? Math.max(0, positionMs) : Math.max(0, Math.min(positionMs, durationMs)));
        for (EventListener l : listeners) {
            l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        if (state == STATE_ENDED && (durationMs == C.TIME_UNSET || this.positionMs < durationMs)) {
            setState(STATE_READY);
        }
        for (EventListener l : listeners) {
            l.onSeekProcessed();
        }
        scheduleEnd();
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        long position = positionMs;
        if (playWhenReady && state == STATE_READY) {
            position += (long) ((SystemClock.elapsedRealtime() - positionSetAt) * parameters.speed);
        }
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    /** Local media is all available; otherwise nothing beyond the current position. */
    public long getBufferedPosition() {
        return durationMs == C.TIME_UNSET ? getCurrentPosition() : durationMs;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setPlaybackParameters(PlaybackParameters parameters) {
        setPosition(getCurrentPosition());
        this.parameters = parameters == null ? new PlaybackParameters(1f, 1f) : parameters;
        for (EventListener l : listeners) {
            l.onPlaybackParametersChanged(this.parameters);
        }
        scheduleEnd();
    }

    /** Back to idle, keeping the position; prepare again to play. */
    public void stop() {
        setPosition(getCurrentPosition());
        source = null;
        setState(STATE_IDLE);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        source = null;
        state = STATE_IDLE;
    }

    private void setPosition(long position) {
        positionMs = position;
        positionSetAt = SystemClock.elapsedRealtime();
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            for (EventListener l : listeners) {
                l.onPlayerStateChanged(playWhenReady, newState);
            }
        }
        scheduleEnd();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endOfMedia);
        if (playWhenReady && state == STATE_READY && durationMs != C.TIME_UNSET) {
            handler.postDelayed(endOfMedia, (long) ((durationMs - getCurrentPosition()) / parameters.speed));
        }
    }

    private void reachEnd() {
        if (playWhenReady && state == STATE_READY) {
            setPosition(durationMs);
            setState(STATE_ENDED);
        }
    }
}
