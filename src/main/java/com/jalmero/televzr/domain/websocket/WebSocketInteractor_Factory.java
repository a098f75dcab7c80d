/*
 * Dagger Factory for WebSocketInteractor. Each get() draws a WebSocketRepository from the provider
 * and builds a new interactor with the package-private constructor.
 */
package com.jalmero.televzr.domain.websocket;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebSocketInteractor_Factory implements Factory<WebSocketInteractor> {
  private final Provider<WebSocketRepository> webSocketRepositoryProvider;

  public WebSocketInteractor_Factory(Provider<WebSocketRepository> webSocketRepositoryProvider) {
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
  }

  @Override
  public WebSocketInteractor get() {
    return new WebSocketInteractor(webSocketRepositoryProvider.get());
  }

  public static WebSocketInteractor_Factory create(Provider<WebSocketRepository> webSocketRepositoryProvider) {
    return new WebSocketInteractor_Factory(webSocketRepositoryProvider);
  }

  /**
   * Builds an interactor from a repository already at hand, without going through a provider.
   */
  public static WebSocketInteractor newWebSocketInteractor(WebSocketRepository webSocketRepository) {
    return new WebSocketInteractor(webSocketRepository);
  }
}
