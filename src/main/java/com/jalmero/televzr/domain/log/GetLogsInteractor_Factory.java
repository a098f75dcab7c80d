/*
 * Supplies GetLogsInteractor to the injector: create wraps a ConnectionLogRepository provider, get
 * builds a fresh interactor from it on each call, and newGetLogsInteractor takes a repository that
 * is already built.
 */
package com.jalmero.televzr.domain.log;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLogsInteractor_Factory implements Factory<GetLogsInteractor> {
  private final Provider<ConnectionLogRepository> connectionLogRepositoryProvider;

  public GetLogsInteractor_Factory(Provider<ConnectionLogRepository> connectionLogRepositoryProvider) {
    this.connectionLogRepositoryProvider = connectionLogRepositoryProvider;
  }

  @Override
  public GetLogsInteractor get() {
    // The provider is asked on every call, so whether the repository is shared depends on its
    // scope.
    return new GetLogsInteractor(connectionLogRepositoryProvider.get());
  }

  public static GetLogsInteractor_Factory create(Provider<ConnectionLogRepository> connectionLogRepositoryProvider) {
    return new GetLogsInteractor_Factory(connectionLogRepositoryProvider);
  }

  public static GetLogsInteractor newGetLogsInteractor(ConnectionLogRepository connectionLogRepository) {
    return new GetLogsInteractor(connectionLogRepository);
  }
}
