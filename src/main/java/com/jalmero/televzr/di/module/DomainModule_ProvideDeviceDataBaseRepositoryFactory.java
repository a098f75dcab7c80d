/*
 * Yields DeviceDataBaseRepository from the same DataBaseRepositoryImpl type used for
 * DataBaseRepository, through DomainModule.provideDeviceDataBaseRepository. Each get call obtains
 * an implementation from the provider and passes it through the module method. Whether this shares
 * an object with the general database binding depends on the provider passed in. A null result
 * throws a NullPointerException.
 */
package com.jalmero.televzr.di.module;

import com.jalmero.televzr.data.db.DataBaseRepositoryImpl;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeviceDataBaseRepositoryFactory implements Factory<DeviceDataBaseRepository> {
  private final DomainModule module;

  /**
   * Typed as the database implementation rather than a device-specific class, because the module
   * serves both interfaces from that one type.
   */
  private final Provider<DataBaseRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideDeviceDataBaseRepositoryFactory(DomainModule module,
      Provider<DataBaseRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The implementation is resolved on each call and cast up to the device interface by the module
   * method's return type.
   */
  @Override
  public DeviceDataBaseRepository get() {
    return Preconditions.checkNotNull(module.provideDeviceDataBaseRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DomainModule_ProvideDeviceDataBaseRepositoryFactory create(DomainModule module,
      Provider<DataBaseRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideDeviceDataBaseRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Direct variant of get for callers that already hold the module and an implementation, with the
   * same non-null rule.
   */
  public static DeviceDataBaseRepository proxyProvideDeviceDataBaseRepository(DomainModule instance,
      DataBaseRepositoryImpl dataBaseRepositoryImpl) {
    return Preconditions.checkNotNull(instance.provideDeviceDataBaseRepository(dataBaseRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
