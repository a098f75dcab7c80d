/*
 * Provides MediaRepository by routing a MediaRepositoryImpl from its provider through
 * DomainModule.provideMediaRepository. The factory stores only the module and the provider. Each
 * get call repeats the lookup and the module call. A null from the module method becomes a
 * NullPointerException instead of a null dependency.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.repository.media.MediaRepositoryImpl;
import com.jalmero.televzr.domain.media.MediaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMediaRepositoryFactory implements Factory<MediaRepository> {
  private final DomainModule module;

  /**
   * Supplies the media implementation; it is read once per call.
   */
  private final Provider<MediaRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideMediaRepositoryFactory(DomainModule module,
      Provider<MediaRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MediaRepository get() {
    return Preconditions.checkNotNull(module.provideMediaRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static DomainModule_ProvideMediaRepositoryFactory create(DomainModule module,
      Provider<MediaRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideMediaRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Calls the module method on a given implementation with the same null check as get.
   */
  public static MediaRepository proxyProvideMediaRepository(DomainModule instance,
      MediaRepositoryImpl mediaRepositoryImpl) {
    return Preconditions.checkNotNull(instance.provideMediaRepository(mediaRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
