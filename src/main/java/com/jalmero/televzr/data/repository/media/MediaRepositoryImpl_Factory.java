/*
 * Builds MediaRepositoryImpl for Dagger from three providers: one for the local store, one for the
 * remote store and one for the preferences repository. The instance factory keeps the providers
 * and calls each of them on every get. Each repository it returns therefore receives whatever
 * those providers hand out at that moment, and whether those objects are shared depends on their
 * own scopes. The static create method only wraps providers in a new factory.
 * newMediaRepositoryImpl skips providers and builds the repository from ready instances, in
 * constructor order: local, remote, preferences.
 */
package com.jalmero.televzr.data.repository.media;

import com.jalmero.televzr.data.repository.media.storage.MediaStorageLocal;
import com.jalmero.televzr.data.repository.media.storage.MediaStorageRemote;
import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaRepositoryImpl_Factory implements Factory<MediaRepositoryImpl> {
  private final Provider<MediaStorageLocal> mediaStorageLocalProvider;

  private final Provider<MediaStorageRemote> mediaStorageRemoteProvider;

  private final Provider<SharedPreferencesRepository> preferencesRepositoryProvider;

  public MediaRepositoryImpl_Factory(
      Provider<MediaStorageLocal> mediaStorageLocalProvider,
      Provider<MediaStorageRemote> mediaStorageRemoteProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    this.mediaStorageLocalProvider = mediaStorageLocalProvider;
    this.mediaStorageRemoteProvider = mediaStorageRemoteProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public MediaRepositoryImpl get() {
    return new MediaRepositoryImpl(
        mediaStorageLocalProvider.get(),
        mediaStorageRemoteProvider.get(),
        preferencesRepositoryProvider.get());
  }

  public static MediaRepositoryImpl_Factory create(
      Provider<MediaStorageLocal> mediaStorageLocalProvider,
      Provider<MediaStorageRemote> mediaStorageRemoteProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    return new MediaRepositoryImpl_Factory(
        mediaStorageLocalProvider, mediaStorageRemoteProvider, preferencesRepositoryProvider);
  }

  public static MediaRepositoryImpl newMediaRepositoryImpl(
      MediaStorageLocal mediaStorageLocal,
      MediaStorageRemote mediaStorageRemote,
      SharedPreferencesRepository preferencesRepository) {
    return new MediaRepositoryImpl(mediaStorageLocal, mediaStorageRemote, preferencesRepository);
  }
}
