/*
 * Produces the AUTH OkHttpClient by passing the HttpLoggingInterceptor from its provider to
 * NetworkModule.provideOkHttpClient and rejecting a null result. The static proxy does the same
 * with an interceptor passed in directly.
 */
package com.jalmero.televzr.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Its value is requested on every get() and handed to the module method.
   */
  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a new client with the 90-second read and connect timeouts; sharing one
    // needs scoping by the caller, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(NetworkModule.provideOkHttpClient(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(interceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(HttpLoggingInterceptor interceptor) {
    return Preconditions.checkNotNull(NetworkModule.provideOkHttpClient(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
