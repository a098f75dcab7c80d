/*
 * Fills the two @Inject fields of BackGroundPlayingService from Dagger providers. injectMembers
 * takes one value from each provider and assigns it straight to the field. That is why the fields
 * are package-visible and this class sits in the same package. The static inject methods let a
 * caller set either field on its own.
 */
package com.jalmero.televzr.presentation.service;

import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.log.AppendLogInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackGroundPlayingService_MembersInjector implements MembersInjector<BackGroundPlayingService> {
  private final Provider<ContentInteractor> mContentInteractorProvider;

  private final Provider<AppendLogInteractor> mAppendLogInteractorProvider;

  public BackGroundPlayingService_MembersInjector(
      Provider<ContentInteractor> mContentInteractorProvider,
      Provider<AppendLogInteractor> mAppendLogInteractorProvider) {
    this.mContentInteractorProvider = mContentInteractorProvider;
    this.mAppendLogInteractorProvider = mAppendLogInteractorProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<BackGroundPlayingService> create(
      Provider<ContentInteractor> mContentInteractorProvider,
      Provider<AppendLogInteractor> mAppendLogInteractorProvider) {
    return new BackGroundPlayingService_MembersInjector(
        mContentInteractorProvider, mAppendLogInteractorProvider);
  }

  @Override
  public void injectMembers(BackGroundPlayingService instance) {
    injectMContentInteractor(instance, mContentInteractorProvider.get());
    injectMAppendLogInteractor(instance, mAppendLogInteractorProvider.get());
  }

  public static void injectMContentInteractor(
      BackGroundPlayingService instance, ContentInteractor mContentInteractor) {
    instance.mContentInteractor = mContentInteractor;
  }

  public static void injectMAppendLogInteractor(
      BackGroundPlayingService instance, AppendLogInteractor mAppendLogInteractor) {
    instance.mAppendLogInteractor = mAppendLogInteractor;
  }
}
