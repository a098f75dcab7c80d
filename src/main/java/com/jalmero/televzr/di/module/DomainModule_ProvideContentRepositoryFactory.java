/*
 * Supplies ContentRepository by handing a ContentRepositoryImpl, taken from its provider, to
 * DomainModule.provideContentRepository. The module and provider are fixed at construction. The
 * module call runs on every get, with no caching in this class. A null result stops with a
 * NullPointerException rather than propagating.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.content.ContentRepositoryImpl;
import com.jalmero.televzr.domain.content.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideContentRepositoryFactory implements Factory<ContentRepository> {
  private final DomainModule module;

  /**
   * Provides the concrete content implementation that the module method passes through.
   */
  private final Provider<ContentRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideContentRepositoryFactory(DomainModule module,
      Provider<ContentRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider is consulted on each call, so a new or reused object depends only on how that
   * provider is set up.
   */
  @Override
  public ContentRepository get() {
    return Preconditions.checkNotNull(module.provideContentRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DomainModule_ProvideContentRepositoryFactory create(DomainModule module,
      Provider<ContentRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideContentRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Runs the module method on a given implementation with the same null check, bypassing the
   * provider.
   */
  public static ContentRepository proxyProvideContentRepository(DomainModule instance,
      ContentRepositoryImpl contentRepository) {
    return Preconditions.checkNotNull(instance.provideContentRepository(contentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
