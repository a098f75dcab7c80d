/*
 * Sets the four @Inject fields of App from Dagger providers. injectMembers takes one value from
 * each provider and passes it to the matching static inject method, which writes the field
 * directly. The fields are package-private in App, so this class has to stay in App's package.
 * App.onCreate runs this through the component's inject(this) before it reads
 * mSharedPreferencesInteractor.
 */
package com.jalmero.televzr;

import android.app.Activity;
import android.app.Service;

import com.jalmero.televzr.domain.ad.AdInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>> mAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> mAndroidServiceInjectorProvider;

  private final Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider;

  private final Provider<AdInteractor> mAdInteractorProvider;

  /**
   * The providers are only stored here; nothing is fetched from them until injectMembers runs.
   */
  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> mAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> mAndroidServiceInjectorProvider,
      Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider,
      Provider<AdInteractor> mAdInteractorProvider) {
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.mAndroidServiceInjectorProvider = mAndroidServiceInjectorProvider;
    this.mSharedPreferencesInteractorProvider = mSharedPreferencesInteractorProvider;
    this.mAdInteractorProvider = mAdInteractorProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> mAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> mAndroidServiceInjectorProvider,
      Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider,
      Provider<AdInteractor> mAdInteractorProvider) {
    return new App_MembersInjector(mAndroidInjectorProvider, mAndroidServiceInjectorProvider,
        mSharedPreferencesInteractorProvider, mAdInteractorProvider);
  }

  /**
   * Every call asks each provider again. Whether App gets a shared or a fresh object therefore
   * depends on how that provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(App instance) {
    injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    injectMAndroidServiceInjector(instance, mAndroidServiceInjectorProvider.get());
    // App.onCreate reads this field right after injection for the first-launch check. If it is not
    // set here, that read throws a NullPointerException.
    injectMSharedPreferencesInteractor(instance, mSharedPreferencesInteractorProvider.get());
    injectMAdInteractor(instance, mAdInteractorProvider.get());
  }

  /**
   * These static setters set one field without going through the providers. Each one overwrites
   * whatever value the field held before.
   */
  public static void injectMAndroidInjector(App instance,
      DispatchingAndroidInjector<Activity> mAndroidInjector) {
    instance.mAndroidInjector = mAndroidInjector;
  }

  public static void injectMAndroidServiceInjector(App instance,
      DispatchingAndroidInjector<Service> mAndroidServiceInjector) {
    instance.mAndroidServiceInjector = mAndroidServiceInjector;
  }

  public static void injectMSharedPreferencesInteractor(App instance,
      SharedPreferencesInteractor mSharedPreferencesInteractor) {
    instance.mSharedPreferencesInteractor = mSharedPreferencesInteractor;
  }

  public static void injectMAdInteractor(App instance, AdInteractor mAdInteractor) {
    instance.mAdInteractor = mAdInteractor;
  }
}
