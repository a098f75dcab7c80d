package com.jalmero.televzr.domain.db.device;

import com.jalmero.televzr.data.model.device.Device;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Contract for the stored devices; served by the same implementation as DataBaseRepository.
 */
public interface DeviceDataBaseRepository {

    Completable saveDeviceState(Device device);

    Single<List<Device>> getAllDevices();

    Completable saveDevice(Device device);

    /**
     * True when the device is not stored yet.
     */
    Single<Boolean> getDeviceState(String deviceName);

    Single<Device> updateDeviceFromDB(Device device);
}
