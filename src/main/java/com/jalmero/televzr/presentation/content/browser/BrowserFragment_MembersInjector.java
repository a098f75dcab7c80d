/*
 * Dagger members injector for BrowserFragment. injectMembers takes a presenter from the provider
 * and assigns it directly to the fragment's mPresenter field, so that field must not be private.
 */
package com.jalmero.televzr.presentation.content.browser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserFragment_MembersInjector implements MembersInjector<BrowserFragment> {
  private final Provider<BrowserPresenter> mPresenterProvider;

  public BrowserFragment_MembersInjector(Provider<BrowserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrowserFragment> create(Provider<BrowserPresenter> mPresenterProvider) {
    return new BrowserFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrowserFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static form for when the presenter is already resolved.
   */
  public static void injectMPresenter(BrowserFragment instance, BrowserPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
