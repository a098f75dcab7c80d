/*
 * Produces the AUTH Retrofit by pulling an OkHttpClient and a Gson from their providers and
 * passing them to NetworkModule.provideRetrofit, then rejecting a null result. The static proxy
 * takes both objects directly. The Gson is the one with the RealmList adapters, so this factory is
 * the path by which those adapters reach ApiService responses.
 */
package com.jalmero.televzr.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is read before the Gson, and a null Retrofit throws NullPointerException.
    return Preconditions.checkNotNull(NetworkModule.provideRetrofit(httpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(httpClientProvider, gsonProvider);
  }

  public static Retrofit proxyProvideRetrofit(OkHttpClient httpClient, Gson gson) {
    return Preconditions.checkNotNull(NetworkModule.provideRetrofit(httpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
