/*
 * Supplies MediaStorageLocal for Dagger. Because the constructor takes no dependencies, create
 * always returns one shared factory, while get and newMediaStorageLocal each construct a new
 * storage.
 */
package com.jalmero.televzr.data.repository.media.storage;

import dagger.internal.Factory;

public final class MediaStorageLocal_Factory implements Factory<MediaStorageLocal> {
  private static final MediaStorageLocal_Factory INSTANCE = new MediaStorageLocal_Factory();

  @Override
  public MediaStorageLocal get() {
    return new MediaStorageLocal();
  }

  public static MediaStorageLocal_Factory create() {
    return INSTANCE;
  }

  public static MediaStorageLocal newMediaStorageLocal() {
    return new MediaStorageLocal();
  }
}
