/*
 * Builds DataBaseRepositoryImpl instances for Dagger. get() takes a SharedPreferencesInteractor
 * from the held provider and passes it to the constructor. The static create wraps a provider in a
 * new factory, and newDataBaseRepositoryImpl builds the repository directly from an interactor
 * already in hand.
 */
package com.jalmero.televzr.data.db;

import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataBaseRepositoryImpl_Factory implements Factory<DataBaseRepositoryImpl> {
  private final Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider;

  public DataBaseRepositoryImpl_Factory(
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider) {
    this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
  }

  @Override
  public DataBaseRepositoryImpl get() {
    // The provider is asked again on each call, so whether repositories share one interactor
    // depends on how that provider is scoped.
    return new DataBaseRepositoryImpl(sharedPreferencesInteractorProvider.get());
  }

  public static DataBaseRepositoryImpl_Factory create(
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider) {
    return new DataBaseRepositoryImpl_Factory(sharedPreferencesInteractorProvider);
  }

  public static DataBaseRepositoryImpl newDataBaseRepositoryImpl(
      SharedPreferencesInteractor sharedPreferencesInteractor) {
    return new DataBaseRepositoryImpl(sharedPreferencesInteractor);
  }
}
