/*
 * Dagger factory for the AllContentContract.EventDelegate binding. On each call, get pulls a
 * ContentRouter from its provider, passes it through the module's provideRouter and rejects a null
 * result. proxyProvideRouter does the same for a router that is passed in directly.
 */
package com.jalmero.televzr.presentation.content.all.injector;

import com.jalmero.televzr.presentation.content.ContentRouter;
import com.jalmero.televzr.presentation.content.all.AllContentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllContentComponent_AllContentModule_ProvideRouterFactory
    implements Factory<AllContentContract.EventDelegate> {
  private final AllContentComponent.AllContentModule module;

  private final Provider<ContentRouter> routerProvider;

  public AllContentComponent_AllContentModule_ProvideRouterFactory(
      AllContentComponent.AllContentModule module, Provider<ContentRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public AllContentContract.EventDelegate get() {
    // A null from provideRouter throws a NullPointerException with this message instead of being
    // injected, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideRouter(routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation point that stores the module and the provider without resolving the router
   * yet.
   */
  public static AllContentComponent_AllContentModule_ProvideRouterFactory create(
      AllContentComponent.AllContentModule module, Provider<ContentRouter> routerProvider) {
    return new AllContentComponent_AllContentModule_ProvideRouterFactory(module, routerProvider);
  }

  public static AllContentContract.EventDelegate proxyProvideRouter(
      AllContentComponent.AllContentModule instance, ContentRouter router) {
    return Preconditions.checkNotNull(
        instance.provideRouter(router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
