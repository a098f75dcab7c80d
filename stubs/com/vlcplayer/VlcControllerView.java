// Stand-in for the VLC player module (com.vlcplayer / org.videolan, a copied demo module, not served here):
// the controller bar; it keeps the listeners, callback and volume icon set on it.
package com.vlcplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VlcControllerView extends FrameLayout {
    private OnClickListener ffwdListener;
    private OnClickListener rewListener;
    private OnClickListener volumeListener;
    private VLCPlayCallback playCallback;
    private int volumeIcon;

    public VlcControllerView(Context context) {
        this(context, null);
    }

    public VlcControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFfwdListener(OnClickListener listener) {
        ffwdListener = listener;
    }

    public void setRewListener(OnClickListener listener) {
        rewListener = listener;
    }

    public void setVolumeListener(OnClickListener listener) {
        volumeListener = listener;
    }

    public void setVLCPlayCallback(VLCPlayCallback callback) {
        playCallback = callback;
    }

    public void setVolumeIcon(int drawableRes) {
        volumeIcon = drawableRes;
    }

    public int getVolumeIcon() {
        return volumeIcon;
    }
}
