/*
 * Supplies ChooseCategoriesContract.Router for Dagger by taking a LoginRouter from its provider
 * and passing it through the module's provideRouter method. The instance method and the static
 * proxy follow the same route, and both throw if the module returns null.
 */
package com.jalmero.televzr.presentation.login.categories.injection;

import com.jalmero.televzr.presentation.login.LoginRouter;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseCategoriesComponent_ChooseCategoriesModule_ProvideRouterFactory
    implements Factory<ChooseCategoriesContract.Router> {
  private final ChooseCategoriesComponent.ChooseCategoriesModule module;

  /**
   * Queried on every get(); whether the same LoginRouter comes back depends on how that provider
   * is bound.
   */
  private final Provider<LoginRouter> routerProvider;

  public ChooseCategoriesComponent_ChooseCategoriesModule_ProvideRouterFactory(
      ChooseCategoriesComponent.ChooseCategoriesModule module,
      Provider<LoginRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public ChooseCategoriesContract.Router get() {
    // A null from the module triggers a NullPointerException carrying this message, stopping
    // injection.
    return Preconditions.checkNotNull(
        module.provideRouter(routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation point matching the constructor.
   */
  public static ChooseCategoriesComponent_ChooseCategoriesModule_ProvideRouterFactory create(
      ChooseCategoriesComponent.ChooseCategoriesModule module,
      Provider<LoginRouter> routerProvider) {
    return new ChooseCategoriesComponent_ChooseCategoriesModule_ProvideRouterFactory(module, routerProvider);
  }

  /**
   * Runs the router binding directly on a given module and router, without any Provider.
   */
  public static ChooseCategoriesContract.Router proxyProvideRouter(
      ChooseCategoriesComponent.ChooseCategoriesModule instance, LoginRouter router) {
    return Preconditions.checkNotNull(
        instance.provideRouter(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
