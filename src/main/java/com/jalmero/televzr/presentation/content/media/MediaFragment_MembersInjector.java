/*
 * Dagger members injector for MediaFragment. injectMembers takes a presenter from the provider and
 * writes it into the fragment's package-visible mPresenter field. The static injectMPresenter
 * method performs the same assignment for a presenter already at hand.
 */
package com.jalmero.televzr.presentation.content.media;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaFragment_MembersInjector implements MembersInjector<MediaFragment> {
  private final Provider<MediaContract.Presenter> mPresenterProvider;

  public MediaFragment_MembersInjector(Provider<MediaContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MediaFragment> create(
      Provider<MediaContract.Presenter> mPresenterProvider) {
    return new MediaFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MediaFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      MediaFragment instance, MediaContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
