/*
 * Shows one device's content items in a RecyclerView and keeps that list in step with two injected
 * presenters and EventBus events. newInstance stores the device name and the downloaded-screen and
 * local-screen flags in the arguments, and onCreate reads them back. onViewCreated attaches both
 * presenters and builds the adapter. onStart registers for events and subscribes to the socket,
 * and onStop undoes both, so events only reach the list between those two calls. A
 * DownloadingEvent updates the list and also a hidden downloading panel bound through mBinding's
 * item, which the scroll listener shows while the downloading row is off screen.
 */
package com.jalmero.televzr.presentation.content.all;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.event.BannerViewsEvent;
import com.jalmero.televzr.data.model.event.DownloadingEvent;
import com.jalmero.televzr.data.model.event.VideoDeletedEvent;
import com.jalmero.televzr.databinding.FragmentAllContentBinding;
import com.jalmero.televzr.presentation.base.BaseFragment;
import com.jalmero.televzr.presentation.content.all.common.AllContentAdapter;
import com.jalmero.televzr.presentation.content.all.common.AllContentItemAdapterListener;
import com.jalmero.televzr.presentation.purchase.PurchaseActivity;
import com.jalmero.televzr.utils.AnimationUtils;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.VideoLinkUtils;
import com.jalmero.televzr.utils.ViewManagerUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllContentFragment extends BaseFragment implements AllContentContract.View, AllContentItemAdapterListener {

    public static final int PURCHASE_RESULT = 101;
    public static final String DOWNLOADED_SCREEN_KEY = "DOWNLOADED_SCREEN_KEY";
    public static final String LOCAL_SCREEN_KEY = "LOCAL_SCREEN_KEY";
    public static final String DEVICE_NAME_KEY = "DEVICE_NAME_KEY";
    private static boolean firstLaunch = true;
    @Inject
    AllContentPresenter mPresenter;
    @Inject
    AllContentSubscriberPresenter mSubscriberPresenter;
    private FragmentAllContentBinding mBinding;
    private AllContentAdapter mAdapter;
    private boolean mIsDownloadedScreen;
    private boolean mIsLocalVideoScreen;
    private LinearLayoutManager mContentItemLinearLayoutManager;
    /**
     * Item stored by startPurchaseScreen so that onActivityResult can resume its download once the
     * purchase screen returns RESULT_OK.
     */
    private ContentItem mItemContinueAfterPurchase;
    private int mActionForPurchase;
    /**
     * Adapter position of the row being downloaded, set by showOrUpdateDownloadingContentItem. The
     * value -1 means no row, and scrollToVideo then does nothing.
     */
    private int mDownloadingPosition = -1;
    private String mDeviceName;


    public AllContentFragment() {
        //need empty constructor
    }

    /**
     * The values go into the arguments bundle rather than fields, so they survive the system
     * recreating the fragment and are read again in onCreate.
     */
    public static AllContentFragment newInstance(String deviceName, boolean isDownloadedScreen, boolean isLocalVideoScreen) {
        AllContentFragment fragment = new AllContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_NAME_KEY, deviceName);
        bundle.putBoolean(DOWNLOADED_SCREEN_KEY, isDownloadedScreen);
        bundle.putBoolean(LOCAL_SCREEN_KEY, isLocalVideoScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null unless the fragment was built through newInstance or given
        // arguments some other way.
        mDeviceName = getArguments().getString(DEVICE_NAME_KEY);
        mIsDownloadedScreen = getArguments().getBoolean(DOWNLOADED_SCREEN_KEY);
        mIsLocalVideoScreen = getArguments().getBoolean(LOCAL_SCREEN_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_content, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.attachView(this);
        mSubscriberPresenter.attachView(this);

        mBinding.setEvent(mPresenter);

        mAdapter = new AllContentAdapter(mPresenter, this);
        // With no item animator, the frequent item changes caused by download progress redraw rows
        // in place instead of running change animations.
        mBinding.rAllContent.setItemAnimator(null);
        // The layout manager is kept in a field so the scroll listener can ask it for the first
        // and last visible positions.
        mBinding.rAllContent.setLayoutManager(mContentItemLinearLayoutManager = new LinearLayoutManager(getContext()));
        mBinding.rAllContent.setAdapter(mAdapter);

        // The downloaded screen gets no scroll listener, so the hidden downloading panel is never
        // shown there.
        if (!mIsDownloadedScreen) {
            mBinding.rAllContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Show the hidden downloading panel only while the downloading item is scrolled out of view
                    if (mBinding.getItem() != null && mBinding.getItem().getContentStatus() == 2) {
                        // For example, if rows 3 to 8 are visible and mDownloadingPosition is 5,
                        // the panel hides because the row itself is on screen. If
                        // mDownloadingPosition is 12, the panel is shown instead.
                        if (mContentItemLinearLayoutManager.findFirstVisibleItemPosition() <= mDownloadingPosition
                                && mContentItemLinearLayoutManager.findLastVisibleItemPosition() >= mDownloadingPosition) {
                            ViewManagerUtils.hideDownloadingVeiew(mBinding.rHiddenDownloading);
                        } else {
                            ViewManagerUtils.showDownloadingVeiew(mBinding.rHiddenDownloading, mAdapter.getItemCount() > 0,
                                    mBinding.getItem() == null ? false : true);
                        }
                    } else {
                        ViewManagerUtils.hideDownloadingVeiew(mBinding.rHiddenDownloading);
                    }
                }
            });
        }

        // A refresh empties the list, asks the subscriber presenter to reload, and then turns off
        // swiping for three seconds.
        mBinding.swiper.setOnRefreshListener(() -> {
            mAdapter.clearData();
            mSubscriberPresenter.refreshContentItems(mIsLocalVideoScreen);
            setSwipeToRefreshUnable();
        });

        VideoLinkUtils.startDownLoadFromClipBoard(getContext(), mPresenter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys differ from the argument keys and are read back only in onActivityCreated.
        outState.putString("mDeviceName", mDeviceName);
        outState.putBoolean("mIsDownloadedScreen", mIsDownloadedScreen);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreate has already read the arguments, so this restore only takes effect when the
        // arguments gave no device name.
        if (savedInstanceState != null && mDeviceName == null) {
            mDeviceName = savedInstanceState.getString("mDeviceName");
            mIsDownloadedScreen = savedInstanceState.getBoolean("mIsDownloadedScreen");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start resets the hidden panel to empty and gone. The downloaded screen instead
        // clears its list so that it fills again.
        if (!mIsDownloadedScreen) {
            mBinding.downloadHiddenProgressBar.setProgress(0);
            mBinding.setItem(null);
            mBinding.rHiddenDownloading.setVisibility(View.GONE);
        } else {
            mAdapter.clearData();
        }
        // Registration here pairs with unregister in onStop. The sticky VideoDeletedEvent is
        // delivered during this call.
        EventBus.getDefault().register(this);

        // When checkUserRegisteration returns true, the list is cleared as well.
        if (mPresenter.checkUserRegisteration()) {
            mAdapter.clearData();
        }

        mSubscriberPresenter.subscribeToSocket(mIsLocalVideoScreen);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().removeStickyEvent(VideoDeletedEvent.class);
        mPresenter.setSetShouldCleanDataFalse();
        mAdapter.updateFirstItemWithBanners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing animates a visible panel closed.
        if (mBinding.rHiddenDownloading.getVisibility() == View.VISIBLE) {
            AnimationUtils.closeDownloadingProcess(mBinding.rHiddenDownloading);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        mSubscriberPresenter.unSubscribeFromSocket();
        // Resets the adapter's downloading status to 0 each time the fragment stops.
        mAdapter.setDownloadingItemStatus(0);
    }

    @Override
    public void scrollToVideo(ContentItem item) {
        if (mDownloadingPosition >= 0) {
            mBinding.rAllContent.smoothScrollToPosition(mDownloadingPosition);
        }
    }

    @Override
    public void onContentItemsUpdateComplete() {
        mBinding.swiper.setRefreshing(false);
    }

    @Override
    public boolean isScreenDownloaded() {
        return mIsDownloadedScreen;
    }

    @Override
    public String getDeviceName() {
        return mDeviceName;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadingEvent event) {
        // The event is accepted only on a non-downloaded screen. Its device must match
        // mDeviceName, or mDeviceName must be empty, which accepts every device.
        if (!mIsDownloadedScreen && mAdapter != null && (mDeviceName.equals(event.getContentItem().getDevice()) || mDeviceName.isEmpty())) {
            // An item with a nonzero itemCameFrom and status 4 is removed and a toast is shown.
            // Any other item is passed to addData with isAddToTop false.
            if (event.getContentItem().getItemCameFrom() != 0 &&
                    event.getContentItem().getContentStatus() == 4) {
                mAdapter.deleteItem(event.getContentItem());
                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            } else {
                mAdapter.addData(event.getContentItem(), mIsDownloadedScreen, false);
            }

            if (event.getContentItem().getContentStatus() == 3) {
                mPresenter.hideBottomBar();
            }

            // For status 2, the panel is rebound only when the item differs. Progress is reset to
            // 0 first so the new item does not briefly show the old item's progress.
            if (mBinding.rHiddenDownloading.getVisibility() == View.VISIBLE &&
                    event.getContentItem().getContentStatus() == 2) {
                if (mBinding.getItem() == null || (mBinding.getItem() != null && !mBinding.getItem().equals(event.getContentItem()))) {
                    mBinding.downloadHiddenProgressBar.setProgress(0);
                    mBinding.setItem(event.getContentItem());
                }
                mBinding.downloadHiddenProgressBar.setProgress(event.getContentItem().getDownloadingProgress());
            } else if (mBinding.rHiddenDownloading.getVisibility() == View.VISIBLE && (
                    event.getContentItem().getContentStatus() == 3 ||
                            event.getContentItem().getContentStatus() == 10 ||
                            event.getContentItem().getContentStatus() == 9 ||
                            event.getContentItem().getContentStatus() == 11
            )) {
                // Statuses 3, 9, 10 and 11 close a visible panel through updateHiddenDownloading.
                updateHiddenDownloading(event.getContentItem());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionBannerEvent(BannerViewsEvent event) {
        // Banners are refreshed only when the event asks for the first item to be updated. The
        // local-video screen then also reloads its local videos.
        if (mAdapter != null && event.isHasToUpdateFirstItem()) {
            mAdapter.updateFirstItemWithBanners();
            if (mIsLocalVideoScreen)
                mSubscriberPresenter.showLocalVideos();
        }
    }

    /**
     * This is a sticky subscription: the last deletion posted while stopped is delivered on the
     * next register(). onResume removes it once every started list has had it, so a later
     * register() does not deliver it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onVideoDeletedEvent(VideoDeletedEvent event) {
        if (mAdapter != null)
            mAdapter.deleteItem(event.getDeletedItem());
    }

    @Override
    public void updateHiddenDownloading(ContentItem item) {
        // Does nothing when the panel is not visible. Otherwise it animates the panel closed, then
        // resets progress, visibility and the bound item.
        if (mBinding.rHiddenDownloading.getVisibility() == View.VISIBLE) {
            AnimationUtils.closeDownloadingProcess(mBinding.rHiddenDownloading);
            mBinding.downloadHiddenProgressBar.setProgress(0);
            mBinding.rHiddenDownloading.setVisibility(View.GONE);
            mBinding.setItem(null);
        }
    }

    @Override
    public void deleteItem(ContentItem item) {
        if (mAdapter != null) {
            mAdapter.deleteItem(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK are required. A cancelled purchase leaves
        // mItemContinueAfterPurchase stored but unused.
        if (resultCode == Activity.RESULT_OK && requestCode == PURCHASE_RESULT) {
            mPresenter.downloadItemAfterPurchase(false, mItemContinueAfterPurchase);
        }
    }

    @Override
    public void startPurchaseScreen(int actionAfterPurchase, ContentItem item) {
        // mContext comes from BaseFragment. When it is null, the purchase screen is not opened and
        // nothing is stored.
        if (mContext != null) {
            mActionForPurchase = actionAfterPurchase;
            mItemContinueAfterPurchase = item;
            startActivityForResult(new Intent(mContext, PurchaseActivity.class), PURCHASE_RESULT);
        }
    }

    @Override
    public List<ContentItem> getData() {
        return mAdapter.getData();
    }

    @Override
    public void updateItem(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void setContent(ContentItem items, boolean isAddToTop) {
        // Repeats the RecyclerView setup from onViewCreated when no adapter exists yet, so content
        // is never added to a null adapter.
        if (mAdapter == null) {
            mAdapter = new AllContentAdapter(mPresenter, this);
            mBinding.rAllContent.setItemAnimator(null);
            mBinding.rAllContent.setLayoutManager(mContentItemLinearLayoutManager = new LinearLayoutManager(getContext()));
            mBinding.rAllContent.setAdapter(mAdapter);
        }
        mAdapter.addData(items, mIsDownloadedScreen, isAddToTop);
    }

    @Override
    public void onDestroy() {
        // Only the main presenter is detached here. It was attached in onViewCreated.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showOrUpdateDownloadingContentItem(ContentItem contentItem, int position) {
        if (!mIsDownloadedScreen) {
            // The position is updated even when the item is unchanged, so the scroll listener and
            // scrollToVideo always use the latest row.
            mDownloadingPosition = position;
            if (mBinding.getItem() == null || (mBinding.getItem() != null && !mBinding.getItem().equals(contentItem))) {
                mBinding.downloadHiddenProgressBar.setProgress(0);
                mBinding.setItem(contentItem);
            }
        }
    }

    @Override
    public void scrollToTop() {
        mBinding.rAllContent.scrollToPosition(0);
    }

    @Override
    public void hideDownadloadingView(ContentItem item) {
        // The panel is cleared only when it is showing this same item. A finished item that is not
        // bound leaves the current panel alone.
        if (mBinding.getItem() != null && mBinding.getItem().equals(item)) {
            mBinding.downloadHiddenProgressBar.setProgress(0);
            mBinding.setItem(null);
        }
    }

    /**
     * Swiping is turned off at once, and a three-second RxJava timer turns it back on. The timer
     * emits on RxJava's computation scheduler by default, so the re-enable is posted to the view's
     * thread.
     */
    private void setSwipeToRefreshUnable() {
        mBinding.swiper.setEnabled(false);
        Observable.timer(3, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    if (mBinding.swiper != null)
                        mBinding.swiper.post(() -> mBinding.swiper.setEnabled(true));
                }, EmptyAction.ERROR, EmptyAction.COMPLETE);
    }
}
