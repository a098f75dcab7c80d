/*
 * Injects a SignInContract.Presenter into SignInFragment by assigning its mPresenter field
 * directly, so that field cannot be private.
 */
package com.jalmero.televzr.presentation.login.sign_in;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<SignInContract.Presenter> mPresenterProvider;

  public SignInFragment_MembersInjector(Provider<SignInContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<SignInContract.Presenter> mPresenterProvider) {
    return new SignInFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Takes a presenter from the provider on every injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static form that does the assignment without a provider.
   */
  public static void injectMPresenter(
      SignInFragment instance, SignInContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
