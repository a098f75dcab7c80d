/*
 * Implements Dagger's Factory so the injector can build SettingsRepositoryImpl, taking a
 * RetrofitManager from the provider each time. The static helpers offer the same construction,
 * from a provider or from a ready RetrofitManager.
 */
package com.jalmero.televzr.data.settings;

import com.jalmero.televzr.data.network.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public SettingsRepositoryImpl_Factory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // Each call builds a new repository; nothing is cached in this factory.
    return new SettingsRepositoryImpl(retrofitManagerProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(
      Provider<RetrofitManager> retrofitManagerProvider) {
    return new SettingsRepositoryImpl_Factory(retrofitManagerProvider);
  }

  public static SettingsRepositoryImpl newSettingsRepositoryImpl(RetrofitManager retrofitManager) {
    return new SettingsRepositoryImpl(retrofitManager);
  }
}
