/*
 * Builds a DevicesPresenter from five providers, one for each constructor argument, in the
 * constructor's order. create stores the providers. get calls each provider once and constructs a
 * new presenter on every call. newDevicesPresenter does the same construction from ready values
 * without providers. This class keeps no instance between calls.
 */
package com.jalmero.televzr.presentation.content.devices;

import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.content.devices.common.DevicesUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesPresenter_Factory implements Factory<DevicesPresenter> {
  private final Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider;

  private final Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider;

  private final Provider<DevicesUtils> devicesUtilsProvider;

  private final Provider<DevicesContract.EventDelegate> eventDelegateProvider;

  private final Provider<ContentInteractor> contentInteractorProvider;

  public DevicesPresenter_Factory(
      Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider,
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<DevicesUtils> devicesUtilsProvider,
      Provider<DevicesContract.EventDelegate> eventDelegateProvider,
      Provider<ContentInteractor> contentInteractorProvider) {
    this.deviceDataBaseInteractorProvider = deviceDataBaseInteractorProvider;
    this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
    this.devicesUtilsProvider = devicesUtilsProvider;
    this.eventDelegateProvider = eventDelegateProvider;
    this.contentInteractorProvider = contentInteractorProvider;
  }

  @Override
  public DevicesPresenter get() {
    // The argument order must match the constructor. The SharedPreferencesInteractor comes second
    // here, even though the constructor assigns it to its field last.
    return new DevicesPresenter(
        deviceDataBaseInteractorProvider.get(),
        sharedPreferencesInteractorProvider.get(),
        devicesUtilsProvider.get(),
        eventDelegateProvider.get(),
        contentInteractorProvider.get());
  }

  /**
   * Only stores the providers; no provider is called until get.
   */
  public static DevicesPresenter_Factory create(
      Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider,
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<DevicesUtils> devicesUtilsProvider,
      Provider<DevicesContract.EventDelegate> eventDelegateProvider,
      Provider<ContentInteractor> contentInteractorProvider) {
    return new DevicesPresenter_Factory(
        deviceDataBaseInteractorProvider,
        sharedPreferencesInteractorProvider,
        devicesUtilsProvider,
        eventDelegateProvider,
        contentInteractorProvider);
  }

  /**
   * Passes its arguments straight to the constructor, so code in this package can build a
   * presenter with chosen dependencies.
   */
  public static DevicesPresenter newDevicesPresenter(
      DeviceDataBaseInteractor deviceDataBaseInteractor,
      SharedPreferencesInteractor sharedPreferencesInteractor,
      DevicesUtils devicesUtils,
      DevicesContract.EventDelegate eventDelegate,
      ContentInteractor contentInteractor) {
    return new DevicesPresenter(
        deviceDataBaseInteractor,
        sharedPreferencesInteractor,
        devicesUtils,
        eventDelegate,
        contentInteractor);
  }
}
