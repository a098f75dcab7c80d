/*
 * Produces SettingsRepository: each get call takes a SettingsRepositoryImpl from its provider and
 * returns it through DomainModule.provideSettingsRepository. Module and provider are captured once
 * at construction. Nothing is remembered between calls, so reuse depends entirely on the provider
 * passed in. A null from the module method ends in a NullPointerException carrying the shown
 * message.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.settings.SettingsRepositoryImpl;
import com.jalmero.televzr.domain.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final DomainModule module;

  /**
   * Source of the settings implementation, consulted on each get.
   */
  private final Provider<SettingsRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideSettingsRepositoryFactory(DomainModule module,
      Provider<SettingsRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsRepository get() {
    return Preconditions.checkNotNull(module.provideSettingsRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation method that forwards to the constructor.
   */
  public static DomainModule_ProvideSettingsRepositoryFactory create(DomainModule module,
      Provider<SettingsRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideSettingsRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Applies the module method to an implementation the caller already holds, with the same
   * non-null rule as get.
   */
  public static SettingsRepository proxyProvideSettingsRepository(DomainModule instance,
      SettingsRepositoryImpl settingsRepositoryImpl) {
    return Preconditions.checkNotNull(instance.provideSettingsRepository(settingsRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
