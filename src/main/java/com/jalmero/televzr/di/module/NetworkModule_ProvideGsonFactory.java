/*
 * Produces the Gson binding by calling NetworkModule.provideGson, which takes no inputs, and
 * rejecting a null result.
 */
package com.jalmero.televzr.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * With no fields, one shared factory serves every caller of create().
   */
  private static final NetworkModule_ProvideGsonFactory INSTANCE = new NetworkModule_ProvideGsonFactory();

  @Override
  public Gson get() {
    // Builds a new Gson on every call; only scoping by the caller makes it a single shared
    // instance.
    return Preconditions.checkNotNull(NetworkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideGsonFactory create() {
    return INSTANCE;
  }

  public static Gson proxyProvideGson() {
    return Preconditions.checkNotNull(NetworkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
