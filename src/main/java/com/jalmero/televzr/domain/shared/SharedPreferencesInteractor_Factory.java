/*
 * Dagger Factory for SharedPreferencesInteractor. Each get() takes a SharedPreferencesRepository
 * from the provider and calls the package-private constructor. How many interactors share one
 * repository depends on the provider's binding.
 */
package com.jalmero.televzr.domain.shared;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesInteractor_Factory implements Factory<SharedPreferencesInteractor> {
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public SharedPreferencesInteractor_Factory(Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public SharedPreferencesInteractor get() {
    return new SharedPreferencesInteractor(sharedPreferencesRepositoryProvider.get());
  }

  public static SharedPreferencesInteractor_Factory create(Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new SharedPreferencesInteractor_Factory(sharedPreferencesRepositoryProvider);
  }

  /**
   * Creates an interactor from a repository the caller supplies, skipping the provider.
   */
  public static SharedPreferencesInteractor newSharedPreferencesInteractor(SharedPreferencesRepository sharedPreferencesRepository) {
    return new SharedPreferencesInteractor(sharedPreferencesRepository);
  }
}
