/*
 * Turns DomainModule.provideAuthRepository into a provider. Each get call takes an
 * AuthRepositoryImpl from the implementation provider and returns it through the module method,
 * typed as AuthRepository. The factory keeps no result between calls. A null from the module
 * method is turned into a NullPointerException.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.repository.auth.AuthRepositoryImpl;
import com.jalmero.televzr.domain.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final DomainModule module;

  /**
   * Supplies the implementation that the module method only passes through.
   */
  private final Provider<AuthRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideAuthRepositoryFactory(DomainModule module,
      Provider<AuthRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The implementation is requested per call, so the factory adds no reuse of its own.
   */
  @Override
  public AuthRepository get() {
    return Preconditions.checkNotNull(module.provideAuthRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DomainModule_ProvideAuthRepositoryFactory create(DomainModule module,
      Provider<AuthRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideAuthRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Same path as get, but with the module and the implementation passed in directly instead of
   * through providers.
   */
  public static AuthRepository proxyProvideAuthRepository(DomainModule instance,
      AuthRepositoryImpl authRepositoryImpl) {
    return Preconditions.checkNotNull(instance.provideAuthRepository(authRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
