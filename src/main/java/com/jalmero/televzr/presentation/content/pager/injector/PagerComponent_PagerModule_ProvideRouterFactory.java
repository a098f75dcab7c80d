/*
 * Supplies the pager's EventDelegate by taking a ContentRouter from the router provider, passing
 * it through PagerModule.provideRouter and rejecting a null result. The instance path through
 * get() and the static proxy path both call the same module method and apply the same not-null
 * check.
 */
package com.jalmero.televzr.presentation.content.pager.injector;

import com.jalmero.televzr.presentation.content.ContentRouter;
import com.jalmero.televzr.presentation.content.pager.PagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PagerComponent_PagerModule_ProvideRouterFactory implements Factory<PagerContract.EventDelegate> {
  private final PagerComponent.PagerModule module;

  private final Provider<ContentRouter> routerProvider;

  public PagerComponent_PagerModule_ProvideRouterFactory(PagerComponent.PagerModule module,
      Provider<ContentRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public PagerContract.EventDelegate get() {
    // Each call asks routerProvider anew, so whether callers share one delegate depends on how
    // that provider scopes ContentRouter. A null from the module throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provideRouter(routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PagerComponent_PagerModule_ProvideRouterFactory create(
      PagerComponent.PagerModule module, Provider<ContentRouter> routerProvider) {
    return new PagerComponent_PagerModule_ProvideRouterFactory(module, routerProvider);
  }

  /** Proxies {@link PagerComponent.PagerModule#provideRouter(ContentRouter)}. */
  public static PagerContract.EventDelegate proxyProvideRouter(
      PagerComponent.PagerModule instance, ContentRouter contentRouter) {
    // Serves a caller that already holds a ContentRouter and skips the provider, while keeping the
    // null check used by get().
    return Preconditions.checkNotNull(
        instance.provideRouter(contentRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
