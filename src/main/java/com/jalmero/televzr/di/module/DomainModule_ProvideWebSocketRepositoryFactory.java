/*
 * Supplies the WebSocketRepository binding by passing a WebSocketRepositoryImpl from its provider
 * to DomainModule.provideWebSocketRepository and rejecting a null result. Both paths, the instance
 * get() and the static proxy, run that same module method; the proxy takes the implementation
 * directly instead of pulling it from a provider.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.websocket.WebSocketRepositoryImpl;
import com.jalmero.televzr.domain.websocket.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideWebSocketRepositoryFactory implements Factory<WebSocketRepository> {
  private final DomainModule module;

  /**
   * Asked once per get() call, so whether the implementation is shared depends on how this
   * provider is scoped.
   */
  private final Provider<WebSocketRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideWebSocketRepositoryFactory(DomainModule module,
      Provider<WebSocketRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WebSocketRepository get() {
    // A null from the module throws NullPointerException carrying the message below rather than
    // entering the graph.
    return Preconditions.checkNotNull(module.provideWebSocketRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DomainModule_ProvideWebSocketRepositoryFactory create(DomainModule module,
      Provider<WebSocketRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideWebSocketRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Needs a DomainModule instance because provideWebSocketRepository is an instance method, unlike
   * the static NetworkModule methods.
   */
  public static WebSocketRepository proxyProvideWebSocketRepository(DomainModule instance,
      WebSocketRepositoryImpl repository) {
    return Preconditions.checkNotNull(instance.provideWebSocketRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
