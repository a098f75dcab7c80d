/*
 * Supplies SharedPreferencesRepository by taking a SharedPreferencesRepositoryImpl from its
 * provider and passing it to DomainModule.provideSharedPreferencesRepository on every get call.
 * This repository is distinct from the raw SharedPreferences produced by the GetAppPreferences
 * factory. Any SharedPreferences the implementation needs reaches it through its own injection,
 * not through this class. A null result throws a NullPointerException.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.shared.SharedPreferencesRepositoryImpl;
import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSharedPreferencesRepositoryFactory implements Factory<SharedPreferencesRepository> {
  private final DomainModule module;

  /**
   * Provider of the preferences repository implementation, resolved once per get call.
   */
  private final Provider<SharedPreferencesRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideSharedPreferencesRepositoryFactory(DomainModule module,
      Provider<SharedPreferencesRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Both steps run on each call: the implementation lookup and the module pass-through; there is
   * no local caching.
   */
  @Override
  public SharedPreferencesRepository get() {
    return Preconditions.checkNotNull(module.provideSharedPreferencesRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DomainModule_ProvideSharedPreferencesRepositoryFactory create(DomainModule module,
      Provider<SharedPreferencesRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideSharedPreferencesRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Direct variant for callers holding the module and an implementation, enforcing the same
   * non-null return.
   */
  public static SharedPreferencesRepository proxyProvideSharedPreferencesRepository(
      DomainModule instance, SharedPreferencesRepositoryImpl sharedPreferencesRepository) {
    return Preconditions.checkNotNull(instance.provideSharedPreferencesRepository(sharedPreferencesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
