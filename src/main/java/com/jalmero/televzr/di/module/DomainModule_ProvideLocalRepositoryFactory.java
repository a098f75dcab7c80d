/*
 * Builds LocalVideosRepository values by feeding a LocalVideosRepositoryImpl from its provider
 * into DomainModule.provideLocalRepository. The constructor only records the module and the
 * provider. All work happens in get, which resolves a fresh implementation each time. A null
 * returned by the module method is reported as a NullPointerException with the shown message.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.local.LocalVideosRepositoryImpl;
import com.jalmero.televzr.domain.local.LocalVideosRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideLocalRepositoryFactory implements Factory<LocalVideosRepository> {
  private final DomainModule module;

  /**
   * Source of the local videos implementation used on every get.
   */
  private final Provider<LocalVideosRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideLocalRepositoryFactory(DomainModule module,
      Provider<LocalVideosRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No instance is cached here; every call goes to the provider and then to the module.
   */
  @Override
  public LocalVideosRepository get() {
    return Preconditions.checkNotNull(module.provideLocalRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DomainModule_ProvideLocalRepositoryFactory create(DomainModule module,
      Provider<LocalVideosRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideLocalRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Static path that skips the provider: the caller supplies the implementation, and the module
   * result is checked for null.
   */
  public static LocalVideosRepository proxyProvideLocalRepository(DomainModule instance,
      LocalVideosRepositoryImpl localVideosRepositoryImpl) {
    return Preconditions.checkNotNull(instance.provideLocalRepository(localVideosRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
