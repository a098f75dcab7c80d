/*
 * Supplies OnBoardingPagerContract.EventDelegate by asking the router provider for an
 * OnBoardingRouter and passing it through the module's provideRouter method. A null result is
 * rejected with a NullPointerException instead of being injected, because the provide method is
 * not marked @Nullable. The static create and proxy methods let callers build this factory, or
 * call the module directly with a router they already hold.
 */
package com.jalmero.televzr.presentation.on_boarding.pager.injector;

import com.jalmero.televzr.presentation.on_boarding.OnBoardingRouter;
import com.jalmero.televzr.presentation.on_boarding.pager.OnBoardingPagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingPagerComponent_OnBoardingPagerModule_ProvideRouterFactory
    implements Factory<OnBoardingPagerContract.EventDelegate> {
  private final OnBoardingPagerComponent.OnBoardingPagerModule module;

  private final Provider<OnBoardingRouter> onBoardingRouterProvider;

  public OnBoardingPagerComponent_OnBoardingPagerModule_ProvideRouterFactory(
      OnBoardingPagerComponent.OnBoardingPagerModule module,
      Provider<OnBoardingRouter> onBoardingRouterProvider) {
    this.module = module;
    this.onBoardingRouterProvider = onBoardingRouterProvider;
  }

  @Override
  public OnBoardingPagerContract.EventDelegate get() {
    // Nothing is cached here. Each call fetches from onBoardingRouterProvider, so whether the same
    // router comes back depends on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideRouter(onBoardingRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnBoardingPagerComponent_OnBoardingPagerModule_ProvideRouterFactory create(
      OnBoardingPagerComponent.OnBoardingPagerModule module,
      Provider<OnBoardingRouter> onBoardingRouterProvider) {
    return new OnBoardingPagerComponent_OnBoardingPagerModule_ProvideRouterFactory(
        module, onBoardingRouterProvider);
  }

  /**
   * Applies the same null check as get(), but uses a router the caller passes in, so no provider
   * lookup happens.
   */
  public static OnBoardingPagerContract.EventDelegate proxyProvideRouter(
      OnBoardingPagerComponent.OnBoardingPagerModule instance,
      OnBoardingRouter onBoardingRouter) {
    return Preconditions.checkNotNull(
        instance.provideRouter(onBoardingRouter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
