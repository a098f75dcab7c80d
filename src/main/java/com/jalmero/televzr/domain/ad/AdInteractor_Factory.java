/*
 * A Dagger factory for AdInteractor. get() asks the provider for a repository and builds a new
 * interactor each time. The static helpers build the factory or the interactor directly.
 */
package com.jalmero.televzr.domain.ad;

import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdInteractor_Factory implements Factory<AdInteractor> {
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public AdInteractor_Factory(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public AdInteractor get() {
    // Nothing is cached here, so every call yields a distinct AdInteractor.
    return new AdInteractor(sharedPreferencesRepositoryProvider.get());
  }

  public static AdInteractor_Factory create(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new AdInteractor_Factory(sharedPreferencesRepositoryProvider);
  }

  public static AdInteractor newAdInteractor(SharedPreferencesRepository sharedPreferencesRepository) {
    return new AdInteractor(sharedPreferencesRepository);
  }
}
