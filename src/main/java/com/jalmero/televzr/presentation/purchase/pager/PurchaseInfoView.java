/*
 * A vertical LinearLayout that shows one description text and one image resource from its inflated
 * info layout. The values are applied once, in init, so they must be set before init runs.
 */
package com.jalmero.televzr.presentation.purchase.pager;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmero.televzr.R;

public class PurchaseInfoView extends LinearLayout {

    private int mImage;
    private String mInfo;

    public PurchaseInfoView(Context context, String info, int image) {
        super(context);
        // The fields are assigned before init because init reads them. The two attribute-set
        // constructors never set them, so init sees the Java defaults: a null text and a resource
        // id of 0.
        this.mImage = image;
        this.mInfo = info;
        init();
    }

    public PurchaseInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PurchaseInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_purchase_info, this);
        TextView tvDescription = (TextView) findViewById(R.id.tvDescription);
        tvDescription.setText(mInfo);
        ImageView ivImage = (ImageView) findViewById(R.id.ivImage);
        ivImage.setImageResource(mImage);
    }
}
