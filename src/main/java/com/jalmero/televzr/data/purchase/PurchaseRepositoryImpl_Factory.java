/*
 * Supplies PurchaseRepositoryImpl for Dagger: get builds a new instance from the Context provider
 * on every call, while newPurchaseRepositoryImpl builds one from a Context already in hand.
 */
package com.jalmero.televzr.data.purchase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseRepositoryImpl_Factory implements Factory<PurchaseRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public PurchaseRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchaseRepositoryImpl get() {
    // The provider is asked for a Context on each call, so each call yields a distinct repository.
    return new PurchaseRepositoryImpl(contextProvider.get());
  }

  public static PurchaseRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new PurchaseRepositoryImpl_Factory(contextProvider);
  }

  /** Proxies {@link PurchaseRepositoryImpl#PurchaseRepositoryImpl(Context)}. */
  public static PurchaseRepositoryImpl newPurchaseRepositoryImpl(Context mContext) {
    return new PurchaseRepositoryImpl(mContext);
  }
}
