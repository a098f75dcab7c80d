/*
 * Supplies BrowserContract.EventDelegate for the browser subcomponent. It fetches a ContentRouter
 * from its provider and passes it through BrowserModule.provideRouter, which returns that same
 * router, so the delegate is the router object itself.
 */
package com.jalmero.televzr.presentation.content.browser.injector;

import com.jalmero.televzr.presentation.content.ContentRouter;
import com.jalmero.televzr.presentation.content.browser.BrowserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowserComponent_BrowserModule_ProvideRouterFactory
    implements Factory<BrowserContract.EventDelegate> {
  private final BrowserComponent.BrowserModule module;

  private final Provider<ContentRouter> routerProvider;

  public BrowserComponent_BrowserModule_ProvideRouterFactory(
      BrowserComponent.BrowserModule module, Provider<ContentRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public BrowserContract.EventDelegate get() {
    // A null router from the provider fails here with the message below instead of reaching the
    // presenter as a null delegate.
    return Preconditions.checkNotNull(
        module.provideRouter(routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BrowserComponent_BrowserModule_ProvideRouterFactory create(
      BrowserComponent.BrowserModule module, Provider<ContentRouter> routerProvider) {
    return new BrowserComponent_BrowserModule_ProvideRouterFactory(module, routerProvider);
  }

  /**
   * For callers that already hold the module and router. It applies the same null check as get.
   */
  public static BrowserContract.EventDelegate proxyProvideRouter(
      BrowserComponent.BrowserModule instance, ContentRouter router) {
    return Preconditions.checkNotNull(
        instance.provideRouter(router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
