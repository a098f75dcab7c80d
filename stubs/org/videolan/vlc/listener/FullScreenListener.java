// Stand-in for the VLC player module (com.vlcplayer / org.videolan, a copied demo module, not served here):
// told when the controller switches full screen on or off.
package org.videolan.vlc.listener;

public interface FullScreenListener {
    void Fullscreen(boolean fullscreen);
}
