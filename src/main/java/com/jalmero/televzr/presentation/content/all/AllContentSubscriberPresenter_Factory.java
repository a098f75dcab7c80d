/*
 * Dagger factory that builds AllContentSubscriberPresenter from seven injected providers. get()
 * draws one instance from every provider and passes them to the presenter's constructor. create
 * wraps a set of providers in a factory, and newAllContentSubscriberPresenter builds a presenter
 * directly from ready instances. Both construction paths pass their arguments in the constructor's
 * order, where the web socket interactor comes before the shared preferences interactor.
 */
package com.jalmero.televzr.presentation.content.all;

import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseInteractor;
import com.jalmero.televzr.domain.local.LocalVideosInteractor;
import com.jalmero.televzr.domain.permission.FileReadWritePermissionInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.domain.websocket.WebSocketInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllContentSubscriberPresenter_Factory
    implements Factory<AllContentSubscriberPresenter> {
  /**
   * One provider per constructor dependency. The providers are only stored here and are not called
   * until get() runs.
   */
  private final Provider<ContentInteractor> contentInteractorProvider;

  private final Provider<DataBaseInteractor> dataBaseInteractorProvider;

  private final Provider<FileReadWritePermissionInteractor> fileReadWritePermissionInteractorProvider;

  private final Provider<LocalVideosInteractor> localVideosInteractorProvider;

  private final Provider<WebSocketInteractor> webSocketInteractorProvider;

  private final Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider;

  private final Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider;

  public AllContentSubscriberPresenter_Factory(
      Provider<ContentInteractor> contentInteractorProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<FileReadWritePermissionInteractor> fileReadWritePermissionInteractorProvider,
      Provider<LocalVideosInteractor> localVideosInteractorProvider,
      Provider<WebSocketInteractor> webSocketInteractorProvider,
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider) {
    this.contentInteractorProvider = contentInteractorProvider;
    this.dataBaseInteractorProvider = dataBaseInteractorProvider;
    this.fileReadWritePermissionInteractorProvider = fileReadWritePermissionInteractorProvider;
    this.localVideosInteractorProvider = localVideosInteractorProvider;
    this.webSocketInteractorProvider = webSocketInteractorProvider;
    this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
    this.deviceDataBaseInteractorProvider = deviceDataBaseInteractorProvider;
  }

  /**
   * Each call builds a new presenter. Whether the interactors are shared between presenters
   * depends on how each provider is scoped.
   */
  @Override
  public AllContentSubscriberPresenter get() {
    // The argument order must match the constructor's parameter list, since several parameters
    // would be mixed up if reordered.
    return new AllContentSubscriberPresenter(contentInteractorProvider.get(),
        dataBaseInteractorProvider.get(),
        fileReadWritePermissionInteractorProvider.get(),
        localVideosInteractorProvider.get(),
        webSocketInteractorProvider.get(),
        sharedPreferencesInteractorProvider.get(),
        deviceDataBaseInteractorProvider.get());
  }

  /**
   * Static entry point used to obtain the factory. It performs no work beyond storing the
   * providers.
   */
  public static AllContentSubscriberPresenter_Factory create(
      Provider<ContentInteractor> contentInteractorProvider,
      Provider<DataBaseInteractor> dataBaseInteractorProvider,
      Provider<FileReadWritePermissionInteractor> fileReadWritePermissionInteractorProvider,
      Provider<LocalVideosInteractor> localVideosInteractorProvider,
      Provider<WebSocketInteractor> webSocketInteractorProvider,
      Provider<SharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<DeviceDataBaseInteractor> deviceDataBaseInteractorProvider) {
    return new AllContentSubscriberPresenter_Factory(contentInteractorProvider,
        dataBaseInteractorProvider,
        fileReadWritePermissionInteractorProvider,
        localVideosInteractorProvider,
        webSocketInteractorProvider,
        sharedPreferencesInteractorProvider,
        deviceDataBaseInteractorProvider);
  }

  /**
   * Builds a presenter from already resolved instances, bypassing the providers entirely.
   */
  public static AllContentSubscriberPresenter newAllContentSubscriberPresenter(
      ContentInteractor contentInteractor,
      DataBaseInteractor dataBaseInteractor,
      FileReadWritePermissionInteractor fileReadWritePermissionInteractor,
      LocalVideosInteractor localVideosInteractor,
      WebSocketInteractor webSocketInteractor,
      SharedPreferencesInteractor sharedPreferencesInteractor,
      DeviceDataBaseInteractor deviceDataBaseInteractor) {
    return new AllContentSubscriberPresenter(contentInteractor,
        dataBaseInteractor,
        fileReadWritePermissionInteractor,
        localVideosInteractor,
        webSocketInteractor,
        sharedPreferencesInteractor,
        deviceDataBaseInteractor);
  }
}
