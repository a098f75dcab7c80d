/*
 * Supplies ProfileContract.EventDelegate by running ProfileModule.provideRouter on the InfoRouter
 * that its provider yields. get() fetches the router again on each call. Both get() and
 * proxyProvideRouter pass the result through Preconditions.checkNotNull, so a null from the module
 * throws with the given message instead of being injected.
 */
package com.jalmero.televzr.presentation.info.profile.injector;

import com.jalmero.televzr.presentation.info.InfoRouter;
import com.jalmero.televzr.presentation.info.profile.ProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileComponent_ProfileModule_ProvideRouterFactory implements Factory<ProfileContract.EventDelegate> {
  private final ProfileComponent.ProfileModule module;

  /**
   * Kept as a provider so the router is resolved on each get() call rather than when the factory
   * is built.
   */
  private final Provider<InfoRouter> routerProvider;

  public ProfileComponent_ProfileModule_ProvideRouterFactory(ProfileComponent.ProfileModule module,
      Provider<InfoRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public ProfileContract.EventDelegate get() {
    // A null result from provideRouter stops injection here with this message, because the
    // provides method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideRouter(routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileComponent_ProfileModule_ProvideRouterFactory create(
      ProfileComponent.ProfileModule module, Provider<InfoRouter> routerProvider) {
    return new ProfileComponent_ProfileModule_ProvideRouterFactory(module, routerProvider);
  }

  /**
   * Same null check as get(), but for a module instance and router that the caller passes in
   * directly.
   */
  public static ProfileContract.EventDelegate proxyProvideRouter(
      ProfileComponent.ProfileModule instance, InfoRouter router) {
    return Preconditions.checkNotNull(
        instance.provideRouter(router),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
