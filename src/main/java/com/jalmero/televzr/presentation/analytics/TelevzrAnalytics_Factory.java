/*
 * Dagger Factory for TelevzrAnalytics that holds one provider per constructor argument. get pulls
 * a value from each of the three providers and calls the package-private constructor, which this
 * class can reach because it shares the package. create builds the factory from providers, and
 * newTelevzrAnalytics constructs an instance directly from arguments.
 */
package com.jalmero.televzr.presentation.analytics;

import android.content.Context;

import com.jalmero.televzr.domain.log.AppendLogInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelevzrAnalytics_Factory implements Factory<TelevzrAnalytics> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider;

  private final Provider<AppendLogInteractor> appendLogInteractorProvider;

  public TelevzrAnalytics_Factory(
      Provider<Context> contextProvider,
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<AppendLogInteractor> appendLogInteractorProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
    this.appendLogInteractorProvider = appendLogInteractorProvider;
  }

  @Override
  public TelevzrAnalytics get() {
    // Every get creates a new TelevzrAnalytics with its own lazily built tracker and cached ids,
    // because this factory keeps no instance.
    return new TelevzrAnalytics(
        contextProvider.get(),
        sharedPreferencesInteractorProvider.get(),
        appendLogInteractorProvider.get());
  }

  public static TelevzrAnalytics_Factory create(
      Provider<Context> contextProvider,
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<AppendLogInteractor> appendLogInteractorProvider) {
    return new TelevzrAnalytics_Factory(
        contextProvider, sharedPreferencesInteractorProvider, appendLogInteractorProvider);
  }

  public static TelevzrAnalytics newTelevzrAnalytics(
      Context context,
      SharedPreferencesInteractor sharedPreferencesInteractor,
      AppendLogInteractor appendLogInteractor) {
    // Skips the providers entirely, for callers that already hold all three dependencies.
    return new TelevzrAnalytics(context, sharedPreferencesInteractor, appendLogInteractor);
  }
}
