// Stand-in for the VLC player module (com.vlcplayer / org.videolan, a copied demo module, not served here):
// joins the controller view to the video view: it receives the media events and calls the init
// listener once playback first starts.
package com.vlcplayer;

import org.videolan.vlc.listener.FullScreenListener;
import org.videolan.vlc.listener.MediaListenerEvent;

public class VlcMediaController implements MediaListenerEvent {
    private final VlcControllerView controllerView;
    private final VlcVideoView videoView;
    private final OnInitListener initListener;
    private FullScreenListener fullScreenListener;
    private boolean initialized;

    public VlcMediaController(VlcControllerView controllerView, VlcVideoView videoView, OnInitListener initListener) {
        this.controllerView = controllerView;
        this.videoView = videoView;
        this.initListener = initListener;
    }

    public void setFullScreenListener(FullScreenListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void eventBuffing(float pos, boolean isBuffering) {
    }

    @Override
    public void eventPlayInit(boolean paused) {
        initialized = false;
    }

    @Override
    public void eventStop(boolean resume) {
    }

    @Override
    public void eventError(int pos, boolean isError) {
    }

    @Override
    public void eventPlay(boolean isPlay) {
        if (isPlay && !initialized) {
            initialized = true;
            if (initListener != null) {
                initListener.initReady();
            }
        }
    }
}
