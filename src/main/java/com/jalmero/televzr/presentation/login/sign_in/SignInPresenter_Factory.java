/*
 * Builds SignInPresenter instances for Dagger from five providers: router, auth interactor, media
 * interactor, shared-preferences interactor and analytics. Each get() pulls every dependency from
 * its provider and calls the constructor, so the factory itself keeps no instance between calls.
 * The static newSignInPresenter does the same construction from ready-made dependencies.
 */
package com.jalmero.televzr.presentation.login.sign_in;

import com.jalmero.televzr.domain.auth.AuthInteractor;
import com.jalmero.televzr.domain.media.MediaInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  /**
   * One provider for each constructor parameter, stored in parameter order.
   */
  private final Provider<SignInContract.Router> routerProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<MediaInteractor> mediaInteractorProvider;

  private final Provider<SharedPreferencesInteractor> preferencesInteractorProvider;

  private final Provider<TelevzrAnalytics> televzrAnalyticsProvider;

  public SignInPresenter_Factory(
      Provider<SignInContract.Router> routerProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<MediaInteractor> mediaInteractorProvider,
      Provider<SharedPreferencesInteractor> preferencesInteractorProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider) {
    this.routerProvider = routerProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.mediaInteractorProvider = mediaInteractorProvider;
    this.preferencesInteractorProvider = preferencesInteractorProvider;
    this.televzrAnalyticsProvider = televzrAnalyticsProvider;
  }

  @Override
  public SignInPresenter get() {
    // Arguments are passed in constructor order; reordering the constructor's parameters requires
    // matching this call.
    return new SignInPresenter(
        routerProvider.get(),
        authInteractorProvider.get(),
        mediaInteractorProvider.get(),
        preferencesInteractorProvider.get(),
        televzrAnalyticsProvider.get());
  }

  /**
   * Static creation point with the same arguments as the constructor.
   */
  public static SignInPresenter_Factory create(
      Provider<SignInContract.Router> routerProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<MediaInteractor> mediaInteractorProvider,
      Provider<SharedPreferencesInteractor> preferencesInteractorProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider) {
    return new SignInPresenter_Factory(routerProvider, authInteractorProvider, mediaInteractorProvider, preferencesInteractorProvider, televzrAnalyticsProvider);
  }

  public static SignInPresenter newSignInPresenter(
      SignInContract.Router router,
      AuthInteractor authInteractor,
      MediaInteractor mediaInteractor,
      SharedPreferencesInteractor preferencesInteractor,
      TelevzrAnalytics televzrAnalytics) {
    return new SignInPresenter(router, authInteractor, mediaInteractor, preferencesInteractor, televzrAnalytics);
  }
}
