/*
 * Builds an OnBoardingPagerPresenter from four providers: shared preferences, database, analytics
 * and the event delegate. create and the constructor only store the providers. get() asks each
 * provider for a value on every call and passes the values to the presenter constructor in that
 * order, so every call yields a new presenter. newOnBoardingPagerPresenter does the same from
 * values already in hand, without any providers.
 */
package com.jalmero.televzr.presentation.on_boarding.pager;

import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingPagerPresenter_Factory implements Factory<OnBoardingPagerPresenter> {
  private final Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<TelevzrAnalytics> televzrAnalyticsProvider;

  private final Provider<OnBoardingPagerContract.EventDelegate> eventDelegateProvider;

  public OnBoardingPagerPresenter_Factory(
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider,
      Provider<OnBoardingPagerContract.EventDelegate> eventDelegateProvider) {
    this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.televzrAnalyticsProvider = televzrAnalyticsProvider;
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public OnBoardingPagerPresenter get() {
    // Calling get() twice yields two presenters, each holding whatever its four providers returned
    // at that moment.
    return new OnBoardingPagerPresenter(
        sharedPreferencesInteractorProvider.get(),
        dataBaseInteractorProvider.get(),
        televzrAnalyticsProvider.get(),
        eventDelegateProvider.get());
  }

  public static OnBoardingPagerPresenter_Factory create(
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider,
      Provider<OnBoardingPagerContract.EventDelegate> eventDelegateProvider) {
    return new OnBoardingPagerPresenter_Factory(
        sharedPreferencesInteractorProvider,
        dataBaseInteractorProvider,
        televzrAnalyticsProvider,
        eventDelegateProvider);
  }

  /**
   * Needs no factory instance. The four values go straight to the presenter's package-private
   * constructor, which this class can reach only because it shares the presenter's package.
   */
  public static OnBoardingPagerPresenter newOnBoardingPagerPresenter(
      SharedPreferencesInteractor sharedPreferencesInteractor,
      DataBaseInteractor dataBaseInteractor,
      TelevzrAnalytics televzrAnalytics,
      OnBoardingPagerContract.EventDelegate eventDelegate) {
    return new OnBoardingPagerPresenter(
        sharedPreferencesInteractor,
        dataBaseInteractor,
        televzrAnalytics,
        eventDelegate);
  }
}
