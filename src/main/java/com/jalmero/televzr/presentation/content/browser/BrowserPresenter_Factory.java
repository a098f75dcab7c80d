/*
 * Dagger factory for BrowserPresenter. Each call to get builds a new presenter from the event
 * delegate. It then resolves the retrofit manager, device name, permission interactor and database
 * interactor providers in that order, hands each value to the matching
 * BrowserPresenter_MembersInjector call and returns the presenter.
 */
package com.jalmero.televzr.presentation.content.browser;

import com.jalmero.televzr.data.network.RetrofitManager;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.permission.FileReadWritePermissionInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowserPresenter_Factory implements Factory<BrowserPresenter> {
  /**
   * Supplies the constructor argument; the other four providers feed field injection after
   * construction.
   */
  private final Provider<BrowserContract.EventDelegate> eventDelegateProvider;

  private final Provider<RetrofitManager> mRetrofitManagerProvider;

  private final Provider<String> deviceNameProvider;

  private final Provider<FileReadWritePermissionInteractor> mFileReadWritePermissionInteractorProvider;

  private final Provider<DataBaseInteractor> mDataBaseInteractorProvider;

  public BrowserPresenter_Factory(
      Provider<BrowserContract.EventDelegate> eventDelegateProvider,
      Provider<RetrofitManager> mRetrofitManagerProvider,
      Provider<String> deviceNameProvider,
      Provider<FileReadWritePermissionInteractor> mFileReadWritePermissionInteractorProvider,
      Provider<DataBaseInteractor> mDataBaseInteractorProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
    this.mRetrofitManagerProvider = mRetrofitManagerProvider;
    this.deviceNameProvider = deviceNameProvider;
    this.mFileReadWritePermissionInteractorProvider = mFileReadWritePermissionInteractorProvider;
    this.mDataBaseInteractorProvider = mDataBaseInteractorProvider;
  }

  @Override
  public BrowserPresenter get() {
    // The constructor runs first and the fields are set afterwards, so the field dependencies are
    // available only after get returns, not inside the constructor.
    BrowserPresenter instance = new BrowserPresenter(eventDelegateProvider.get());
    BrowserPresenter_MembersInjector.injectMRetrofitManager(
        instance, mRetrofitManagerProvider.get());
    BrowserPresenter_MembersInjector.injectDeviceName(instance, deviceNameProvider.get());
    BrowserPresenter_MembersInjector.injectMFileReadWritePermissionInteractor(
        instance, mFileReadWritePermissionInteractorProvider.get());
    BrowserPresenter_MembersInjector.injectMDataBaseInteractor(
        instance, mDataBaseInteractorProvider.get());
    return instance;
  }

  /**
   * Static creation point that stores the five providers without resolving any of them.
   */
  public static BrowserPresenter_Factory create(
      Provider<BrowserContract.EventDelegate> eventDelegateProvider,
      Provider<RetrofitManager> mRetrofitManagerProvider,
      Provider<String> deviceNameProvider,
      Provider<FileReadWritePermissionInteractor> mFileReadWritePermissionInteractorProvider,
      Provider<DataBaseInteractor> mDataBaseInteractorProvider) {
    return new BrowserPresenter_Factory(
        eventDelegateProvider,
        mRetrofitManagerProvider,
        deviceNameProvider,
        mFileReadWritePermissionInteractorProvider,
        mDataBaseInteractorProvider);
  }

  /**
   * Builds a presenter with only its constructor argument; the four injected fields stay null
   * until something sets them.
   */
  public static BrowserPresenter newBrowserPresenter(BrowserContract.EventDelegate eventDelegate) {
    return new BrowserPresenter(eventDelegate);
  }
}
