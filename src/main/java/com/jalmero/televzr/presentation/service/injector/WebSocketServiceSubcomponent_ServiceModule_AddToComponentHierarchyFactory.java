/*
 * Wraps the Class value contributed by the web socket service module in a Dagger Factory. get()
 * and the static proxy both call the module's static method and throw with a fixed message on
 * null. create() returns one shared instance kept in InstanceHolder rather than allocating a new
 * one.
 */
package com.jalmero.televzr.presentation.service.injector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebSocketServiceSubcomponent_ServiceModule_AddToComponentHierarchyFactory implements Factory<Class<?>> {
  @Override
  public Class<?> get() {
    return Preconditions.checkNotNull(
        WebSocketServiceSubcomponent.ServiceModule.addToComponentHierarchy(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WebSocketServiceSubcomponent_ServiceModule_AddToComponentHierarchyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Class<?> proxyAddToComponentHierarchy() {
    return Preconditions.checkNotNull(WebSocketServiceSubcomponent.ServiceModule.addToComponentHierarchy(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this holder once, on first access from create(), which builds the single
   * shared factory lazily.
   */
  private static final class InstanceHolder {
    private static final WebSocketServiceSubcomponent_ServiceModule_AddToComponentHierarchyFactory INSTANCE = new WebSocketServiceSubcomponent_ServiceModule_AddToComponentHierarchyFactory();
  }
}
