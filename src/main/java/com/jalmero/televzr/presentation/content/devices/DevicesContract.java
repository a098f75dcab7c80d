/*
 * Defines the devices screen contract: View shows device lists or an empty state, EventListener
 * receives user actions, and EventDelegate opens the profile screen.
 */
package com.jalmero.televzr.presentation.content.devices;

import com.jalmero.televzr.data.model.device.Device;

import java.util.List;

public interface DevicesContract {

    interface View {
        void updateDevices(List<Device> devices);

        void noDevices();

        void updateDevice(Device device);
    }

    interface EventListener {
        void syncStateChanged(Device device);

        void connectDevicesClick();
    }

    interface EventDelegate {
        void openProfileView(int type, int mode);
    }

}
