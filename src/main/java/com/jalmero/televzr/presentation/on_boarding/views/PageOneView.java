/*
 * First onboarding page. It shows a content item's large thumbnail, its title and its duration,
 * plus a ring progress bar that follows download progress. While the view is attached to a window
 * it is registered on the default EventBus. Each DownloadingEvent posted during that time updates
 * the ring on the main thread.
 */
package com.jalmero.televzr.presentation.on_boarding.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.event.DownloadingEvent;
import com.jalmero.televzr.utils.TimeUtil;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageOneView extends LinearLayout {

    private RingProgressBar progressBar;
    private TextView textCardView;
    private String mTitle;
    private String mBigThumbNail;
    private double mDuration;
    private ImageView imageOnBoard;
    private TextView time;

    /**
     * The fields are assigned before setupViews runs, because setupViews binds them to the views
     * straight away. The attribute-based constructors do not set these fields.
     */
    public PageOneView(Context context, String bigThumbNail, String title, double duration) {
        super(context);
        mTitle = title;
        mBigThumbNail = bigThumbNail;
        mDuration = duration;
        setupViews();
    }

    public PageOneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public PageOneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attachment, so a page that is off the window gets no events. It
        // pairs with the unregister call in onDetachedFromWindow.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering here means the default bus no longer keeps this view or delivers events to
        // it once it leaves the window.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    private void setupViews() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_onboard_step1, this);
        progressBar = findViewById(R.id.progressBar);
        textCardView = findViewById(R.id.textCardView);
        imageOnBoard = findViewById(R.id.imageOnBoard);
        time = findViewById(R.id.time);
        // Glide loads the thumbnail into imageOnBoard, using whatever value is in mBigThumbNail
        // when setupViews runs.
        Glide.with(getContext()).load(mBigThumbNail).into(imageOnBoard);
        textCardView.setText(mTitle);
        // The duration is cast to a whole long before formatting, which drops the fraction. For
        // example, 125.9 becomes 125.
        time.setText(TimeUtil.timeHMS((long) mDuration));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadingEvent event) {
        // Guards against a layout with no progressBar view, in which case findViewById leaves the
        // field null.
        if (progressBar != null) {
            progressBar.setProgress(event.getContentItem().getDownloadingProgress());
        }
    }
}
