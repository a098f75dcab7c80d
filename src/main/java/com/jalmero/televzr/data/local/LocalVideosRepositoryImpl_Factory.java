/*
 * Builds LocalVideosRepositoryImpl instances for Dagger. get() takes an App and a Context from
 * their providers and passes them to the constructor. create wraps the two providers in a new
 * factory, and newLocalVideosRepositoryImpl constructs the repository directly from instances
 * already in hand.
 */
package com.jalmero.televzr.data.local;

import android.content.Context;

import com.jalmero.televzr.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalVideosRepositoryImpl_Factory implements Factory<LocalVideosRepositoryImpl> {
  private final Provider<App> appProvider;

  private final Provider<Context> contextProvider;

  public LocalVideosRepositoryImpl_Factory(Provider<App> appProvider,
      Provider<Context> contextProvider) {
    this.appProvider = appProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalVideosRepositoryImpl get() {
    // Both providers are asked again on each call.
    return new LocalVideosRepositoryImpl(appProvider.get(), contextProvider.get());
  }

  public static LocalVideosRepositoryImpl_Factory create(Provider<App> appProvider,
      Provider<Context> contextProvider) {
    return new LocalVideosRepositoryImpl_Factory(appProvider, contextProvider);
  }

  public static LocalVideosRepositoryImpl newLocalVideosRepositoryImpl(App app, Context сontext) {
    return new LocalVideosRepositoryImpl(app, сontext);
  }
}
