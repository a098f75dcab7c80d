/*
 * Dagger members injector for AllContentFragment. It holds one provider for each @Inject field. In
 * injectMembers it asks each provider for a value and assigns it directly to mPresenter and
 * mSubscriberPresenter. The static inject methods set a single field on their own.
 */
package com.jalmero.televzr.presentation.content.all;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllContentFragment_MembersInjector
    implements MembersInjector<AllContentFragment> {
  private final Provider<AllContentPresenter> mPresenterProvider;

  private final Provider<AllContentSubscriberPresenter> mSubscriberPresenterProvider;

  public AllContentFragment_MembersInjector(
      Provider<AllContentPresenter> mPresenterProvider,
      Provider<AllContentSubscriberPresenter> mSubscriberPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSubscriberPresenterProvider = mSubscriberPresenterProvider;
  }

  public static MembersInjector<AllContentFragment> create(
      Provider<AllContentPresenter> mPresenterProvider,
      Provider<AllContentSubscriberPresenter> mSubscriberPresenterProvider) {
    return new AllContentFragment_MembersInjector(
        mPresenterProvider, mSubscriberPresenterProvider);
  }

  @Override
  public void injectMembers(AllContentFragment instance) {
    // Direct assignment is why both fields in the fragment are package-private rather than
    // private.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMSubscriberPresenter(instance, mSubscriberPresenterProvider.get());
  }

  public static void injectMPresenter(
      AllContentFragment instance, AllContentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMSubscriberPresenter(
      AllContentFragment instance, AllContentSubscriberPresenter mSubscriberPresenter) {
    instance.mSubscriberPresenter = mSubscriberPresenter;
  }
}
