/*
 * Fills PagerFragment's injected presenter field. injectMembers fetches a PagerPresenter from its
 * provider and assigns it directly to mPresenter, and this direct assignment from another class
 * only works because the field is not private.
 */
package com.jalmero.televzr.presentation.content.pager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PagerFragment_MembersInjector implements MembersInjector<PagerFragment> {
  private final Provider<PagerPresenter> mPresenterProvider;

  public PagerFragment_MembersInjector(Provider<PagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PagerFragment> create(Provider<PagerPresenter> mPresenterProvider) {
    return new PagerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PagerFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Can also be called with a presenter that already exists, bypassing the provider.
   */
  public static void injectMPresenter(PagerFragment instance, PagerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
