/*
 * Binds one device row in a RecyclerView. It works out a "connected" flag and a phone-or-not flag
 * from the device, picks the matching icon, and pushes the status, listener and device into the
 * data binding. It then wires the sync switch so that a user toggle writes the new state back into
 * the device and reports it. Finally it shows how long ago the device was last synced, or hides
 * that label when there is no sync time.
 */
package com.jalmero.televzr.presentation.content.devices.common;

import android.databinding.DataBindingUtil;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.databinding.ItemDevicesBinding;
import com.jalmero.televzr.presentation.content.devices.DevicesContract;
import com.jalmero.televzr.utils.TimeUtil;

class DeviceHolder extends RecyclerView.ViewHolder {
    private ItemDevicesBinding mBinding;

    DeviceHolder(View itemView) {
        super(itemView);

        mBinding = DataBindingUtil.bind(itemView);
    }

    void setup(Device device, DevicesContract.EventListener eventListener) {
        // && binds tighter than ||, so this is true when the device is not synced, or when its
        // action equals "leave". For example, sync=false gives true; sync=true with action "leave"
        // gives true; sync=true with a null action gives false.
        final boolean isConnected = !device.isSync() || device.getAction() != null && device.getAction().equals("leave");
        final boolean isPhone = device.getType() != null && device.getType().equals("mobile");

        mBinding.ivDeviceIcon.setImageResource(getIcon(isPhone, isConnected));
        mBinding.setStatus(isConnected);
        mBinding.setEvent(eventListener);
        mBinding.setDevice(device);

        // An OnClickListener fires only on a user click, so the programmatic setChecked below does
        // not re-trigger it. A click stamps the current time, stores the switch's new checked
        // state and then notifies the listener.
        mBinding.sSync.setOnClickListener(view -> {
            device.setSyncTime(System.currentTimeMillis());
            device.setSync(mBinding.sSync.isChecked());

            eventListener.syncStateChanged(device);
        });

        mBinding.sSync.setChecked(device.isSync());

        // A sync time of 0 is treated as "never synced", and the label is hidden. Otherwise the
        // elapsed milliseconds since the stored time are formatted into the synchronized_text
        // string.
        if (device.getSyncTime() != 0) {
            final long relativeTime = System.currentTimeMillis() - device.getSyncTime();
            final String timeText = mBinding.getRoot().getContext().getString(R.string.synchronized_text);

            mBinding.tvSync.setText(String.format(timeText, TimeUtil.timeSynchronization(TimeUtil.toRelative(relativeTime))));
            mBinding.tvSync.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvSync.setVisibility(View.GONE);
        }
    }

    @DrawableRes
    private int getIcon(boolean isPhone, boolean isConnected) {
        // Connected devices get ic_phone or ic_pc; the others get the _black variants of the same
        // two icons.
        return isConnected
                ? isPhone ? R.drawable.ic_phone : R.drawable.ic_pc
                : isPhone ? R.drawable.ic_phone_black : R.drawable.ic_pc_black;
    }
}
