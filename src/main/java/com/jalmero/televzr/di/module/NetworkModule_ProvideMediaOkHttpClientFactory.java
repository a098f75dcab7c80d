/*
 * Produces the MEDIA OkHttpClient by pulling a TokenInterceptor, a TokenAuthenticator and an
 * HttpLoggingInterceptor from three providers and passing them to
 * NetworkModule.provideMediaOkHttpClient, then rejecting a null result. The static proxy takes the
 * same three objects directly. The three providers must be given in the same order as the module
 * method's parameters, since get() forwards them positionally.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.network.TokenAuthenticator;
import com.jalmero.televzr.data.network.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideMediaOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Source of the interceptor that provideMediaOkHttpClient adds to every MEDIA request.
   */
  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  /**
   * Source of the authenticator OkHttp consults on 401 responses from the MEDIA client.
   */
  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  /**
   * Still asked for a value on every get(), so this provider must be able to supply one even
   * though the module method only receives it.
   */
  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public NetworkModule_ProvideMediaOkHttpClientFactory(
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The three providers are read left to right, so a dependency cycle through any of them shows
    // up here in that order; a null client throws NullPointerException.
    return Preconditions.checkNotNull(NetworkModule.provideMediaOkHttpClient(tokenInterceptorProvider.get(), tokenAuthenticatorProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideMediaOkHttpClientFactory create(
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideMediaOkHttpClientFactory(tokenInterceptorProvider, tokenAuthenticatorProvider, interceptorProvider);
  }

  /**
   * Builds the MEDIA client from ready-made parts with the same null check.
   */
  public static OkHttpClient proxyProvideMediaOkHttpClient(TokenInterceptor tokenInterceptor,
      TokenAuthenticator tokenAuthenticator, HttpLoggingInterceptor interceptor) {
    return Preconditions.checkNotNull(NetworkModule.provideMediaOkHttpClient(tokenInterceptor, tokenAuthenticator, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
