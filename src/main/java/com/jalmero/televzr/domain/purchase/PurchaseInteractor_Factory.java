/*
 * Dagger Factory for PurchaseInteractor. Each get() fetches a PurchaseRepository from the provider
 * and constructs a new interactor through the package-private constructor.
 */
package com.jalmero.televzr.domain.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseInteractor_Factory implements Factory<PurchaseInteractor> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public PurchaseInteractor_Factory(Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  @Override
  public PurchaseInteractor get() {
    return new PurchaseInteractor(purchaseRepositoryProvider.get());
  }

  public static PurchaseInteractor_Factory create(Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new PurchaseInteractor_Factory(purchaseRepositoryProvider);
  }

  /**
   * Builds an interactor from a repository already in hand, bypassing the provider.
   */
  public static PurchaseInteractor newPurchaseInteractor(PurchaseRepository purchaseRepository) {
    return new PurchaseInteractor(purchaseRepository);
  }
}
