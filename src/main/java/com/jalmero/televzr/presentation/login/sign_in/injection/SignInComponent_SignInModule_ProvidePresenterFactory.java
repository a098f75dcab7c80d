/*
 * Supplies SignInContract.Presenter by resolving a SignInPresenter from its provider and passing
 * it through SignInModule.providePresenter. The get method resolves lazily on each call, while
 * proxyProvidePresenter takes a presenter that has already been built. Both paths reject a null
 * result.
 */
package com.jalmero.televzr.presentation.login.sign_in.injection;

import com.jalmero.televzr.presentation.login.sign_in.SignInContract;
import com.jalmero.televzr.presentation.login.sign_in.SignInPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInComponent_SignInModule_ProvidePresenterFactory implements Factory<SignInContract.Presenter> {
  private final SignInComponent.SignInModule module;

  private final Provider<SignInPresenter> presenterProvider;

  public SignInComponent_SignInModule_ProvidePresenterFactory(SignInComponent.SignInModule module,
      Provider<SignInPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SignInContract.Presenter get() {
    // The provider is queried on every get call, so whether the same presenter comes back depends
    // on how that provider is scoped. The null check turns a null module result into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignInComponent_SignInModule_ProvidePresenterFactory create(SignInComponent.SignInModule module,
      Provider<SignInPresenter> presenterProvider) {
    return new SignInComponent_SignInModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static SignInContract.Presenter proxyProvidePresenter(SignInComponent.SignInModule instance,
      SignInPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
