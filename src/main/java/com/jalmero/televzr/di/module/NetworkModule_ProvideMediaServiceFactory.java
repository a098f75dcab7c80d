/*
 * Produces the MediaService binding by passing the Retrofit from its provider to
 * NetworkModule.provideMediaService, which creates the service interface, and rejecting a null
 * result. The static proxy does the same with a Retrofit passed in directly.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.network.api.MediaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMediaServiceFactory implements Factory<MediaService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMediaServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MediaService get() {
    // A new proxy is created per call unless this factory is scoped.
    return Preconditions.checkNotNull(NetworkModule.provideMediaService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideMediaServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMediaServiceFactory(retrofitProvider);
  }

  public static MediaService proxyProvideMediaService(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.provideMediaService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
