/*
 * Lets Dagger build RetrofitManager, whose constructor is package-private, so this factory has to
 * stay in the same package. The three providers are stored once and read again on every get().
 * They are passed in the constructor's argument order: Retrofit, log interactor, preferences
 * interactor.
 */
package com.jalmero.televzr.data.network;

import com.jalmero.televzr.domain.log.AppendLogInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory. get() builds a new RetrofitManager each time; this class caches nothing.
 */
public final class RetrofitManager_Factory implements Factory<RetrofitManager> {
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<AppendLogInteractor> appendLogInteractorProvider;
  private final Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider;

  public RetrofitManager_Factory(Provider<Retrofit> retrofitProvider,
      Provider<AppendLogInteractor> appendLogInteractorProvider,
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider) {
    this.retrofitProvider = retrofitProvider;
    this.appendLogInteractorProvider = appendLogInteractorProvider;
    this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
  }

  @Override
  public RetrofitManager get() {
    // Each RetrofitManager creates its own ContentService and ApiService from the Retrofit it
    // receives, so every get() also makes new service proxies.
    return new RetrofitManager(retrofitProvider.get(), appendLogInteractorProvider.get(),
        sharedPreferencesInteractorProvider.get());
  }

  public static RetrofitManager_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<AppendLogInteractor> appendLogInteractorProvider,
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider) {
    return new RetrofitManager_Factory(retrofitProvider, appendLogInteractorProvider,
        sharedPreferencesInteractorProvider);
  }

  /**
   * Builds an instance from ready values and skips the providers. The caller must pass the
   * Retrofit meant for the AUTH qualifier, because nothing here checks which one it gets.
   */
  public static RetrofitManager newRetrofitManager(Retrofit retrofit,
      AppendLogInteractor appendLogInteractor, SharedPreferencesInteractor sharedPreferencesInteractor) {
    return new RetrofitManager(retrofit, appendLogInteractor, sharedPreferencesInteractor);
  }
}
