/*
 * Yields DataBaseRepository by passing a DataBaseRepositoryImpl from its provider into
 * DomainModule.provideDataBaseRepository. Each get call repeats both steps, and nothing is kept
 * between calls. A null from the module method raises a NullPointerException with the shown
 * message. The same implementation type also feeds the device repository factory.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.db.DataBaseRepositoryImpl;
import com.jalmero.televzr.domain.db.DataBaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDataBaseRepositoryFactory implements Factory<DataBaseRepository> {
  private final DomainModule module;

  /**
   * Implementation source, queried once per get call.
   */
  private final Provider<DataBaseRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideDataBaseRepositoryFactory(DomainModule module,
      Provider<DataBaseRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataBaseRepository get() {
    return Preconditions.checkNotNull(module.provideDataBaseRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation method taking the same arguments as the constructor.
   */
  public static DomainModule_ProvideDataBaseRepositoryFactory create(DomainModule module,
      Provider<DataBaseRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideDataBaseRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Lets a caller that holds both the module and an implementation run the module method directly,
   * with the same null check.
   */
  public static DataBaseRepository proxyProvideDataBaseRepository(DomainModule instance,
      DataBaseRepositoryImpl dataBaseRepositoryImpl) {
    return Preconditions.checkNotNull(instance.provideDataBaseRepository(dataBaseRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
