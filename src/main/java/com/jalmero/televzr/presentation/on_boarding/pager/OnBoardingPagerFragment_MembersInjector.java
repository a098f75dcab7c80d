/*
 * Sets the fragment's mPresenter from a provider. injectMembers calls get() once per injection,
 * and the static injectMPresenter writes the package-visible field directly, so a presenter can
 * also be set without a provider.
 */
package com.jalmero.televzr.presentation.on_boarding.pager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingPagerFragment_MembersInjector implements
    MembersInjector<OnBoardingPagerFragment> {
  private final Provider<OnBoardingPagerPresenter> mPresenterProvider;

  public OnBoardingPagerFragment_MembersInjector(
      Provider<OnBoardingPagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnBoardingPagerFragment> create(
      Provider<OnBoardingPagerPresenter> mPresenterProvider) {
    return new OnBoardingPagerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingPagerFragment instance) {
    // Each injection receives whatever the provider returns, so a recreated fragment's presenter
    // depends on how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      OnBoardingPagerFragment instance, OnBoardingPagerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
