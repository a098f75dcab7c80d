/*
 * A vertical LinearLayout that inflates its purchase "got it" layout into itself and passes taps
 * on its button and its close image button to a caller's callback. Each tap sends a fixed key
 * string. Every constructor runs init, so both child views exist before any listener setter is
 * called.
 */
package com.jalmero.televzr.presentation.purchase.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.jalmero.televzr.R;

public class ViewPurchaseGotIt extends LinearLayout {

    private Button mBGotIt;
    private ImageButton ibGotIClose;

    public interface PurchaseGotItViewClick {
        void onViewClickCallbck(String key);
    }

    public ViewPurchaseGotIt(Context context) {
        super(context);
        init();
    }

    public ViewPurchaseGotIt(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewPurchaseGotIt(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each button reports its own key, "got_it" here and "close" below, so one callback can tell
     * the two taps apart. Calling a setter again replaces the button's earlier listener.
     */
    public void setOnGotItClickListener(PurchaseGotItViewClick onGotItClickListener) {
        mBGotIt.setOnClickListener(v -> onGotItClickListener.onViewClickCallbck("got_it"));
    }

    public void setOnCloseButtonClickListener(PurchaseGotItViewClick onGotItClickListener) {
        ibGotIClose.setOnClickListener(v -> onGotItClickListener.onViewClickCallbck("close"));
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflating with this as root attaches the layout's children to this view, which is why
        // the findViewById calls below can find them.
        inflate(getContext(), R.layout.view_purchase_got_it, this);
        mBGotIt = (Button) findViewById(R.id.bGotIt);
        ibGotIClose = (ImageButton) findViewById(R.id.ibGotIClose);
    }
}
