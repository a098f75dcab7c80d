/*
 * Fills SplashActivity's @Inject fields from eight Providers. The field inherited from
 * BaseActivity is set through BaseActivity_MembersInjector, and the seven fields declared in
 * SplashActivity are set through this class's static methods. Providers are stored at construction
 * and queried only inside injectMembers, so every injection asks each provider again. Whether that
 * returns a shared or a new object depends on how the provider is bound.
 */
package com.jalmero.televzr.presentation.splash;

import android.support.v4.app.Fragment;

import com.jalmero.televzr.data.network.RetrofitManager;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.permission.FileReadWritePermissionInteractor;
import com.jalmero.televzr.domain.settings.SettingsInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Supplies BaseActivity's injector field. It is handed to BaseActivity_MembersInjector instead
   * of being assigned here, because that field belongs to the base class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<RetrofitManager> mRetrofitManagerProvider;

  private final Provider<DataBaseInteractor> mDataBaseInteractorProvider;

  private final Provider<FileReadWritePermissionInteractor> mFileReadWritePermissionInteractorProvider;

  private final Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider;

  private final Provider<SplashRouter> mRouterProvider;

  private final Provider<SettingsInteractor> mSettingsInteractorProvider;

  private final Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider;

  /**
   * Only stores the providers. Nothing is requested from them until injectMembers runs, so
   * building this injector creates no dependencies.
   */
  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<RetrofitManager> mRetrofitManagerProvider,
      Provider<DataBaseInteractor> mDataBaseInteractorProvider,
      Provider<FileReadWritePermissionInteractor> mFileReadWritePermissionInteractorProvider,
      Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider,
      Provider<SplashRouter> mRouterProvider,
      Provider<SettingsInteractor> mSettingsInteractorProvider,
      Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mRetrofitManagerProvider = mRetrofitManagerProvider;
    this.mDataBaseInteractorProvider = mDataBaseInteractorProvider;
    this.mFileReadWritePermissionInteractorProvider = mFileReadWritePermissionInteractorProvider;
    this.mSharedPreferencesInteractorProvider = mSharedPreferencesInteractorProvider;
    this.mRouterProvider = mRouterProvider;
    this.mSettingsInteractorProvider = mSettingsInteractorProvider;
    this.mTelevzrAnalyticsProvider = mTelevzrAnalyticsProvider;
  }

  /**
   * A static entry point that returns a new injector built from the same eight providers, in the
   * same order as the constructor.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<RetrofitManager> mRetrofitManagerProvider,
      Provider<DataBaseInteractor> mDataBaseInteractorProvider,
      Provider<FileReadWritePermissionInteractor> mFileReadWritePermissionInteractorProvider,
      Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider,
      Provider<SplashRouter> mRouterProvider,
      Provider<SettingsInteractor> mSettingsInteractorProvider,
      Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider) {
    return new SplashActivity_MembersInjector(mAndroidInjectorProvider, mRetrofitManagerProvider, mDataBaseInteractorProvider, mFileReadWritePermissionInteractorProvider, mSharedPreferencesInteractorProvider, mRouterProvider, mSettingsInteractorProvider, mTelevzrAnalyticsProvider);
  }

  /**
   * The base-class field is set first, then each SplashActivity field, with one get() per provider
   * per call. Calling this twice on the same activity replaces every field with freshly provided
   * values.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectMRetrofitManager(instance, mRetrofitManagerProvider.get());
    injectMDataBaseInteractor(instance, mDataBaseInteractorProvider.get());
    injectMFileReadWritePermissionInteractor(instance, mFileReadWritePermissionInteractorProvider.get());
    injectMSharedPreferencesInteractor(instance, mSharedPreferencesInteractorProvider.get());
    injectMRouter(instance, mRouterProvider.get());
    injectMSettingsInteractor(instance, mSettingsInteractorProvider.get());
    injectMTelevzrAnalytics(instance, mTelevzrAnalyticsProvider.get());
  }

  /**
   * Each static setter assigns one field directly. This works because the fields are non-private
   * and this class is in SplashActivity's package; making a field private would break these
   * setters.
   */
  public static void injectMRetrofitManager(SplashActivity instance,
      RetrofitManager mRetrofitManager) {
    instance.mRetrofitManager = mRetrofitManager;
  }

  public static void injectMDataBaseInteractor(SplashActivity instance,
      DataBaseInteractor mDataBaseInteractor) {
    instance.mDataBaseInteractor = mDataBaseInteractor;
  }

  public static void injectMFileReadWritePermissionInteractor(SplashActivity instance,
      FileReadWritePermissionInteractor mFileReadWritePermissionInteractor) {
    instance.mFileReadWritePermissionInteractor = mFileReadWritePermissionInteractor;
  }

  public static void injectMSharedPreferencesInteractor(SplashActivity instance,
      SharedPreferencesInteractor mSharedPreferencesInteractor) {
    instance.mSharedPreferencesInteractor = mSharedPreferencesInteractor;
  }

  /**
   * The router is provided like the other dependencies; SplashActivity uses it to move to the
   * second splash fragment, the login screen or the content screen.
   */
  public static void injectMRouter(SplashActivity instance, SplashRouter mRouter) {
    instance.mRouter = mRouter;
  }

  public static void injectMSettingsInteractor(SplashActivity instance,
      SettingsInteractor mSettingsInteractor) {
    instance.mSettingsInteractor = mSettingsInteractor;
  }

  public static void injectMTelevzrAnalytics(SplashActivity instance,
      TelevzrAnalytics mTelevzrAnalytics) {
    instance.mTelevzrAnalytics = mTelevzrAnalytics;
  }
}
