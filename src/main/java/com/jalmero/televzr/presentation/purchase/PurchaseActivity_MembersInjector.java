/*
 * Fills the injected fields of a PurchaseActivity from four providers: the base class's fragment
 * injector, then the router, the shared-preferences interactor and the analytics object.
 * injectMembers fetches one value from each provider per call and assigns them in that fixed
 * order, the first through BaseActivity_MembersInjector. The static inject methods write single
 * fields directly, which is why the activity's fields are not private.
 */
package com.jalmero.televzr.presentation.purchase;

import android.support.v4.app.Fragment;

import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  /**
   * This value goes to the base-class injector rather than to a field declared on
   * PurchaseActivity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<PurchaseRouter> mRouterProvider;

  private final Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider;

  private final Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider;

  public PurchaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<PurchaseRouter> mRouterProvider,
      Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider,
      Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mRouterProvider = mRouterProvider;
    this.mSharedPreferencesInteractorProvider = mSharedPreferencesInteractorProvider;
    this.mTelevzrAnalyticsProvider = mTelevzrAnalyticsProvider;
  }

  public static MembersInjector<PurchaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<PurchaseRouter> mRouterProvider,
      Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider,
      Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider) {
    return new PurchaseActivity_MembersInjector(
        mAndroidInjectorProvider,
        mRouterProvider,
        mSharedPreferencesInteractorProvider,
        mTelevzrAnalyticsProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // The inherited field is filled first, then this class's own fields. Each provider is asked
    // again on every call, so scoping decides whether values are shared.
    BaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectMRouter(instance, mRouterProvider.get());
    injectMSharedPreferencesInteractor(instance, mSharedPreferencesInteractorProvider.get());
    injectMTelevzrAnalytics(instance, mTelevzrAnalyticsProvider.get());
  }

  /**
   * A plain field write with no null check: whatever the provider returned is assigned as is.
   */
  public static void injectMRouter(PurchaseActivity instance, PurchaseRouter mRouter) {
    instance.mRouter = mRouter;
  }

  public static void injectMSharedPreferencesInteractor(PurchaseActivity instance,
      SharedPreferencesInteractor mSharedPreferencesInteractor) {
    instance.mSharedPreferencesInteractor = mSharedPreferencesInteractor;
  }

  public static void injectMTelevzrAnalytics(PurchaseActivity instance,
      TelevzrAnalytics mTelevzrAnalytics) {
    instance.mTelevzrAnalytics = mTelevzrAnalytics;
  }
}
