/*
 * Fills BaseActivity's injected field. injectMembers takes a DispatchingAndroidInjector from the
 * provider and hands it to injectMAndroidInjector, which writes it straight into mAndroidInjector.
 * It shares BaseActivity's package so it can assign that non-private field, and create just wraps
 * the provider.
 */
package com.jalmero.televzr.presentation.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    return new BaseActivity_MembersInjector(mAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The provider is queried on every injection, not once at construction.
    injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }

  public static void injectMAndroidInjector(
      BaseActivity instance, DispatchingAndroidInjector<Fragment> mAndroidInjector) {
    instance.mAndroidInjector = mAndroidInjector;
  }
}
