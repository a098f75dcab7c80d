/*
 * Supplies DefaultErrorHandler instances to Dagger. get builds a new handler from the provider's
 * current AppendLogInteractor on each call. create wraps a provider, and newDefaultErrorHandler
 * builds a handler directly from an interactor the caller already holds.
 */
package com.jalmero.televzr.presentation.common;

import com.jalmero.televzr.domain.log.AppendLogInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultErrorHandler_Factory implements Factory<DefaultErrorHandler> {
  private final Provider<AppendLogInteractor> appendLogInteractorProvider;

  public DefaultErrorHandler_Factory(Provider<AppendLogInteractor> appendLogInteractorProvider) {
    this.appendLogInteractorProvider = appendLogInteractorProvider;
  }

  @Override
  public DefaultErrorHandler get() {
    // There is no caching here, so each get returns a distinct handler.
    return new DefaultErrorHandler(appendLogInteractorProvider.get());
  }

  public static DefaultErrorHandler_Factory create(
      Provider<AppendLogInteractor> appendLogInteractorProvider) {
    return new DefaultErrorHandler_Factory(appendLogInteractorProvider);
  }

  public static DefaultErrorHandler newDefaultErrorHandler(AppendLogInteractor appendLogInteractor) {
    return new DefaultErrorHandler(appendLogInteractor);
  }
}
