/*
 * Keeps its own copy of the device list. setData replaces the list wholesale and redraws every
 * row, while updateData swaps in one device matched by name and redraws only that row. Each row
 * binds by handing its device and the shared listener to DeviceHolder.
 */
package com.jalmero.televzr.presentation.content.devices.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.presentation.content.devices.DevicesContract;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the user's devices. Each row reports sync switches to the listener.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceHolder> {

    private final DevicesContract.EventListener mEventListener;
    /**
     * Holds its own list, so later changes to the list passed to setData do not reach the adapter.
     */
    private final List<Device> mDevices = new ArrayList<>();

    public DeviceAdapter(DevicesContract.EventListener eventListener) {
        mEventListener = eventListener;
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_devices, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        holder.setup(mDevices.get(position), mEventListener);
    }

    @Override
    public int getItemCount() {
        return mDevices.size();
    }

    public void setData(List<Device> devices) {
        mDevices.clear();
        mDevices.addAll(devices);
        // A full refresh, since both the size and the contents may have changed.
        notifyDataSetChanged();
    }

    /**
     * Replaces the device with the same name and redraws its row.
     */
    public void updateData(Device device) {
        for (int i = 0; i < mDevices.size(); i++) {
            // Devices match by name only, and the first match wins; a device whose name matches no
            // row changes nothing.
            if (mDevices.get(i).getName().equals(device.getName())) {
                mDevices.set(i, device);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
