/*
 * Builds ContentRepositoryImpl for Dagger, either from three stored providers or directly from
 * ready instances. The factory keeps the providers and resolves them only when get is called,
 * passing them to the constructor in the order database interactor, analytics, shared preferences.
 */
package com.jalmero.televzr.data.content;

import com.jalmero.televzr.domain.db.device.DeviceDataBaseInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentRepositoryImpl_Factory implements Factory<ContentRepositoryImpl> {
  private final Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider;

  private final Provider<TelevzrAnalytics> televzrAnalyticsProvider;

  private final Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider;

  public ContentRepositoryImpl_Factory(
      Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider,
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider) {
    this.deviceDataBaseInteractorProvider = deviceDataBaseInteractorProvider;
    this.televzrAnalyticsProvider = televzrAnalyticsProvider;
    this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
  }

  @Override
  public ContentRepositoryImpl get() {
    // Each call asks every provider again and constructs a new repository, whose constructor
    // blocks on a preference read.
    return new ContentRepositoryImpl(
        deviceDataBaseInteractorProvider.get(),
        televzrAnalyticsProvider.get(),
        sharedPreferencesInteractorProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them.
   */
  public static ContentRepositoryImpl_Factory create(
      Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider,
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider) {
    return new ContentRepositoryImpl_Factory(
        deviceDataBaseInteractorProvider,
        televzrAnalyticsProvider,
        sharedPreferencesInteractorProvider);
  }

  /**
   * Skips the providers entirely; the caller must supply all three dependencies, and the same
   * constructor work, including the blocking preference read, still runs.
   */
  public static ContentRepositoryImpl newContentRepositoryImpl(
      DeviceDataBaseInteractor deviceDataBaseInteractor,
      TelevzrAnalytics televzrAnalytics,
      SharedPreferencesInteractor sharedPreferencesInteractor) {
    return new ContentRepositoryImpl(
        deviceDataBaseInteractor, televzrAnalytics, sharedPreferencesInteractor);
  }
}
