/*
 * Builds AllContentPresenter instances for Dagger from ten Providers, one per constructor
 * parameter. get() calls each provider at the moment of construction, so every call yields a new
 * presenter with freshly provided dependencies, and the providers' own scoping decides whether
 * those are shared. create builds the factory from providers, while newAllContentPresenter skips
 * providers and takes ready instances. The factory is in the presenter's package because that
 * constructor is package-private.
 */
package com.jalmero.televzr.presentation.content.all;

import android.content.Context;

import com.jalmero.televzr.domain.ad.AdInteractor;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.permission.FileReadWritePermissionInteractor;
import com.jalmero.televzr.domain.settings.SettingsInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.common.DefaultErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllContentPresenter_Factory implements Factory<AllContentPresenter> {
  /**
   * Each provider is stored once and read only inside get(), never in the constructor.
   */
  private final Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider;

  private final Provider<FileReadWritePermissionInteractor>
      fileReadWritePermissionInteractorProvider;

  private final Provider<ContentInteractor> contentInteractorProvider;

  private final Provider<TelevzrAnalytics> televzrAnalyticsProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DefaultErrorHandler> errorHandlerProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<AllContentContract.EventDelegate> eventDelegateProvider;

  private final Provider<AdInteractor> adInteractorProvider;

  public AllContentPresenter_Factory(
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<FileReadWritePermissionInteractor> fileReadWritePermissionInteractorProvider,
      Provider<ContentInteractor> contentInteractorProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<Context> contextProvider,
      Provider<DefaultErrorHandler> errorHandlerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AllContentContract.EventDelegate> eventDelegateProvider,
      Provider<AdInteractor> adInteractorProvider) {
    this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
    this.fileReadWritePermissionInteractorProvider = fileReadWritePermissionInteractorProvider;
    this.contentInteractorProvider = contentInteractorProvider;
    this.televzrAnalyticsProvider = televzrAnalyticsProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.contextProvider = contextProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.eventDelegateProvider = eventDelegateProvider;
    this.adInteractorProvider = adInteractorProvider;
  }

  @Override
  public AllContentPresenter get() {
    // The arguments must keep the presenter constructor's parameter order; several share no type,
    // but reordering any of them breaks compilation or, for same-typed pairs, silently swaps
    // dependencies.
    return new AllContentPresenter(
        sharedPreferencesInteractorProvider.get(),
        fileReadWritePermissionInteractorProvider.get(),
        contentInteractorProvider.get(),
        televzrAnalyticsProvider.get(),
        dataBaseInteractorProvider.get(),
        contextProvider.get(),
        errorHandlerProvider.get(),
        settingsInteractorProvider.get(),
        eventDelegateProvider.get(),
        adInteractorProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it gives callers a static entry point with the same
   * argument order.
   */
  public static AllContentPresenter_Factory create(
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<FileReadWritePermissionInteractor> fileReadWritePermissionInteractorProvider,
      Provider<ContentInteractor> contentInteractorProvider,
      Provider<TelevzrAnalytics> televzrAnalyticsProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<Context> contextProvider,
      Provider<DefaultErrorHandler> errorHandlerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<AllContentContract.EventDelegate> eventDelegateProvider,
      Provider<AdInteractor> adInteractorProvider) {
    return new AllContentPresenter_Factory(
        sharedPreferencesInteractorProvider,
        fileReadWritePermissionInteractorProvider,
        contentInteractorProvider,
        televzrAnalyticsProvider,
        dataBaseInteractorProvider,
        contextProvider,
        errorHandlerProvider,
        settingsInteractorProvider,
        eventDelegateProvider,
        adInteractorProvider);
  }

  /**
   * Constructs the presenter directly from instances, for code that already holds every
   * dependency; no provider is involved, so each argument is used as given.
   */
  public static AllContentPresenter newAllContentPresenter(
      SharedPreferencesInteractor sharedPreferencesInteractor,
      FileReadWritePermissionInteractor fileReadWritePermissionInteractor,
      ContentInteractor contentInteractor,
      TelevzrAnalytics televzrAnalytics,
      DataBaseInteractor dataBaseInteractor,
      Context context,
      DefaultErrorHandler errorHandler,
      SettingsInteractor settingsInteractor,
      AllContentContract.EventDelegate eventDelegate,
      AdInteractor adInteractor) {
    return new AllContentPresenter(
        sharedPreferencesInteractor,
        fileReadWritePermissionInteractor,
        contentInteractor,
        televzrAnalytics,
        dataBaseInteractor,
        context,
        errorHandler,
        settingsInteractor,
        eventDelegate,
        adInteractor);
  }
}
