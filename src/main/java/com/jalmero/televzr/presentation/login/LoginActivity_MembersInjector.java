/*
 * Fills the injectable fields of a LoginActivity from three providers. injectMembers first sets
 * the base-activity injector field through BaseActivity_MembersInjector, then sets the login
 * router and the preferences interactor through this class's static setters. Each provider is
 * called once per injectMembers call. The static setters write the fields directly, which works
 * because those fields are visible within this package. They can also be used on their own to set
 * a single field.
 */
package com.jalmero.televzr.presentation.login;

import android.support.v4.app.Fragment;

import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<LoginRouter> mLoginRouterProvider;

  private final Provider<SharedPreferencesInteractor> mPreferencesInteractorProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<LoginRouter> mLoginRouterProvider,
      Provider<SharedPreferencesInteractor> mPreferencesInteractorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mLoginRouterProvider = mLoginRouterProvider;
    this.mPreferencesInteractorProvider = mPreferencesInteractorProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<LoginRouter> mLoginRouterProvider,
      Provider<SharedPreferencesInteractor> mPreferencesInteractorProvider) {
    return new LoginActivity_MembersInjector(
        mAndroidInjectorProvider, mLoginRouterProvider, mPreferencesInteractorProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The inherited injector field is set through the base class's own injector, so this class
    // never writes that field itself.
    BaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectMLoginRouter(instance, mLoginRouterProvider.get());
    injectMPreferencesInteractor(instance, mPreferencesInteractorProvider.get());
  }

  /**
   * A plain field write with no null check; whatever router is passed, including null, is stored.
   */
  public static void injectMLoginRouter(LoginActivity instance, LoginRouter mLoginRouter) {
    instance.mLoginRouter = mLoginRouter;
  }

  public static void injectMPreferencesInteractor(
      LoginActivity instance, SharedPreferencesInteractor mPreferencesInteractor) {
    instance.mPreferencesInteractor = mPreferencesInteractor;
  }
}
