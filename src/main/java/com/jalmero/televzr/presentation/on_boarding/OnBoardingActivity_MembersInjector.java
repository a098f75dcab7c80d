/*
 * Fills the injectable fields of an OnBoardingActivity from three providers: the fragment
 * dispatching injector, the shared-preferences interactor and the onboarding router. create and
 * the constructor only store the providers. injectMembers asks each provider for a value once per
 * call and writes it into the activity, first through the base-activity injector and then through
 * the two static setters, which can also be called alone to set a single field.
 */
package com.jalmero.televzr.presentation.on_boarding;

import android.support.v4.app.Fragment;

import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements
    MembersInjector<OnBoardingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider;

  private final Provider<OnBoardingRouter> mRouterProvider;

  public OnBoardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider,
      Provider<OnBoardingRouter> mRouterProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mSharedPreferencesInteractorProvider = mSharedPreferencesInteractorProvider;
    this.mRouterProvider = mRouterProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider,
      Provider<OnBoardingRouter> mRouterProvider) {
    return new OnBoardingActivity_MembersInjector(
        mAndroidInjectorProvider,
        mSharedPreferencesInteractorProvider,
        mRouterProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    // Each get() runs on every injection, so whether two activities share an instance depends on
    // the provider, not on this class.
    BaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectMSharedPreferencesInteractor(
        instance, mSharedPreferencesInteractorProvider.get());
    injectMRouter(instance, mRouterProvider.get());
  }

  public static void injectMSharedPreferencesInteractor(
      OnBoardingActivity instance,
      SharedPreferencesInteractor mSharedPreferencesInteractor) {
    // Writes the field directly, which works only because the field is not private and this class
    // shares the activity's package.
    instance.mSharedPreferencesInteractor = mSharedPreferencesInteractor;
  }

  public static void injectMRouter(OnBoardingActivity instance, OnBoardingRouter mRouter) {
    instance.mRouter = mRouter;
  }
}
