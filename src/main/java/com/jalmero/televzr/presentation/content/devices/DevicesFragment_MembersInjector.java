/*
 * Sets the mPresenter field of a DevicesFragment from a Provider<DevicesPresenter>. injectMembers
 * takes one presenter from the provider per call, and the static setter assigns one directly.
 */
package com.jalmero.televzr.presentation.content.devices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesFragment_MembersInjector implements MembersInjector<DevicesFragment> {
  private final Provider<DevicesPresenter> mPresenterProvider;

  public DevicesFragment_MembersInjector(Provider<DevicesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DevicesFragment> create(
      Provider<DevicesPresenter> mPresenterProvider) {
    return new DevicesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DevicesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DevicesFragment instance, DevicesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
