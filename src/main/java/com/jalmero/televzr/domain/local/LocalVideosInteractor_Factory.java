/*
 * Supplies LocalVideosInteractor to the injector: get builds a new interactor from the repository
 * the provider returns at that moment, create wraps the provider, and newLocalVideosInteractor
 * uses a repository passed in.
 */
package com.jalmero.televzr.domain.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalVideosInteractor_Factory implements Factory<LocalVideosInteractor> {
  private final Provider<LocalVideosRepository> localVideosRepositoryProvider;

  public LocalVideosInteractor_Factory(Provider<LocalVideosRepository> localVideosRepositoryProvider) {
    this.localVideosRepositoryProvider = localVideosRepositoryProvider;
  }

  @Override
  public LocalVideosInteractor get() {
    // Nothing is cached here, so two get calls give two interactors.
    return new LocalVideosInteractor(localVideosRepositoryProvider.get());
  }

  public static LocalVideosInteractor_Factory create(Provider<LocalVideosRepository> localVideosRepositoryProvider) {
    return new LocalVideosInteractor_Factory(localVideosRepositoryProvider);
  }

  public static LocalVideosInteractor newLocalVideosInteractor(LocalVideosRepository localVideosRepository) {
    return new LocalVideosInteractor(localVideosRepository);
  }
}
