/*
 * Dagger Factory for FileReadWritePermissionInteractor. The interactor's constructor is
 * package-private, so construction happens here in the same package. Each get() pulls an
 * RxPermissions from the provider and builds a new interactor.
 */
package com.jalmero.televzr.domain.permission;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileReadWritePermissionInteractor_Factory implements Factory<FileReadWritePermissionInteractor> {
  private final Provider<RxPermissions> rxPermissionsProvider;

  public FileReadWritePermissionInteractor_Factory(Provider<RxPermissions> rxPermissionsProvider) {
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public FileReadWritePermissionInteractor get() {
    // Whether the RxPermissions is shared between interactors depends on how the provider is
    // bound.
    return new FileReadWritePermissionInteractor(rxPermissionsProvider.get());
  }

  public static FileReadWritePermissionInteractor_Factory create(Provider<RxPermissions> rxPermissionsProvider) {
    return new FileReadWritePermissionInteractor_Factory(rxPermissionsProvider);
  }

  /**
   * Builds an interactor from an RxPermissions the caller already holds, with no provider
   * involved.
   */
  public static FileReadWritePermissionInteractor newFileReadWritePermissionInteractor(RxPermissions rxPermissions) {
    return new FileReadWritePermissionInteractor(rxPermissions);
  }
}
