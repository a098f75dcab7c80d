/*
 * Builds DataBaseInteractor for the injector: get constructs an interactor from the repository the
 * provider returns at that moment, create wraps a provider, and newDataBaseInteractor takes a
 * ready repository directly.
 */
package com.jalmero.televzr.domain.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataBaseInteractor_Factory implements Factory<DataBaseInteractor> {
  private final Provider<DataBaseRepository> dataBaseRepositoryProvider;

  public DataBaseInteractor_Factory(Provider<DataBaseRepository> dataBaseRepositoryProvider) {
    this.dataBaseRepositoryProvider = dataBaseRepositoryProvider;
  }

  @Override
  public DataBaseInteractor get() {
    // Nothing is cached, so each call yields a new instance.
    return new DataBaseInteractor(dataBaseRepositoryProvider.get());
  }

  public static DataBaseInteractor_Factory create(Provider<DataBaseRepository> dataBaseRepositoryProvider) {
    return new DataBaseInteractor_Factory(dataBaseRepositoryProvider);
  }

  public static DataBaseInteractor newDataBaseInteractor(DataBaseRepository dataBaseRepository) {
    return new DataBaseInteractor(dataBaseRepository);
  }
}
