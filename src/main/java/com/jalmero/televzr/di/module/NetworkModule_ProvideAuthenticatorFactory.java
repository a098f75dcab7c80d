/*
 * Exposes TokenAuthenticator under the plain okhttp3.Authenticator type by passing it through
 * NetworkModule.provideAuthenticator and rejecting null. Since that method returns its argument
 * unchanged, the Authenticator binding is the very TokenAuthenticator object the provider yields.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.network.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;

public final class NetworkModule_ProvideAuthenticatorFactory implements Factory<Authenticator> {
  private final Provider<TokenAuthenticator> authenticatorProvider;

  public NetworkModule_ProvideAuthenticatorFactory(
      Provider<TokenAuthenticator> authenticatorProvider) {
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public Authenticator get() {
    // Each call asks the provider again; sharing depends on that provider's scope, not on this
    // class.
    return Preconditions.checkNotNull(NetworkModule.provideAuthenticator(authenticatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAuthenticatorFactory create(
      Provider<TokenAuthenticator> authenticatorProvider) {
    return new NetworkModule_ProvideAuthenticatorFactory(authenticatorProvider);
  }

  /**
   * Lets a caller convert an already built TokenAuthenticator without a provider, with the same
   * null check.
   */
  public static Authenticator proxyProvideAuthenticator(TokenAuthenticator authenticator) {
    return Preconditions.checkNotNull(NetworkModule.provideAuthenticator(authenticator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
