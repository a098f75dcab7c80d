/*
 * Dagger factory for DevicesUtils. Each get() asks the provider for a DeviceDataBaseInteractor and
 * builds a new DevicesUtils with it, so this factory caches no instance. The create method wraps a
 * provider; the static newDevicesUtils method builds directly from an interactor the caller
 * already holds.
 */
package com.jalmero.televzr.presentation.content.devices.common;

import com.jalmero.televzr.domain.db.device.DeviceDataBaseInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesUtils_Factory implements Factory<DevicesUtils> {
  private final Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider;

  public DevicesUtils_Factory(Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider) {
    this.deviceDataBaseInteractorProvider = deviceDataBaseInteractorProvider;
  }

  @Override
  public DevicesUtils get() {
    return new DevicesUtils(deviceDataBaseInteractorProvider.get());
  }

  public static DevicesUtils_Factory create(
      Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider) {
    return new DevicesUtils_Factory(deviceDataBaseInteractorProvider);
  }

  /**
   * Skips the provider and calls the package-private constructor, which callers outside this
   * package cannot reach directly.
   */
  public static DevicesUtils newDevicesUtils(DeviceDataBaseInteractor deviceDataBaseInteractor) {
    return new DevicesUtils(deviceDataBaseInteractor);
  }
}
