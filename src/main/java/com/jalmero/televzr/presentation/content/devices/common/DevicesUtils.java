/*
 * Refreshes each device in a list from the database interactor and hands the list back as an
 * Observable. For each entry it writes the stored device back through updateDevice and copies the
 * returned sync time, then looks up the sync state by name. The devices in the caller's list are
 * mutated in place, and the same list instance is emitted.
 */
package com.jalmero.televzr.presentation.content.devices.common;

import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseInteractor;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class DevicesUtils {
    private DeviceDataBaseInteractor mDeviceDataBaseInteractor;

    @Inject
    DevicesUtils(DeviceDataBaseInteractor deviceDataBaseInteractor) {
        mDeviceDataBaseInteractor = deviceDataBaseInteractor;
    }

    public Observable<List<Device>> getSyncCheckedDevices(List<Device> devices) {
        // Observable.just takes an already computed value, so checkSync, with all its blocking
        // calls, runs on the calling thread when this method is called, not when the Observable is
        // subscribed.
        return Observable.just(checkSync(devices));
    }

    private List<Device> checkSync(List<Device> devices) {
        for (int i = 0; i < devices.size(); i++) {
            // Each blockingGet waits for the interactor's result before moving on, so the loop
            // makes two sequential database round trips per device.
            final Device syncDevice = mDeviceDataBaseInteractor.updateDevice(devices.get(i)).blockingGet();

            devices.get(i).setSyncTime(syncDevice.getSyncTime());
            devices.get(i).setSync(mDeviceDataBaseInteractor.getDeviceState(syncDevice.getName()).blockingGet());
        }

        return devices;
    }
}
