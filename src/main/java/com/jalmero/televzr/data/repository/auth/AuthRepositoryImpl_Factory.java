/*
 * Supplies AuthRepositoryImpl for Dagger: get builds a fresh instance each call from the two
 * providers, create wraps those providers, and newAuthRepositoryImpl takes ready instances
 * instead.
 */
package com.jalmero.televzr.data.repository.auth;

import com.jalmero.televzr.data.repository.auth.storage.AuthStorageRemote;
import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthStorageRemote> authRemoteProvider;

  private final Provider<SharedPreferencesRepository> sharedPreferencesProvider;

  public AuthRepositoryImpl_Factory(
      Provider<AuthStorageRemote> authRemoteProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesProvider) {
    this.authRemoteProvider = authRemoteProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // The providers are read in constructor order, remote storage first and then preferences, and
    // both are read again on every get, so repeated calls yield distinct repositories.
    return new AuthRepositoryImpl(authRemoteProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * This static entry point only stores the two providers; nothing is read from them until get
   * runs.
   */
  public static AuthRepositoryImpl_Factory create(
      Provider<AuthStorageRemote> authRemoteProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesProvider) {
    return new AuthRepositoryImpl_Factory(authRemoteProvider, sharedPreferencesProvider);
  }

  /**
   * Proxies {@link AuthRepositoryImpl#AuthRepositoryImpl(AuthStorageRemote,
   * SharedPreferencesRepository)}.
   */
  public static AuthRepositoryImpl newAuthRepositoryImpl(
      AuthStorageRemote mAuthRemote, SharedPreferencesRepository mSharedPreferences) {
    return new AuthRepositoryImpl(mAuthRemote, mSharedPreferences);
  }
}
