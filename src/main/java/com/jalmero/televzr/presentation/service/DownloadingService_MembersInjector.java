/*
 * Fills the six injectable fields of a DownloadingService from six javax.inject Providers that it
 * keeps for its whole lifetime. A caller builds it with create or the constructor, then calls
 * injectMembers once per service instance. injectMembers asks each Provider for a value and passes
 * it to one static setter per field. The setters write directly to package-visible fields of the
 * service, so this class must stay in the same package and those fields cannot become private.
 */
package com.jalmero.televzr.presentation.service;

import com.jalmero.televzr.domain.ad.AdInteractor;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.log.AppendLogInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadingService_MembersInjector implements MembersInjector<DownloadingService> {
  /**
   * Each Provider is asked once per injectMembers call. Whether that gives a fresh or a shared
   * object depends on how the binding behind it is scoped, not on this class.
   */
  private final Provider<DataBaseInteractor> mDataBaseInteractorProvider;

  private final Provider<ContentInteractor> mContentInteractorProvider;

  private final Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider;

  private final Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider;

  private final Provider<AppendLogInteractor> appendLogInteractorProvider;

  private final Provider<AdInteractor> mAdInteractorProvider;

  /**
   * Only stores the providers and resolves nothing, so a binding that fails to produce a value
   * throws later, from injectMembers.
   */
  public DownloadingService_MembersInjector(
      Provider<DataBaseInteractor> mDataBaseInteractorProvider,
      Provider<ContentInteractor> mContentInteractorProvider,
      Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider,
      Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider,
      Provider<AppendLogInteractor> appendLogInteractorProvider,
      Provider<AdInteractor> mAdInteractorProvider) {
    this.mDataBaseInteractorProvider = mDataBaseInteractorProvider;
    this.mContentInteractorProvider = mContentInteractorProvider;
    this.mSharedPreferencesInteractorProvider = mSharedPreferencesInteractorProvider;
    this.mTelevzrAnalyticsProvider = mTelevzrAnalyticsProvider;
    this.appendLogInteractorProvider = appendLogInteractorProvider;
    this.mAdInteractorProvider = mAdInteractorProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor. It returns the
   * instance typed as the MembersInjector interface.
   */
  public static MembersInjector<DownloadingService> create(
      Provider<DataBaseInteractor> mDataBaseInteractorProvider,
      Provider<ContentInteractor> mContentInteractorProvider,
      Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider,
      Provider<TelevzrAnalytics> mTelevzrAnalyticsProvider,
      Provider<AppendLogInteractor> appendLogInteractorProvider,
      Provider<AdInteractor> mAdInteractorProvider) {
    return new DownloadingService_MembersInjector(mDataBaseInteractorProvider,
        mContentInteractorProvider, mSharedPreferencesInteractorProvider,
        mTelevzrAnalyticsProvider, appendLogInteractorProvider, mAdInteractorProvider);
  }

  @Override
  public void injectMembers(DownloadingService instance) {
    // Values are fetched and written in a fixed order, database interactor first and ad interactor
    // last. If a Provider throws partway, the fields before it are already set and the fields
    // after it keep their previous values.
    injectMDataBaseInteractor(instance, mDataBaseInteractorProvider.get());
    injectMContentInteractor(instance, mContentInteractorProvider.get());
    injectMSharedPreferencesInteractor(instance, mSharedPreferencesInteractorProvider.get());
    injectMTelevzrAnalytics(instance, mTelevzrAnalyticsProvider.get());
    injectAppendLogInteractor(instance, appendLogInteractorProvider.get());
    injectMAdInteractor(instance, mAdInteractorProvider.get());
  }

  public static void injectMDataBaseInteractor(DownloadingService instance,
      DataBaseInteractor mDataBaseInteractor) {
    // Assigns with no null check, so passing null clears the field. Every setter below behaves the
    // same way.
    instance.mDataBaseInteractor = mDataBaseInteractor;
  }

  public static void injectMContentInteractor(DownloadingService instance,
      ContentInteractor mContentInteractor) {
    instance.mContentInteractor = mContentInteractor;
  }

  public static void injectMSharedPreferencesInteractor(DownloadingService instance,
      SharedPreferencesInteractor mSharedPreferencesInteractor) {
    instance.mSharedPreferencesInteractor = mSharedPreferencesInteractor;
  }

  public static void injectMTelevzrAnalytics(DownloadingService instance,
      TelevzrAnalytics mTelevzrAnalytics) {
    instance.mTelevzrAnalytics = mTelevzrAnalytics;
  }

  public static void injectAppendLogInteractor(DownloadingService instance,
      AppendLogInteractor appendLogInteractor) {
    instance.appendLogInteractor = appendLogInteractor;
  }

  public static void injectMAdInteractor(DownloadingService instance,
      AdInteractor mAdInteractor) {
    instance.mAdInteractor = mAdInteractor;
  }
}
