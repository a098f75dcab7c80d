/*
 * Fills the four injectable fields of a BrowserPresenter from Dagger providers: the
 * RetrofitManager, the device name string, the file read/write permission interactor and the
 * database interactor. create builds an injector that holds the providers. injectMembers pulls one
 * value from each provider and hands it to a static setter. The setters write straight into the
 * presenter's fields, so those fields must be visible from this package.
 */
package com.jalmero.televzr.presentation.content.browser;

import com.jalmero.televzr.data.network.RetrofitManager;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.permission.FileReadWritePermissionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserPresenter_MembersInjector implements MembersInjector<BrowserPresenter> {
  private final Provider<RetrofitManager> mRetrofitManagerProvider;

  private final Provider<String> deviceNameProvider;

  private final Provider<FileReadWritePermissionInteractor>
      mFileReadWritePermissionInteractorProvider;

  private final Provider<DataBaseInteractor> mDataBaseInteractorProvider;

  public BrowserPresenter_MembersInjector(
      Provider<RetrofitManager> mRetrofitManagerProvider,
      Provider<String> deviceNameProvider,
      Provider<FileReadWritePermissionInteractor> mFileReadWritePermissionInteractorProvider,
      Provider<DataBaseInteractor> mDataBaseInteractorProvider) {
    this.mRetrofitManagerProvider = mRetrofitManagerProvider;
    this.deviceNameProvider = deviceNameProvider;
    this.mFileReadWritePermissionInteractorProvider = mFileReadWritePermissionInteractorProvider;
    this.mDataBaseInteractorProvider = mDataBaseInteractorProvider;
  }

  public static MembersInjector<BrowserPresenter> create(
      Provider<RetrofitManager> mRetrofitManagerProvider,
      Provider<String> deviceNameProvider,
      Provider<FileReadWritePermissionInteractor> mFileReadWritePermissionInteractorProvider,
      Provider<DataBaseInteractor> mDataBaseInteractorProvider) {
    return new BrowserPresenter_MembersInjector(
        mRetrofitManagerProvider,
        deviceNameProvider,
        mFileReadWritePermissionInteractorProvider,
        mDataBaseInteractorProvider);
  }

  @Override
  public void injectMembers(BrowserPresenter instance) {
    injectMRetrofitManager(instance, mRetrofitManagerProvider.get());
    injectDeviceName(instance, deviceNameProvider.get());
    injectMFileReadWritePermissionInteractor(
        instance, mFileReadWritePermissionInteractorProvider.get());
    injectMDataBaseInteractor(instance, mDataBaseInteractorProvider.get());
  }

  /**
   * Each static setter assigns one field with no null check. This lets a caller set a single
   * dependency without going through the providers.
   */
  public static void injectMRetrofitManager(
      BrowserPresenter instance, RetrofitManager mRetrofitManager) {
    instance.mRetrofitManager = mRetrofitManager;
  }

  public static void injectDeviceName(BrowserPresenter instance, String deviceName) {
    instance.deviceName = deviceName;
  }

  public static void injectMFileReadWritePermissionInteractor(
      BrowserPresenter instance,
      FileReadWritePermissionInteractor mFileReadWritePermissionInteractor) {
    instance.mFileReadWritePermissionInteractor = mFileReadWritePermissionInteractor;
  }

  public static void injectMDataBaseInteractor(
      BrowserPresenter instance, DataBaseInteractor mDataBaseInteractor) {
    instance.mDataBaseInteractor = mDataBaseInteractor;
  }
}
