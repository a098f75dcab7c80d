/*
 * Sets a ChooseCategoriesFragment's presenter field. injectMembers asks the provider for a
 * presenter on each call and writes it through the static injectMPresenter. That method can also
 * set the field directly from a presenter already in hand, which works because the field is
 * visible within this package.
 */
package com.jalmero.televzr.presentation.login.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCategoriesFragment_MembersInjector implements MembersInjector<ChooseCategoriesFragment> {
  private final Provider<ChooseCategoriesContract.Presenter> mPresenterProvider;

  public ChooseCategoriesFragment_MembersInjector(
      Provider<ChooseCategoriesContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseCategoriesFragment> create(
      Provider<ChooseCategoriesContract.Presenter> mPresenterProvider) {
    return new ChooseCategoriesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseCategoriesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ChooseCategoriesFragment instance, ChooseCategoriesContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
