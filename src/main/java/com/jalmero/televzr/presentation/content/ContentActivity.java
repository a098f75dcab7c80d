/*
 * Runs the main content screen: a four-page ViewPager driven by a bottom navigation bar, plus
 * slide-up bottom sheets for a single ContentItem or a copied link. onCreate builds the pages and
 * binds the injected ContentRouter to both layouts as their event handler. It also starts and
 * binds WebSocketService and starts DownloadingService; onDestroy unbinds and stops
 * WebSocketService. Between onStart and onStop the activity is on the default EventBus and reacts
 * to device connections, started downloads, clipboard links and bottom-navigation events. A badge
 * on navigation item 1 shows a video count and is removed when page 1 is selected or the badge is
 * dragged off.
 */
package com.jalmero.televzr.presentation.content;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmero.televzr.App;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentInformation;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.event.BottomNavigationEvent;
import com.jalmero.televzr.data.model.event.ClipboardEvent;
import com.jalmero.televzr.data.model.event.DeviceConnectionEvent;
import com.jalmero.televzr.data.model.event.DownloadStartedEvent;
import com.jalmero.televzr.databinding.ActivityContentBinding;
import com.jalmero.televzr.databinding.BottomMenuViewBinding;
import com.jalmero.televzr.presentation.base.BaseActivity;
import com.jalmero.televzr.presentation.content.browser.BrowserFragment;
import com.jalmero.televzr.presentation.content.devices.DevicesFragment;
import com.jalmero.televzr.presentation.content.media.MediaFragment;
import com.jalmero.televzr.presentation.content.pager.PagerFragment;
import com.jalmero.televzr.presentation.service.DownloadingService;
import com.jalmero.televzr.presentation.service.WebSocketService;
import com.jalmero.televzr.utils.AnimationUtils;
import com.jalmero.televzr.utils.CreateContentItemUtils;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;
import com.jalmero.televzr.utils.VideoLinkUtils;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class ContentActivity extends BaseActivity {

    /**
     * Set from the binder once the bind made in onCreate connects.
     */
    WebSocketService mWebSocketService;
    /**
     * True from onServiceConnected until onServiceDisconnected.
     */
    boolean mIsBounded;
    /**
     * Name of the device whose success snackbar was shown within the last five seconds; while it
     * is non-null, further connect events from any device show nothing, so a burst of connects
     * gives one snackbar.
     */
    private String connectingDevice;
    /**
     * Badge currently attached to navigation item 1, or null before the first updateVideoCounter;
     * the old one is hidden before a new one is made.
     */
    private Badge badge;

    /**
     * Extra carrying the browser page's start URL; written by newIntent and read in onCreate.
     */
    public static final String EXTRA_START_URL = "com.jalmero.televzr.presentation.content.EXTRA_START_URL";

    @Inject
    ContentRouter mRouter;
    ActivityContentBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so mRouter and the base class's fragment injector
        // are set before any fragment restored by super.onCreate is attached.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_content);

        {
            // The order fixes page indices (0 media, 1 pager, 2 browser, 3 devices); index 1 is
            // relied on by the page listener and updateVideoCounter.
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(MediaFragment.newInstance());
            fragments.add(PagerFragment.newInstance());
            String startUrl = getIntent().getStringExtra(EXTRA_START_URL);
            // A null or empty extra gives the no-argument browser fragment; otherwise the browser
            // is created with that URL.
            if (startUrl == null || startUrl.isEmpty()) {
                fragments.add(BrowserFragment.newInstance());
            } else {
                fragments.add(BrowserFragment.newInstance(startUrl));
            }
            fragments.add(DevicesFragment.newInstance());

            ContentPagerAdapter adapter = new ContentPagerAdapter(getSupportFragmentManager(), fragments);
            mBinding.mainViewPager.setAdapter(adapter);
            mBinding.bnveNavigation.setupWithViewPager(mBinding.mainViewPager, true);
            // Only a fresh launch is forced to page 0; after recreation the pager keeps the page
            // it restored.
            if (savedInstanceState == null) {
                mBinding.mainViewPager.setCurrentItem(0);
            }
            mBinding.mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Selecting page 1 counts as seeing the new videos, so the router's counter is
                    // reset and the badge hidden.
                    if (position == 1) {
                        mRouter.clearVideoCounter();
                        hideVideoCounter();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        mBinding.bnveNavigation.enableAnimation(false);
        mBinding.bnveNavigation.enableShiftingMode(false);
        mBinding.bnveNavigation.enableItemShiftingMode(false);

        // The router handles clicks for the main layout and for the included bottom menu.
        mBinding.setEvent(mRouter);
        mBinding.bottomMenuView.setEvent(mRouter);

        // Starting the service before binding keeps it alive independently of this binding, while
        // the bind hands its instance to mConnection; onDestroy undoes both.
        Intent intent = new Intent(this, WebSocketService.class);
        startService(intent);
        bindService(intent, mConnection, BIND_AUTO_CREATE);

        mRouter.sendEventsAnalytics();

        // DownloadingService is only started here; this activity neither binds to it nor stops it.
        startService(DownloadingService.getIntent(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The @Subscribe handlers run only while registered (onStart to onStop); sticky events
        // posted in between are delivered on registration.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BottomNavigationEvent event) {
        // Closes the sheets only when the item or general sheet is open and its bound item has the
        // same device as the event's item; hideBottomNavigation then also closes the clipboard
        // sheet if it is showing.
        if ((mBinding.bottomMenuView.rBottomViewGeneral.getVisibility() == View.VISIBLE ||
                mBinding.bottomMenuView.rBottomViewItem.getVisibility() == View.VISIBLE) &&
                mBinding.bottomMenuView.getItem().getDevice().equals(event.getContentItem().getDevice())) {
            hideBottomNavigation();
        }
    }

    /**
     * Being sticky, an event posted while the activity was stopped arrives at the next onStart;
     * removing it afterwards keeps later onStart calls from applying the same count again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadStartedEvent event) {
        mRouter.setVideosCount(event.getCount());
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClipboard(ClipboardEvent event) {
        Toast.makeText(this, event.getLink(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRouter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        unbindService(mConnection);
        stopService(new Intent(this, WebSocketService.class));
        App.setFirstLaunchBranch("");
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConnectionEvent event) {
        // A successful connect shows at most one snackbar per five-second window, guarded by
        // connectingDevice.
        if (event.isConnect()) {
            if (connectingDevice == null) {
                connectingDevice = event.getDeviceName();
                Snackbar mSnackbar;
                mSnackbar = Snackbar.make(mBinding.mainViewPager, event.getDeviceName()
                        + " successfully connected", Snackbar.LENGTH_SHORT);
                Snackbar.SnackbarLayout snackBarView = (Snackbar.SnackbarLayout) mSnackbar.getView();
                snackBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorDarkBeige));
                // Raising the line limit to five lets a long device name plus the message show in
                // full.
                TextView textView = snackBarView.findViewById(android.support.design.R.id.snackbar_text);
                textView.setMaxLines(5);
                mSnackbar.show();
                // After five seconds the guard is cleared, on the schedulers from RxSchedulers, so
                // the next connect can show a snackbar again; errors and completion go to the
                // EmptyAction handlers.
                Observable
                        .timer(5, TimeUnit.SECONDS)
                        .compose(RxSchedulers.applySchedulersObservable())
                        .subscribe(aLong -> connectingDevice = null, EmptyAction.ERROR, EmptyAction.COMPLETE);
            }
        } else {
            // Failures are not guarded: every failed connection shows its own snackbar.
            Snackbar mSnackbar;
            mSnackbar = Snackbar.make(mBinding.mainViewPager, " Device connection failed. Please connect both \ndevices in same Wi-Fi network",
                    Snackbar.LENGTH_SHORT);
            Snackbar.SnackbarLayout snackBarView = (Snackbar.SnackbarLayout) mSnackbar.getView();
            snackBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorLightRed));
            TextView textView = snackBarView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setMaxLines(5);
            mSnackbar.show();
        }
    }

    /**
     * Binds the item before making the download-item sheet visible, then slides it open.
     */
    void onCrossClicked(ContentItem item) {
        setItemBottomView(item);
        mBinding.bottomMenuView.rBottomViewItem.setVisibility(View.VISIBLE);
        AnimationUtils.openBottomViewWithAnimation(mBinding.bottomMenuView.vViewDownloading, mBinding.bottomMenuView.lBottomViewItem);
    }

    /**
     * Same sequence as onCrossClicked, but for the general sheet.
     */
    void onThreeDotsClicked(ContentItem item) {
        setItemBottomView(item);
        mBinding.bottomMenuView.rBottomViewGeneral.setVisibility(View.VISIBLE);
        AnimationUtils.openBottomViewWithAnimation(mBinding.bottomMenuView.vView, mBinding.bottomMenuView.lBottomView);
    }

    /**
     * Each of the three sheets is checked and closed on its own, so several open at once are all
     * closed; its clickable backdrop is disabled before the close animation starts.
     */
    void hideBottomNavigation() {
        if (mBinding.bottomMenuView.rBottomViewItem.getVisibility() == View.VISIBLE) {
            mBinding.bottomMenuView.vViewDownloading.setEnabled(false);
            AnimationUtils.closeBottomViewWithAnimation(mBinding.bottomMenuView.vViewDownloading, mBinding.bottomMenuView.lBottomViewItem, mBinding.bottomMenuView.rBottomViewItem);
        }
        if (mBinding.bottomMenuView.rBottomViewGeneral.getVisibility() == View.VISIBLE) {
            mBinding.bottomMenuView.vView.setEnabled(false);
            AnimationUtils.closeBottomViewWithAnimation(mBinding.bottomMenuView.vView, mBinding.bottomMenuView.lBottomView, mBinding.bottomMenuView.rBottomViewGeneral);
        }
        if (mBinding.bottomMenuView.rBottomNavigationViewClipboard.getVisibility() == View.VISIBLE) {
            mBinding.bottomMenuView.vViewClipBoardDownloading.setEnabled(false);
            AnimationUtils.closeBottomViewWithAnimation(mBinding.bottomMenuView.vViewClipBoardDownloading,
                    mBinding.bottomMenuView.lBottomViewClipBoardItem, mBinding.bottomMenuView.rBottomNavigationViewClipboard);
        }
    }

    /**
     * Ignored for 5000 ms after the router's last download time: last download at 10 000 ms, call
     * at 13 000 gives diff 3000 and returns; a call at 15 000 gives 5000 and proceeds. Categories
     * 0 and 2 build a downloadable item, 1 shows a message with no download button, and any other
     * value shows nothing.
     */
    void showClipboardBottomDialog(String link, int linkCategory, boolean downloadByClick) {

        long currentTime = System.currentTimeMillis();
        long lastDownloadTime = mRouter.getLastDownloadTime();
        long diff = currentTime - lastDownloadTime;
        if (diff < 5000) {
            return;
        }
        Log.d("test", "contentActivity showBottomDialog");
        BottomMenuViewBinding targetBinding = mBinding.bottomMenuView;
        // The title comes from the item's info, falling back to the file name taken from the link.
        if (linkCategory == 0) {
            targetBinding.rBottomNavigationViewClipboard.setVisibility(View.VISIBLE);
            targetBinding.bDownloadFromClipboardLink.setVisibility(View.VISIBLE);
            ContentItem item = createContentItemWithLink(link, linkCategory);
            item.setDownloadFromBrowser(downloadByClick);
            targetBinding.setItem(item);
            ContentInformation info = item.getInfo();
            if (info != null && info.getTitle() != null) {
                targetBinding.tvVideoName.setText(info.getTitle());
            } else {
                targetBinding.tvVideoName.setText(VideoLinkUtils.getFileNameFromLink(link));
            }
            AnimationUtils.openBottomViewWithAnimation(targetBinding.vViewClipBoardDownloading, targetBinding.lBottomViewClipBoardItem);
        } else if (linkCategory == 1) {
            targetBinding.rBottomNavigationViewClipboard.setVisibility(View.VISIBLE);
            targetBinding.tvVideoName.setText(getString(R.string.youtube_message));
            targetBinding.bDownloadFromClipboardLink.setVisibility(View.GONE);
            AnimationUtils.openBottomViewWithAnimation(targetBinding.vViewClipBoardDownloading, targetBinding.lBottomViewClipBoardItem);
        } else if (linkCategory == 2) {
            targetBinding.rBottomNavigationViewClipboard.setVisibility(View.VISIBLE);
            targetBinding.bDownloadFromClipboardLink.setVisibility(View.VISIBLE);
            ContentItem item = createContentItemWithLink(link, linkCategory);
            item.setDownloadFromBrowser(downloadByClick);
            ContentInformation info = item.getInfo();
            if (info != null && info.getTitle() != null) {
                targetBinding.tvVideoName.setText(info.getTitle());
            } else {
                targetBinding.tvVideoName.setText(link);
            }
            targetBinding.setItem(item);
            AnimationUtils.openBottomViewWithAnimation(targetBinding.vViewClipBoardDownloading, targetBinding.lBottomViewClipBoardItem);
        }
    }

    /**
     * executePendingBindings applies the new item at once, so the sheet shows its data before it
     * becomes visible and animates open.
     */
    private void setItemBottomView(ContentItem item) {
        mBinding.bottomMenuView.setItem(item);
        mBinding.executePendingBindings();
    }

    /**
     * The item is tagged with this device's name taken from App.
     */
    private ContentItem createContentItemWithLink(String link, int linkCategory) {
        return CreateContentItemUtils.createContentItemWithLink(link, linkCategory, ((App) getApplication()).getDeviceName());
    }

    /**
     * On key-down, Back is always consumed and passed to the router's goBack, so the default
     * finish-on-back does not happen here; other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    mRouter.goBack();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A null or empty startUrl makes onCreate open the browser page without a URL.
     */
    public static Intent newIntent(Context context, String startUrl) {
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra(EXTRA_START_URL, startUrl);
        return intent;
    }

    /**
     * The old badge is hidden first so badges never stack; a new one is made only when page 1 is
     * not showing. videosCount must be a decimal integer string, else parseInt throws
     * NumberFormatException; e.g. "3" while on page 0 shows 3 on item 1. Dragging the badge away
     * successfully resets the router's counter.
     */
    public void updateVideoCounter(String videosCount) {
        hideVideoCounter();
        if (mBinding.mainViewPager.getCurrentItem() != 1) {
            badge = new QBadgeView(this)
                    .setBadgeNumber(Integer.parseInt(videosCount))
                    .setBadgeGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                    .setBadgeTextSize(12, true)
                    .bindTarget(mBinding.bnveNavigation.getBottomNavigationItemView(1))
                    .setOnDragStateChangedListener((dragState, badge, targetView) -> {
                        if (Badge.OnDragStateChangedListener.STATE_SUCCEED == dragState) {
                            mRouter.clearVideoCounter();
                        }
                    });
        }
    }

    private void hideVideoCounter() {
        if (badge != null) {
            badge.hide(true);
        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            // The cast assumes the service returns its own WebSocketBinder, as in a same-process
            // binding; any other binder would throw ClassCastException.
            WebSocketService.WebSocketBinder b = (WebSocketService.WebSocketBinder) binder;
            mWebSocketService = b.getService();
            mIsBounded = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mIsBounded = false;
        }
    };

}
