/*
 * Builds ProfilePresenter instances from eight providers, one per constructor argument. The
 * constructor and create only store the providers. get() asks each provider for a value and passes
 * the results to the ProfilePresenter constructor in its parameter order, so every call of get()
 * makes a new presenter. newProfilePresenter skips the providers and builds a presenter from
 * dependencies the caller already holds. All three paths pass the arguments in the same order.
 * Each argument has its own type, so an order that does not match the constructor fails to compile
 * rather than mixing up dependencies.
 */
package com.jalmero.televzr.presentation.info.profile;

import com.jalmero.televzr.domain.auth.AuthInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.log.GetLogsInteractor;
import com.jalmero.televzr.domain.media.MediaInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.domain.websocket.WebSocketInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  /**
   * Providers are stored instead of values, so no dependency is resolved until get() runs.
   */
  private final Provider<ProfileContract.EventDelegate> eventDelegateProvider;

  private final Provider<WebSocketInteractor> webSocketInteractorProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<TelevzrAnalytics> televzrAnalyticsProvider;

  private final Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider;

  private final Provider<GetLogsInteractor> getLogsInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<MediaInteractor> mediaInteractorProvider;

  /**
   * Stores the eight providers without calling any of them; resolving happens later in get().
   */
  public ProfilePresenter_Factory(Provider<ProfileContract.EventDelegate> eventDelegateProvider,
      Provider<WebSocketInteractor> webSocketInteractorProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider,
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<GetLogsInteractor> getLogsInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<MediaInteractor> mediaInteractorProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
    this.webSocketInteractorProvider = webSocketInteractorProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.televzrAnalyticsProvider = televzrAnalyticsProvider;
    this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
    this.getLogsInteractorProvider = getLogsInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.mediaInteractorProvider = mediaInteractorProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Each provider's get() is called exactly once per call here, in constructor-parameter order.
    // A provider that returns fresh objects therefore gives this presenter its own instance.
    return new ProfilePresenter(
        eventDelegateProvider.get(),
        webSocketInteractorProvider.get(),
        dataBaseInteractorProvider.get(),
        televzrAnalyticsProvider.get(),
        sharedPreferencesInteractorProvider.get(),
        getLogsInteractorProvider.get(),
        authInteractorProvider.get(),
        mediaInteractorProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and returns a new factory around the
   * given providers.
   */
  public static ProfilePresenter_Factory create(
      Provider<ProfileContract.EventDelegate> eventDelegateProvider,
      Provider<WebSocketInteractor> webSocketInteractorProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider,
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<GetLogsInteractor> getLogsInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<MediaInteractor> mediaInteractorProvider) {
    return new ProfilePresenter_Factory(
        eventDelegateProvider,
        webSocketInteractorProvider,
        dataBaseInteractorProvider,
        televzrAnalyticsProvider,
        sharedPreferencesInteractorProvider,
        getLogsInteractorProvider,
        authInteractorProvider,
        mediaInteractorProvider);
  }

  /**
   * Builds a presenter directly from already resolved dependencies, with no provider calls and the
   * same argument order as get().
   */
  public static ProfilePresenter newProfilePresenter(
      ProfileContract.EventDelegate eventDelegate,
      WebSocketInteractor webSocketInteractor,
      DataBaseInteractor dataBaseInteractor,
      TelevzrAnalytics televzrAnalytics,
      SharedPreferencesInteractor sharedPreferencesInteractor,
      GetLogsInteractor getLogsInteractor,
      AuthInteractor authInteractor,
      MediaInteractor mediaInteractor) {
    return new ProfilePresenter(
        eventDelegate,
        webSocketInteractor,
        dataBaseInteractor,
        televzrAnalytics,
        sharedPreferencesInteractor,
        getLogsInteractor,
        authInteractor,
        mediaInteractor);
  }
}
