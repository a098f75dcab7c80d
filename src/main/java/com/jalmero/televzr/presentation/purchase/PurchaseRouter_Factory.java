/*
 * Builds a PurchaseRouter from a PurchaseActivity and a PurchaseInteractor, both taken from
 * providers.
 */
package com.jalmero.televzr.presentation.purchase;

import com.jalmero.televzr.domain.purchase.PurchaseInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseRouter_Factory implements Factory<PurchaseRouter> {
  private final Provider<PurchaseActivity> activityProvider;

  private final Provider<PurchaseInteractor> purchaseInteractorProvider;

  public PurchaseRouter_Factory(
      Provider<PurchaseActivity> activityProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider) {
    this.activityProvider = activityProvider;
    this.purchaseInteractorProvider = purchaseInteractorProvider;
  }

  @Override
  public PurchaseRouter get() {
    // A new router is constructed on every get(), with the activity and interactor fetched from
    // their providers each time.
    return new PurchaseRouter(activityProvider.get(), purchaseInteractorProvider.get());
  }

  public static PurchaseRouter_Factory create(
      Provider<PurchaseActivity> activityProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider) {
    return new PurchaseRouter_Factory(activityProvider, purchaseInteractorProvider);
  }

  /**
   * Direct construction for callers that already hold both arguments; no providers are involved.
   */
  public static PurchaseRouter newPurchaseRouter(
      PurchaseActivity activity, PurchaseInteractor purchaseInteractor) {
    return new PurchaseRouter(activity, purchaseInteractor);
  }
}
