/*
 * Hosts the tabbed content pager. It inflates a data-bound layout, attaches an injected
 * PagerPresenter as both the view's presenter and the binding's event handler, and starts with
 * three tabs: all, downloaded and gallery. Between onStart and onStop it requests the user icon,
 * listens through the presenter for device updates and stays registered on the default EventBus.
 * The presenter calls back into this fragment to set the icon, add a tab for each named device, or
 * start the downloading service.
 */
package com.jalmero.televzr.presentation.content.pager;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.data.model.event.BannerViewsEvent;
import com.jalmero.televzr.databinding.FragmentPagerBinding;
import com.jalmero.televzr.presentation.content.pager.common.ContentFragmentPagerAdapter;
import com.jalmero.televzr.presentation.service.DownloadingService;
import com.jalmero.televzr.utils.CircleTransform;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PagerFragment extends Fragment implements PagerContract.View {
    @Inject
    PagerPresenter mPresenter;
    private ContentFragmentPagerAdapter mContentFragmentPagerAdapter;
    private FragmentPagerBinding mBinding;

    public static PagerFragment newInstance() {
        return new PagerFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, so mPresenter is already set when
        // onViewCreated uses it.
        AndroidSupportInjection.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pager, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.attachView(this);
        mBinding.setEvent(mPresenter);
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.all));
        titles.add(getString(R.string.downloaded_pager));
        titles.add(getString(R.string.gallery));
        // The adapter is kept in a field because updateDevicesTabs later adds pages to it and the
        // banner handler checks it.
        mBinding.vpPager.setAdapter(mContentFragmentPagerAdapter = new ContentFragmentPagerAdapter(getChildFragmentManager(), titles));
        mBinding.tlPager.setupWithViewPager(mBinding.vpPager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the fragment reads the icon again and reopens the
        // device subscription that onStop disposed.
        mPresenter.getUserIcon();
        mPresenter.subscribeToSocket();
        // Paired with the unregister in onStop, so bus events reach this fragment only while it is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Sets user's Icon in toolbar using Url to the user's picture
     *
     * @param pictureUrl String with Url to the user's picture
     */
    @Override
    public void setUserIcon(String pictureUrl) {
        // Glide shows the default icon while the picture loads and again if loading fails.
        Glide.with(getContext())
                .load(pictureUrl)
                .transform(new CircleTransform(getContext()))
                .placeholder(R.drawable.default_user_icon)
                .error(R.drawable.default_user_icon)
                .into(mBinding.ivUserIcon);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        mPresenter.unSubscribeFromSocket();
    }

    /**
     * update tabs (add new one with new device name)
     */
    @Override
    public void updateDevicesTabs(Device devices) {
        // Only the device's name reaches the adapter; the presenter has already skipped devices
        // whose name is null or empty.
        mContentFragmentPagerAdapter.addPage(devices.getName());
    }

    /**
     * Receives {@link BannerViewsEvent}, and scrolls pager to Gallery Page
     *
     * @param event Bus Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionBannerEvent(BannerViewsEvent event) {
        // Index 2 is the third title added in onViewCreated, which is the gallery tab.
        if (mContentFragmentPagerAdapter != null) {
            if (event.isHasToScrollToLocalVideos()) {
                mBinding.vpPager.setCurrentItem(2);
            }
        }
    }

    @Override
    public void startDownloadingService() {
        Intent intent = DownloadingService.getIntent(getContext());
        getActivity().startService(intent);
    }

    @Override
    public void startPurchaseScreen() {
    }
}
