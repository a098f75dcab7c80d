/*
 * Supplies WebSocketRepositoryImpl instances from six providers, passed in the constructor's
 * order: app, analytics, Retrofit manager, content interactor, preferences interactor and log
 * interactor. get() resolves each dependency at call time and builds a repository, while the
 * static helpers either wrap providers into a factory or construct directly from ready instances.
 * The factory sits in the repository's package because that constructor is package-private.
 */
package com.jalmero.televzr.data.websocket;

import com.jalmero.televzr.App;
import com.jalmero.televzr.data.network.RetrofitManager;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.log.AppendLogInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebSocketRepositoryImpl_Factory implements Factory<WebSocketRepositoryImpl> {
  /**
   * Providers are stored unresolved; their values are fetched only inside get().
   */
  private final Provider<App> appProvider;

  private final Provider<TelevzrAnalytics> televzrAnalyticsProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ContentInteractor> contentInteractorProvider;

  private final Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider;

  private final Provider<AppendLogInteractor> appendLogInteractorProvider;

  public WebSocketRepositoryImpl_Factory(Provider<App> appProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ContentInteractor> contentInteractorProvider,
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<AppendLogInteractor> appendLogInteractorProvider) {
    this.appProvider = appProvider;
    this.televzrAnalyticsProvider = televzrAnalyticsProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.contentInteractorProvider = contentInteractorProvider;
    this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
    this.appendLogInteractorProvider = appendLogInteractorProvider;
  }

  @Override
  public WebSocketRepositoryImpl get() {
    return new WebSocketRepositoryImpl(
        appProvider.get(),
        televzrAnalyticsProvider.get(),
        retrofitManagerProvider.get(),
        contentInteractorProvider.get(),
        sharedPreferencesInteractorProvider.get(),
        appendLogInteractorProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() is called.
   */
  public static WebSocketRepositoryImpl_Factory create(Provider<App> appProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ContentInteractor> contentInteractorProvider,
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<AppendLogInteractor> appendLogInteractorProvider) {
    return new WebSocketRepositoryImpl_Factory(
        appProvider,
        televzrAnalyticsProvider,
        retrofitManagerProvider,
        contentInteractorProvider,
        sharedPreferencesInteractorProvider,
        appendLogInteractorProvider);
  }

  /**
   * Skips providers entirely and builds a repository from dependencies that are already resolved.
   */
  public static WebSocketRepositoryImpl newWebSocketRepositoryImpl(App app,
      TelevzrAnalytics televzrAnalytics, RetrofitManager retrofitManager,
      ContentInteractor contentInteractor,
      SharedPreferencesInteractor sharedPreferencesInteractor,
      AppendLogInteractor appendLogInteractor) {
    return new WebSocketRepositoryImpl(
        app,
        televzrAnalytics,
        retrofitManager,
        contentInteractor,
        sharedPreferencesInteractor,
        appendLogInteractor);
  }
}
