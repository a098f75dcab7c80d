/*
 * Supplies SignInContract.Router by taking a LoginRouter from its provider and passing it through
 * SignInModule.provideRouter, so the sign-in screen navigates through the login flow's router.
 * Both get and the static proxyProvideRouter throw a NullPointerException if the module returns
 * null.
 */
package com.jalmero.televzr.presentation.login.sign_in.injection;

import com.jalmero.televzr.presentation.login.LoginRouter;
import com.jalmero.televzr.presentation.login.sign_in.SignInContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInComponent_SignInModule_ProvideRouterFactory implements Factory<SignInContract.Router> {
  private final SignInComponent.SignInModule module;

  private final Provider<LoginRouter> loginRouterProvider;

  public SignInComponent_SignInModule_ProvideRouterFactory(SignInComponent.SignInModule module,
      Provider<LoginRouter> loginRouterProvider) {
    this.module = module;
    this.loginRouterProvider = loginRouterProvider;
  }

  @Override
  public SignInContract.Router get() {
    // A LoginRouter is requested from the provider on each call, and reuse across calls depends
    // only on that provider's scoping.
    return Preconditions.checkNotNull(
        module.provideRouter(loginRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignInComponent_SignInModule_ProvideRouterFactory create(SignInComponent.SignInModule module,
      Provider<LoginRouter> loginRouterProvider) {
    return new SignInComponent_SignInModule_ProvideRouterFactory(module, loginRouterProvider);
  }

  /**
   * Static entry point for callers that already hold both a module instance and a LoginRouter.
   */
  public static SignInContract.Router proxyProvideRouter(SignInComponent.SignInModule instance,
      LoginRouter loginRouter) {
    return Preconditions.checkNotNull(
        instance.provideRouter(loginRouter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
