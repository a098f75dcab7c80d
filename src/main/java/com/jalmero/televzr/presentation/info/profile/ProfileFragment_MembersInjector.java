/*
 * Sets ProfileFragment's package-private mPresenter from a Provider. ProfileFragment.onAttach
 * triggers it through AndroidSupportInjection, and each injectMembers call asks the provider once.
 */
package com.jalmero.televzr.presentation.info.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> mPresenterProvider;

  public ProfileFragment_MembersInjector(Provider<ProfilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfilePresenter> mPresenterProvider) {
    return new ProfileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The parameter is typed Object and cast, so a value of any other type fails with
   * ClassCastException at injection.
   */
  public static void injectMPresenter(ProfileFragment instance, Object mPresenter) {
    instance.mPresenter = (ProfilePresenter) mPresenter;
  }
}
