/*
 * Supplies PurchaseRepository by asking the provider for a PurchaseRepositoryImpl and passing it
 * through the module's providePurchaseRepository method. A null result is rejected with a
 * NullPointerException, because the provide method is not marked @Nullable. The static create and
 * proxy methods let callers build this factory, or call the module directly with an implementation
 * they already hold.
 */
package com.jalmero.televzr.presentation.purchase;

import com.jalmero.televzr.data.purchase.PurchaseRepositoryImpl;
import com.jalmero.televzr.domain.purchase.PurchaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseComponent_PurchaseModule_ProvidePurchaseRepositoryFactory
    implements Factory<PurchaseRepository> {
  private final PurchaseComponent.PurchaseModule module;

  private final Provider<PurchaseRepositoryImpl> purchaseRepositoryImplProvider;

  public PurchaseComponent_PurchaseModule_ProvidePurchaseRepositoryFactory(
      PurchaseComponent.PurchaseModule module,
      Provider<PurchaseRepositoryImpl> purchaseRepositoryImplProvider) {
    this.module = module;
    this.purchaseRepositoryImplProvider = purchaseRepositoryImplProvider;
  }

  @Override
  public PurchaseRepository get() {
    // Nothing is cached here. Each call asks purchaseRepositoryImplProvider again, so whether the
    // repository is shared depends on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.providePurchaseRepository(purchaseRepositoryImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PurchaseComponent_PurchaseModule_ProvidePurchaseRepositoryFactory
      create(
          PurchaseComponent.PurchaseModule module,
          Provider<PurchaseRepositoryImpl> purchaseRepositoryImplProvider) {
    return new PurchaseComponent_PurchaseModule_ProvidePurchaseRepositoryFactory(
        module, purchaseRepositoryImplProvider);
  }

  /**
   * Applies the same null check as get(), but uses an implementation the caller passes in, so no
   * provider lookup happens.
   */
  public static PurchaseRepository proxyProvidePurchaseRepository(
      PurchaseComponent.PurchaseModule instance,
      PurchaseRepositoryImpl purchaseRepositoryImpl) {
    return Preconditions.checkNotNull(
        instance.providePurchaseRepository(purchaseRepositoryImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
