/*
 * Shows the devices list, backed by an injected DevicesPresenter. Injection happens in onAttach
 * and the view is attached to the presenter in onViewCreated. The presenter's socket subscription
 * lives between onStart and onStop, so updates arrive only while the fragment is started. The
 * presenter pushes full lists, empty results and single device changes back through the View
 * methods, which switch between the RecyclerView and the empty-state layout.
 */
package com.jalmero.televzr.presentation.content.devices;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.databinding.FragmentDevicesBinding;
import com.jalmero.televzr.presentation.content.devices.common.DeviceAdapter;
import com.jalmero.televzr.presentation.service.DownloadingService;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class DevicesFragment extends Fragment implements DevicesContract.View {

    @Inject
    DevicesPresenter mPresenter;

    private DeviceAdapter mAdapter;
    private FragmentDevicesBinding mBinding;

    public static DevicesFragment newInstance() {
        return new DevicesFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so that mPresenter is set before onViewCreated uses it.
        AndroidSupportInjection.inject(this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_devices, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated runs before onStart, so the view is attached before subscribeToSocket can
        // deliver updates to it.
        mPresenter.attachView(this);

        // The adapter gets the presenter as its constructor argument, and the empty-state layout
        // below gets it as its event object.
        mAdapter = new DeviceAdapter(mPresenter);
        mBinding.rDevices.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rDevices.setAdapter(mAdapter);

        mBinding.vDevices.setEvent(mPresenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.subscribeToSocket();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.unSubscribeFromSocket();
    }

    @Override
    public void updateDevices(List<Device> devices) {
        mBinding.vDevices.getRoot().setVisibility(android.view.View.GONE);
        mBinding.rDevices.setVisibility(android.view.View.VISIBLE);
        mAdapter.setData(devices);
    }

    @Override
    public void noDevices() {
        // An empty update hides the list only when the adapter holds no rows, so devices already
        // on screen stay visible.
        if (mAdapter.getItemCount() == 0) {
            mBinding.vDevices.getRoot().setVisibility(android.view.View.VISIBLE);
            mBinding.rDevices.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void updateDevice(Device device) {
        // A device whose isSync() is false starts DownloadingService before its row is updated.
        if (!device.isSync())
            getActivity().startService(DownloadingService.getIntent(getContext()));

        mAdapter.updateData(device);
    }

    @Override
    public void onDestroy() {
        // By this point onStop has already disposed the socket subscription.
        mPresenter.detachView();
        super.onDestroy();
    }
}
