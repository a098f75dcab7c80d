/*
 * Produces the ApiService binding by handing the Retrofit from its provider to
 * NetworkModule.provideAuthService and rejecting a null result. The static proxy runs the same
 * method with a Retrofit passed in directly.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.network.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthServiceFactory implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // A null service throws NullPointerException with the message below.
    return Preconditions.checkNotNull(NetworkModule.provideAuthService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAuthServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthServiceFactory(retrofitProvider);
  }

  public static ApiService proxyProvideAuthService(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.provideAuthService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
