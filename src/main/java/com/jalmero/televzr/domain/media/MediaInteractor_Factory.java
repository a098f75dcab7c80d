/*
 * Supplies MediaInteractor to the injector: create wraps a MediaRepository provider, get builds a
 * new interactor from it on each call, and newMediaInteractor takes a repository directly.
 */
package com.jalmero.televzr.domain.media;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaInteractor_Factory implements Factory<MediaInteractor> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public MediaInteractor_Factory(Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public MediaInteractor get() {
    // Each call constructs another interactor, since nothing is cached here.
    return new MediaInteractor(mediaRepositoryProvider.get());
  }

  public static MediaInteractor_Factory create(Provider<MediaRepository> mediaRepositoryProvider) {
    return new MediaInteractor_Factory(mediaRepositoryProvider);
  }

  public static MediaInteractor newMediaInteractor(MediaRepository mediaRepository) {
    return new MediaInteractor(mediaRepository);
  }
}
