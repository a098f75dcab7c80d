/*
 * A Dagger factory for ContentInteractor that holds one provider per dependency. get() pulls a
 * fresh instance from each provider and builds a new interactor every call, so nothing is cached
 * here. create builds the factory and newContentInteractor builds the interactor directly from
 * given instances.
 */
package com.jalmero.televzr.domain.content;

import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentInteractor_Factory implements Factory<ContentInteractor> {
  /**
   * Supplies the ContentRepository that the interactor delegates most calls to.
   */
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  public ContentInteractor_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.deviceDataBaseInteractorProvider = deviceDataBaseInteractorProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
  }

  @Override
  public ContentInteractor get() {
    // The arguments follow the constructor order: content repository, then device database
    // interactor, then database interactor. Swapping the last two would not compile, because their
    // types differ.
    return new ContentInteractor(contentRepositoryProvider.get(), deviceDataBaseInteractorProvider.get(), dataBaseInteractorProvider.get());
  }

  public static ContentInteractor_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider) {
    return new ContentInteractor_Factory(contentRepositoryProvider, deviceDataBaseInteractorProvider, dataBaseInteractorProvider);
  }

  /**
   * This bypasses the providers, so the caller owns the instances passed in.
   */
  public static ContentInteractor newContentInteractor(ContentRepository contentRepository,
      DeviceDataBaseInteractor deviceDataBaseInteractor, DataBaseInteractor dataBaseInteractor) {
    return new ContentInteractor(contentRepository, deviceDataBaseInteractor, dataBaseInteractor);
  }
}
