/*
 * Produces SharedPreferences for the graph: each get call fetches a Context from its provider and
 * passes it to DomainModule.getAppPreferences. The factory holds no instance itself, so repeated
 * calls ask the module again every time. A null result is rejected with a NullPointerException
 * that carries the message shown.
 */
package com.jalmero.televzr.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_GetAppPreferencesFactory implements Factory<SharedPreferences> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  public DomainModule_GetAppPreferencesFactory(DomainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context only when get is called, not when the factory is constructed.
   */
  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(module.getAppPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that takes the same two arguments.
   */
  public static DomainModule_GetAppPreferencesFactory create(DomainModule module,
      Provider<Context> contextProvider) {
    return new DomainModule_GetAppPreferencesFactory(module, contextProvider);
  }

  /**
   * Runs the same call and null check as get, for callers that already hold the module and a
   * Context.
   */
  public static SharedPreferences proxyGetAppPreferences(DomainModule instance, Context context) {
    return Preconditions.checkNotNull(instance.getAppPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
