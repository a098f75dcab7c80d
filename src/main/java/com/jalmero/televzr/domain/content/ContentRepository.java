/*
 * The contract ContentInteractor delegates to for clearing data, the current content item, device
 * and content-item update streams, device online checks and the playlist. Reads come back as
 * Single or Observable, and writes as Completable.
 */
package com.jalmero.televzr.domain.content;

import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.device.Device;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ContentRepository {

    Completable clearData(boolean forceClean);

    Single<ContentItem> getContentItem();

    Completable setContentVideoItem(ContentItem contentItem);

    Observable<List<Device>> subscribeToUpdatingDevices();

    Observable<List<ContentItem>> subscribeToUpdatingContentItems(String deviceName);

    /**
     * This replaces the content listed for the named device, and ContentInteractor persists the
     * same list locally afterwards.
     */
    Completable updateContent(String deviceName, List<ContentItem> contentItems);

    /**
     * Given a removed item, this emits content items through an Observable.
     */
    Observable<ContentItem> updateContentItemAfterDelete(ContentItem deletedItem);

    Completable addOrUpdateDevices(Device device);

    Single<Boolean> isDeviceOnline(String deviceName);

    Completable updateDeviceOnSocketError();

    Completable setPlayList(List<ContentItem> items);

    Single<List<ContentItem>> getPlayList();
}
