/*
 * Supplies TokenAuthenticator to the injection graph in three ways: the instance pulls both
 * dependencies from providers on each get(), create() wraps given providers, and
 * newTokenAuthenticator builds from ready objects.
 */
package com.jalmero.televzr.data.network;

import com.jalmero.televzr.data.network.api.ApiService;
import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new TokenAuthenticator; the component wraps this factory in DoubleCheck so
 * one authenticator serves the app.
 */
public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SharedPreferencesRepository> storageProvider;

  public TokenAuthenticator_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SharedPreferencesRepository> storageProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // Both providers are asked again on every call, so each authenticator gets whatever ApiService
    // and storage the providers hand out at that moment.
    return new TokenAuthenticator(apiServiceProvider.get(), storageProvider.get());
  }

  public static TokenAuthenticator_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SharedPreferencesRepository> storageProvider) {
    return new TokenAuthenticator_Factory(apiServiceProvider, storageProvider);
  }

  /**
   * Reaches the package-private constructor directly, which works because this class sits in the
   * same package.
   */
  public static TokenAuthenticator newTokenAuthenticator(ApiService apiService,
      SharedPreferencesRepository storage) {
    return new TokenAuthenticator(apiService, storage);
  }
}
