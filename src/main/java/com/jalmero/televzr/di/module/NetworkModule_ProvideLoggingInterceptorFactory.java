/*
 * Produces the HttpLoggingInterceptor binding by calling NetworkModule.provideLoggingInterceptor,
 * which takes no inputs and sets the BODY level, then rejecting a null result.
 */
package com.jalmero.televzr.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  /**
   * Stateless, so create() returns this one instance every time.
   */
  private static final NetworkModule_ProvideLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideLoggingInterceptorFactory();

  @Override
  public HttpLoggingInterceptor get() {
    // Builds a new interceptor per call; a single shared one needs scoping by the caller.
    return Preconditions.checkNotNull(NetworkModule.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideLoggingInterceptorFactory create() {
    return INSTANCE;
  }

  public static HttpLoggingInterceptor proxyProvideLoggingInterceptor() {
    return Preconditions.checkNotNull(NetworkModule.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
