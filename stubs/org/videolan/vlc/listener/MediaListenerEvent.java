// Stand-in for the VLC player module (com.vlcplayer / org.videolan, a copied demo module, not served here):
// the media events a VlcVideoView reports.
package org.videolan.vlc.listener;

public interface MediaListenerEvent {
    void eventBuffing(float pos, boolean isBuffering);

    void eventPlayInit(boolean paused);

    void eventStop(boolean resume);

    void eventError(int pos, boolean isError);

    void eventPlay(boolean isPlay);
}
