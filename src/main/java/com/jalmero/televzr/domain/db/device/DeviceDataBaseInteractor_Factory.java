/*
 * Supplies DeviceDataBaseInteractor to the injector: create wraps a repository provider, get
 * builds a new interactor from whatever that provider returns on each call, and
 * newDeviceDataBaseInteractor skips the provider.
 */
package com.jalmero.televzr.domain.db.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDataBaseInteractor_Factory implements Factory<DeviceDataBaseInteractor> {
  private final Provider<DeviceDataBaseRepository> deviceDataBaseRepositoryProvider;

  public DeviceDataBaseInteractor_Factory(Provider<DeviceDataBaseRepository> deviceDataBaseRepositoryProvider) {
    this.deviceDataBaseRepositoryProvider = deviceDataBaseRepositoryProvider;
  }

  @Override
  public DeviceDataBaseInteractor get() {
    // The provider is asked again on every call, so a scoped provider yields a shared repository
    // and an unscoped one yields a new repository each time.
    return new DeviceDataBaseInteractor(deviceDataBaseRepositoryProvider.get());
  }

  public static DeviceDataBaseInteractor_Factory create(Provider<DeviceDataBaseRepository> deviceDataBaseRepositoryProvider) {
    return new DeviceDataBaseInteractor_Factory(deviceDataBaseRepositoryProvider);
  }

  public static DeviceDataBaseInteractor newDeviceDataBaseInteractor(DeviceDataBaseRepository deviceDataBaseRepository) {
    return new DeviceDataBaseInteractor(deviceDataBaseRepository);
  }
}
