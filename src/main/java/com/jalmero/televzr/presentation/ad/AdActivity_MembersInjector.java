/*
 * Fills AdActivity's injected fields. injectMembers first passes the fragment injector to
 * BaseActivity's field through BaseActivity's own injector, then sets mAdInteractor from its
 * provider. Each call pulls fresh values from both providers.
 */
package com.jalmero.televzr.presentation.ad;

import android.support.v4.app.Fragment;

import com.jalmero.televzr.domain.ad.AdInteractor;
import com.jalmero.televzr.presentation.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdActivity_MembersInjector implements MembersInjector<AdActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<AdInteractor> mAdInteractorProvider;

  public AdActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<AdInteractor> mAdInteractorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mAdInteractorProvider = mAdInteractorProvider;
  }

  public static MembersInjector<AdActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<AdInteractor> mAdInteractorProvider) {
    return new AdActivity_MembersInjector(mAndroidInjectorProvider, mAdInteractorProvider);
  }

  @Override
  public void injectMembers(AdActivity instance) {
    // The base class field is set first through its own injector, then the subclass field.
    BaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectMAdInteractor(instance, mAdInteractorProvider.get());
  }

  /**
   * Assigns the field directly, which works only because mAdInteractor is not private and this
   * class sits in the same package. Making the field private would break this line.
   */
  public static void injectMAdInteractor(AdActivity instance, AdInteractor mAdInteractor) {
    instance.mAdInteractor = mAdInteractor;
  }
}
