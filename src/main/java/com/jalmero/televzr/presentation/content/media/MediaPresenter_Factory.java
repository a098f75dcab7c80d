/*
 * Builds MediaPresenter instances for Dagger: the instance factory holds one Provider per
 * constructor argument and calls each of them on every get(), so each call returns a new presenter
 * wired with whatever the providers supply at that moment. Living in the same package lets it
 * reach the package-private @Inject constructor. The static create method only wraps the
 * providers, while newMediaPresenter skips the providers and passes ready-made dependencies
 * straight to the constructor.
 */
package com.jalmero.televzr.presentation.content.media;

import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.media.MediaInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPresenter_Factory implements Factory<MediaPresenter> {
  private final Provider<MediaContract.Router> routerProvider;

  private final Provider<MediaInteractor> mediaInteractorProvider;

  private final Provider<ContentInteractor> contentInteractorProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<TelevzrAnalytics> televzrAnalyticsProvider;

  public MediaPresenter_Factory(
      Provider<MediaContract.Router> routerProvider,
      Provider<MediaInteractor> mediaInteractorProvider,
      Provider<ContentInteractor> contentInteractorProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider) {
    this.routerProvider = routerProvider;
    this.mediaInteractorProvider = mediaInteractorProvider;
    this.contentInteractorProvider = contentInteractorProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.televzrAnalyticsProvider = televzrAnalyticsProvider;
  }

  @Override
  public MediaPresenter get() {
    // Arguments are passed in the same order as the constructor parameters, so they must be kept
    // in step if the constructor signature changes.
    return new MediaPresenter(
        routerProvider.get(),
        mediaInteractorProvider.get(),
        contentInteractorProvider.get(),
        dataBaseInteractorProvider.get(),
        televzrAnalyticsProvider.get());
  }

  public static MediaPresenter_Factory create(
      Provider<MediaContract.Router> routerProvider,
      Provider<MediaInteractor> mediaInteractorProvider,
      Provider<ContentInteractor> contentInteractorProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider) {
    return new MediaPresenter_Factory(
        routerProvider,
        mediaInteractorProvider,
        contentInteractorProvider,
        dataBaseInteractorProvider,
        televzrAnalyticsProvider);
  }

  public static MediaPresenter newMediaPresenter(
      MediaContract.Router router,
      MediaInteractor mediaInteractor,
      ContentInteractor contentInteractor,
      DataBaseInteractor dataBaseInteractor,
      TelevzrAnalytics televzrAnalytics) {
    return new MediaPresenter(
        router, mediaInteractor, contentInteractor, dataBaseInteractor, televzrAnalytics);
  }
}
