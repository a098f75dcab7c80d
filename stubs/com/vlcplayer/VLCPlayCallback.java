// Stand-in for the VLC player module (com.vlcplayer / org.videolan, a copied demo module, not served here):
// told of play/pause clicks and of the end of the media.
package com.vlcplayer;

public interface VLCPlayCallback {
    void playOrPauseClicked(boolean play);

    void vlcVideoEnd();
}
