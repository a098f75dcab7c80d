/*
 * Fills the four injectable fields of a WebSocketService (socket interactor, preferences
 * interactor, content interactor and content mapper) from Providers kept for the injector's
 * lifetime. injectMembers takes one value from each Provider and passes it to a static setter.
 * Each setter writes a package-visible field of the service, so both classes must share a package.
 */
package com.jalmero.televzr.presentation.service;

import com.jalmero.televzr.data.common.ContentItemMapper;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.domain.websocket.WebSocketInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebSocketService_MembersInjector implements MembersInjector<WebSocketService> {
  private final Provider<WebSocketInteractor> mWebSocketInteractorProvider;

  private final Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider;

  private final Provider<ContentInteractor> mContentInteractorProvider;

  private final Provider<ContentItemMapper> mContentItemMapperProvider;

  /**
   * Stores the four providers without calling them. They are resolved only in injectMembers.
   */
  public WebSocketService_MembersInjector(
      Provider<WebSocketInteractor> mWebSocketInteractorProvider,
      Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider,
      Provider<ContentInteractor> mContentInteractorProvider,
      Provider<ContentItemMapper> mContentItemMapperProvider) {
    this.mWebSocketInteractorProvider = mWebSocketInteractorProvider;
    this.mSharedPreferencesInteractorProvider = mSharedPreferencesInteractorProvider;
    this.mContentInteractorProvider = mContentInteractorProvider;
    this.mContentItemMapperProvider = mContentItemMapperProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor. injectMembers writes the fields
   * in a different order, starting with the socket interactor.
   */
  public static MembersInjector<WebSocketService> create(
      Provider<WebSocketInteractor> mWebSocketInteractorProvider,
      Provider<SharedPreferencesInteractor> mSharedPreferencesInteractorProvider,
      Provider<ContentInteractor> mContentInteractorProvider,
      Provider<ContentItemMapper> mContentItemMapperProvider) {
    return new WebSocketService_MembersInjector(mWebSocketInteractorProvider,
        mSharedPreferencesInteractorProvider, mContentInteractorProvider,
        mContentItemMapperProvider);
  }

  @Override
  public void injectMembers(WebSocketService instance) {
    // This must complete before subscribeToSocket or unSubscribeFromSocket run, because both read
    // these fields without null checks. DaggerService triggers this injection during onCreate.
    injectMWebSocketInteractor(instance, mWebSocketInteractorProvider.get());
    injectMSharedPreferencesInteractor(instance, mSharedPreferencesInteractorProvider.get());
    injectMContentInteractor(instance, mContentInteractorProvider.get());
    injectMContentItemMapper(instance, mContentItemMapperProvider.get());
  }

  public static void injectMWebSocketInteractor(WebSocketService instance,
      WebSocketInteractor mWebSocketInteractor) {
    // Plain assignment with no checks. Each setter here can also be called on its own to set a
    // single field without going through a Provider.
    instance.mWebSocketInteractor = mWebSocketInteractor;
  }

  public static void injectMSharedPreferencesInteractor(WebSocketService instance,
      SharedPreferencesInteractor mSharedPreferencesInteractor) {
    instance.mSharedPreferencesInteractor = mSharedPreferencesInteractor;
  }

  public static void injectMContentInteractor(WebSocketService instance,
      ContentInteractor mContentInteractor) {
    instance.mContentInteractor = mContentInteractor;
  }

  public static void injectMContentItemMapper(WebSocketService instance,
      ContentItemMapper mContentItemMapper) {
    instance.mContentItemMapper = mContentItemMapper;
  }
}
