/*
 * Dagger Factory for SettingsInteractor. Each get() asks the provider for a SettingsRepository and
 * passes it to the package-private constructor, returning a new interactor.
 */
package com.jalmero.televzr.domain.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsInteractor_Factory implements Factory<SettingsInteractor> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsInteractor_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SettingsInteractor get() {
    return new SettingsInteractor(settingsRepositoryProvider.get());
  }

  public static SettingsInteractor_Factory create(Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsInteractor_Factory(settingsRepositoryProvider);
  }

  /**
   * Builds an interactor directly from a given repository, without a provider.
   */
  public static SettingsInteractor newSettingsInteractor(SettingsRepository settingsRepository) {
    return new SettingsInteractor(settingsRepository);
  }
}
