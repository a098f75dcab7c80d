/*
 * Builds ConnectionLogRepositoryImpl instances for Dagger. get() creates a new repository from the
 * Context provider on each call, and the static helpers create a factory or build a repository
 * directly.
 */
package com.jalmero.televzr.data.log;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionLogRepositoryImpl_Factory implements Factory<ConnectionLogRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public ConnectionLogRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionLogRepositoryImpl get() {
    return new ConnectionLogRepositoryImpl(contextProvider.get());
  }

  public static ConnectionLogRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new ConnectionLogRepositoryImpl_Factory(contextProvider);
  }

  public static ConnectionLogRepositoryImpl newConnectionLogRepositoryImpl(Context context) {
    return new ConnectionLogRepositoryImpl(context);
  }
}
