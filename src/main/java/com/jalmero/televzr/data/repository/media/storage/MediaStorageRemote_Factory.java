package com.jalmero.televzr.data.repository.media.storage;

import com.jalmero.televzr.data.network.api.MediaService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the provider for a MediaService and builds a new MediaStorageRemote, so
 * singleton reuse has to come from whatever wraps this factory.
 */
public final class MediaStorageRemote_Factory implements Factory<MediaStorageRemote> {
  private final Provider<MediaService> mediaServiceProvider;

  public MediaStorageRemote_Factory(Provider<MediaService> mediaServiceProvider) {
    this.mediaServiceProvider = mediaServiceProvider;
  }

  @Override
  public MediaStorageRemote get() {
    return new MediaStorageRemote(mediaServiceProvider.get());
  }

  public static MediaStorageRemote_Factory create(Provider<MediaService> mediaServiceProvider) {
    return new MediaStorageRemote_Factory(mediaServiceProvider);
  }

  public static MediaStorageRemote newMediaStorageRemote(MediaService mediaService) {
    return new MediaStorageRemote(mediaService);
  }
}
