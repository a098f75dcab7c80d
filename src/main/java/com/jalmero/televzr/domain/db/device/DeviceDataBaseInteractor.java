/*
 * Forwards device reads and writes one call at a time to DeviceDataBaseRepository and returns its
 * Rx objects untouched, so scheduling and storage rules live in the repository.
 */
package com.jalmero.televzr.domain.db.device;

import com.jalmero.televzr.data.model.device.Device;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class DeviceDataBaseInteractor {

    private final DeviceDataBaseRepository mDeviceDataBaseRepository;

    /**
     * Package-private, so injection or the factory supplies instances.
     */
    @Inject
    DeviceDataBaseInteractor(DeviceDataBaseRepository deviceDataBaseRepository) {
        mDeviceDataBaseRepository = deviceDataBaseRepository;
    }

    public Single<List<Device>> getAllDevices() {
        return mDeviceDataBaseRepository.getAllDevices();
    }

    /**
     * saveDevice and saveDeviceState reach different repository methods, and both are
     * Completables, so neither reports anything beyond success or error.
     */
    public Completable saveDevice(Device device) {
        return mDeviceDataBaseRepository.saveDevice(device);
    }

    public Completable saveDeviceState(Device device) {
        return mDeviceDataBaseRepository.saveDeviceState(device);
    }

    /**
     * True when the device is not stored yet.
     */
    public Single<Boolean> getDeviceState(String deviceName) {
        return mDeviceDataBaseRepository.getDeviceState(deviceName);
    }

    /**
     * The repository calls this updateDeviceFromDB.
     */
    public Single<Device> updateDevice(Device device) {
        return mDeviceDataBaseRepository.updateDeviceFromDB(device);
    }
}
