/*
 * Produces the TokenInterceptor binding by passing the SharedPreferencesRepository from its
 * provider to NetworkModule.provideHeaderInterceptor, which wraps it in a new TokenInterceptor,
 * then rejecting null. The static proxy does the same for a repository passed in directly.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.network.TokenInterceptor;
import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideHeaderInterceptorFactory implements Factory<TokenInterceptor> {
  /**
   * Asked once per get() call, so the repository handed to each new interceptor is whatever this
   * provider returns at that moment.
   */
  private final Provider<SharedPreferencesRepository> storageProvider;

  public NetworkModule_ProvideHeaderInterceptorFactory(
      Provider<SharedPreferencesRepository> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public TokenInterceptor get() {
    // Each call builds a new TokenInterceptor unless the caller scopes this factory.
    return Preconditions.checkNotNull(NetworkModule.provideHeaderInterceptor(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideHeaderInterceptorFactory create(
      Provider<SharedPreferencesRepository> storageProvider) {
    return new NetworkModule_ProvideHeaderInterceptorFactory(storageProvider);
  }

  /**
   * Same construction and null check without going through a provider.
   */
  public static TokenInterceptor proxyProvideHeaderInterceptor(
      SharedPreferencesRepository storage) {
    return Preconditions.checkNotNull(NetworkModule.provideHeaderInterceptor(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
