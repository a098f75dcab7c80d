/*
 * Creates ChooseCategoriesPresenter instances from four providers that match the presenter's
 * constructor. The constructor and create only store the providers. get() calls each provider
 * once, in constructor order, and builds a new presenter on every call, so each presenter starts
 * with its own CompositeDisposable and its own screen-shown flag. newChooseCategoriesPresenter
 * builds one from values that are already resolved.
 */
package com.jalmero.televzr.presentation.login.categories;

import com.jalmero.televzr.domain.media.MediaInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCategoriesPresenter_Factory implements Factory<ChooseCategoriesPresenter> {
  /**
   * Typed as the contract's Router interface. LoginRouter implements it, but the provider decides
   * which object is supplied.
   */
  private final Provider<ChooseCategoriesContract.Router> routerProvider;

  private final Provider<MediaInteractor> mediaInteractorProvider;

  private final Provider<SharedPreferencesInteractor> preferencesInteractorProvider;

  private final Provider<TelevzrAnalytics> televzrAnalyticsProvider;

  public ChooseCategoriesPresenter_Factory(
      Provider<ChooseCategoriesContract.Router> routerProvider,
      Provider<MediaInteractor> mediaInteractorProvider,
      Provider<SharedPreferencesInteractor> preferencesInteractorProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider) {
    this.routerProvider = routerProvider;
    this.mediaInteractorProvider = mediaInteractorProvider;
    this.preferencesInteractorProvider = preferencesInteractorProvider;
    this.televzrAnalyticsProvider = televzrAnalyticsProvider;
  }

  @Override
  public ChooseCategoriesPresenter get() {
    // Each call returns a fresh presenter, so the once-only screen analytics event fires once per
    // presenter instance.
    return new ChooseCategoriesPresenter(
        routerProvider.get(),
        mediaInteractorProvider.get(),
        preferencesInteractorProvider.get(),
        televzrAnalyticsProvider.get());
  }

  public static ChooseCategoriesPresenter_Factory create(
      Provider<ChooseCategoriesContract.Router> routerProvider,
      Provider<MediaInteractor> mediaInteractorProvider,
      Provider<SharedPreferencesInteractor> preferencesInteractorProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider) {
    return new ChooseCategoriesPresenter_Factory(
        routerProvider,
        mediaInteractorProvider,
        preferencesInteractorProvider,
        televzrAnalyticsProvider);
  }

  public static ChooseCategoriesPresenter newChooseCategoriesPresenter(
      ChooseCategoriesContract.Router router,
      MediaInteractor mediaInteractor,
      SharedPreferencesInteractor preferencesInteractor,
      TelevzrAnalytics televzrAnalytics) {
    // Bypasses the providers but calls the same constructor with the same argument order.
    return new ChooseCategoriesPresenter(
        router, mediaInteractor, preferencesInteractor, televzrAnalytics);
  }
}
