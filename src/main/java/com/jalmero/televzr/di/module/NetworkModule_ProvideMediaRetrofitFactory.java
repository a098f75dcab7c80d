/*
 * Produces the MEDIA Retrofit by passing the OkHttpClient from its provider to
 * NetworkModule.provideMediaRetrofit and rejecting a null result. The static proxy does the same
 * with a client passed in directly.
 */
package com.jalmero.televzr.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMediaRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvideMediaRetrofitFactory(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call builds a new Retrofit around the client unless this factory is scoped.
    return Preconditions.checkNotNull(NetworkModule.provideMediaRetrofit(httpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideMediaRetrofitFactory create(
      Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvideMediaRetrofitFactory(httpClientProvider);
  }

  public static Retrofit proxyProvideMediaRetrofit(OkHttpClient httpClient) {
    return Preconditions.checkNotNull(NetworkModule.provideMediaRetrofit(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
