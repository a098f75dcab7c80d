/*
 * A Dagger factory for AuthInteractor. The static helpers create either the factory or an
 * interactor from a given repository.
 */
package com.jalmero.televzr.domain.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInteractor_Factory implements Factory<AuthInteractor> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthInteractor_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthInteractor get() {
    // A repository is fetched from the provider on each call, and each call returns a new
    // AuthInteractor.
    return new AuthInteractor(authRepositoryProvider.get());
  }

  public static AuthInteractor_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new AuthInteractor_Factory(authRepositoryProvider);
  }

  public static AuthInteractor newAuthInteractor(AuthRepository authRepository) {
    return new AuthInteractor(authRepository);
  }
}
