// Stand-in for the VLC player module (com.vlcplayer / org.videolan, a copied demo module, not served here):
// told once the media has started playing for the first time.
package com.vlcplayer;

public interface OnInitListener {
    void initReady();
}
