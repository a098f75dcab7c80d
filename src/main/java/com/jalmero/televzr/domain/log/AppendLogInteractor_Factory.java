/*
 * Supplies AppendLogInteractor to the injector: create wraps a ConnectionLogRepository provider,
 * get builds a new interactor from that provider on each call, and newAppendLogInteractor takes a
 * repository directly.
 */
package com.jalmero.televzr.domain.log;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppendLogInteractor_Factory implements Factory<AppendLogInteractor> {
  private final Provider<ConnectionLogRepository> connectionLogRepositoryProvider;

  public AppendLogInteractor_Factory(Provider<ConnectionLogRepository> connectionLogRepositoryProvider) {
    this.connectionLogRepositoryProvider = connectionLogRepositoryProvider;
  }

  @Override
  public AppendLogInteractor get() {
    // No instance is cached here, so every call constructs another interactor, and whether the
    // repository is shared depends on how the provider is scoped.
    return new AppendLogInteractor(connectionLogRepositoryProvider.get());
  }

  public static AppendLogInteractor_Factory create(Provider<ConnectionLogRepository> connectionLogRepositoryProvider) {
    return new AppendLogInteractor_Factory(connectionLogRepositoryProvider);
  }

  public static AppendLogInteractor newAppendLogInteractor(ConnectionLogRepository connectionLogRepository) {
    return new AppendLogInteractor(connectionLogRepository);
  }
}
