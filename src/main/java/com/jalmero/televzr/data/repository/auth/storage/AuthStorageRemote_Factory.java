/*
 * Builds AuthStorageRemote for Dagger. The instance factory asks its provider for an ApiService on
 * every get call. The static helpers either wrap a provider in a new factory or construct the
 * storage directly from a given service.
 */
package com.jalmero.televzr.data.repository.auth.storage;

import com.jalmero.televzr.data.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthStorageRemote_Factory implements Factory<AuthStorageRemote> {
  private final Provider<ApiService> authServiceProvider;

  public AuthStorageRemote_Factory(Provider<ApiService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AuthStorageRemote get() {
    return new AuthStorageRemote(authServiceProvider.get());
  }

  public static AuthStorageRemote_Factory create(Provider<ApiService> authServiceProvider) {
    return new AuthStorageRemote_Factory(authServiceProvider);
  }

  public static AuthStorageRemote newAuthStorageRemote(ApiService authService) {
    return new AuthStorageRemote(authService);
  }
}
