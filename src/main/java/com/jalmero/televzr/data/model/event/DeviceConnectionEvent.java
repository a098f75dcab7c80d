package com.jalmero.televzr.data.model.event;

/**
 * EventBus event posted when a remote device's library was reached (connect true) or its address
 * could not be routed (connect false).
 */
public class DeviceConnectionEvent {

    private final String deviceName;
    private final boolean connect;

    public DeviceConnectionEvent(String deviceName, boolean connect) {
        this.deviceName = deviceName;
        this.connect = connect;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean isConnect() {
        return connect;
    }
}
