/*
 * Implements Dagger's Factory so the injector can build SharedPreferencesRepositoryImpl from a
 * provided SharedPreferences. The static helpers construct it from a provider or directly from
 * preferences.
 */
package com.jalmero.televzr.data.shared;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesRepositoryImpl_Factory
    implements Factory<SharedPreferencesRepositoryImpl> {
  private final Provider<SharedPreferences> prefsProvider;

  public SharedPreferencesRepositoryImpl_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SharedPreferencesRepositoryImpl get() {
    // Each call builds a new instance; any single-instance behavior has to come from the
    // injector's scoping, not from this factory.
    return new SharedPreferencesRepositoryImpl(prefsProvider.get());
  }

  public static SharedPreferencesRepositoryImpl_Factory create(
      Provider<SharedPreferences> prefsProvider) {
    return new SharedPreferencesRepositoryImpl_Factory(prefsProvider);
  }

  public static SharedPreferencesRepositoryImpl newSharedPreferencesRepositoryImpl(
      SharedPreferences prefs) {
    return new SharedPreferencesRepositoryImpl(prefs);
  }
}
