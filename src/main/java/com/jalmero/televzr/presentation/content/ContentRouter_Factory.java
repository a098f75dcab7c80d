/*
 * Builds ContentRouter instances for dependency injection. The three Providers are stored at
 * construction. Each get() call pulls a value from every provider and passes them to the
 * package-private constructor, so each call yields a new router.
 */
package com.jalmero.televzr.presentation.content;

import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentRouter_Factory implements Factory<ContentRouter> {
  private final Provider<ContentActivity> activityProvider;

  private final Provider<TelevzrAnalytics> televzrAnalyticsProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  public ContentRouter_Factory(
      Provider<ContentActivity> activityProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider) {
    this.activityProvider = activityProvider;
    this.televzrAnalyticsProvider = televzrAnalyticsProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
  }

  @Override
  public ContentRouter get() {
    // The argument order matches the constructor: activity, analytics, then database interactor.
    return new ContentRouter(
        activityProvider.get(), televzrAnalyticsProvider.get(), dataBaseInteractorProvider.get());
  }

  // Static entry point that only wraps the given providers; no router is built until get() is
  // called.
  public static ContentRouter_Factory create(
      Provider<ContentActivity> activityProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider) {
    return new ContentRouter_Factory(
        activityProvider, televzrAnalyticsProvider, dataBaseInteractorProvider);
  }

  // Builds a router directly from ready instances, skipping the providers.
  public static ContentRouter newContentRouter(
      ContentActivity activity,
      TelevzrAnalytics televzrAnalytics,
      DataBaseInteractor dataBaseInteractor) {
    return new ContentRouter(activity, televzrAnalytics, dataBaseInteractor);
  }
}
