/*
 * Exposes ConnectionLogRepository by running DomainModule.provideConnectionLogRepository on an
 * implementation pulled from its provider. Construction stores the module and the provider. Each
 * get call then resolves a fresh implementation and passes it through the module method. A null
 * return fails fast with a NullPointerException naming the non-nullable provider rule, instead of
 * handing null to a caller.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.log.ConnectionLogRepositoryImpl;
import com.jalmero.televzr.domain.log.ConnectionLogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideConnectionLogRepositoryFactory implements Factory<ConnectionLogRepository> {
  private final DomainModule module;

  /**
   * Source of ConnectionLogRepositoryImpl instances; it is queried once per get call.
   */
  private final Provider<ConnectionLogRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideConnectionLogRepositoryFactory(DomainModule module,
      Provider<ConnectionLogRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConnectionLogRepository get() {
    return Preconditions.checkNotNull(module.provideConnectionLogRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method equivalent to calling the constructor with the same arguments.
   */
  public static DomainModule_ProvideConnectionLogRepositoryFactory create(DomainModule module,
      Provider<ConnectionLogRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideConnectionLogRepositoryFactory(module, repositoryProvider);
  }

  /**
   * For callers that already hold the module and an implementation: the same module call and null
   * check as get, with no provider lookup.
   */
  public static ConnectionLogRepository proxyProvideConnectionLogRepository(DomainModule instance,
      ConnectionLogRepositoryImpl connectionLogRepositoryImpl) {
    return Preconditions.checkNotNull(instance.provideConnectionLogRepository(connectionLogRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
