/*
 * Mostly forwards content, device and playlist operations to ContentRepository unchanged. Two
 * operations also write to local storage: content updates are saved through DataBaseInteractor and
 * device changes through DeviceDataBaseInteractor. In both cases the repository step runs first.
 */
package com.jalmero.televzr.domain.content;

import android.util.Pair;

import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseInteractor;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ContentInteractor {

    private ContentRepository mContentRepository;
    private DataBaseInteractor mDataBaseInteractor;
    private DeviceDataBaseInteractor mDeviceDataBaseInteractor;

    @Inject
    ContentInteractor(ContentRepository contentRepository, DeviceDataBaseInteractor deviceDataBaseInteractor,
                      DataBaseInteractor dataBaseInteractor) {
        mContentRepository = contentRepository;
        mDataBaseInteractor = dataBaseInteractor;
        mDeviceDataBaseInteractor = deviceDataBaseInteractor;
    }

    public Completable clearData(boolean forceClean) {
        return mContentRepository.clearData(forceClean);
    }


    public Single<ContentItem> getContentItem() {
        return mContentRepository.getContentItem();
    }

    public Completable setContentVideoItem(ContentItem videoItem) {
        return mContentRepository.setContentVideoItem(videoItem);
    }

    public Observable<List<Device>> subscribeToUpdatingDevices() {
        return mContentRepository.subscribeToUpdatingDevices();
    }

    public Observable<List<ContentItem>> subscribeToUpdatingContentItems(String deviceName) {
        return mContentRepository.subscribeToUpdatingContentItems(deviceName);
    }

    public Completable updateContent(Pair<String, List<ContentItem>> data) {
        // The pair carries the device name in first and its item list in second.
        String deviceName = data.first;
        List<ContentItem> contentItems = data.second;
        // With concatWith, the database save starts only after the repository update completes. If
        // the update errors, nothing is saved.
        return mContentRepository.updateContent(deviceName, contentItems)
                .concatWith(mDataBaseInteractor.saveItemsToDataBase(contentItems));
    }

    public Observable<ContentItem> updateContentItemAfterDelete(ContentItem deletedItem) {
        return mContentRepository.updateContentItemAfterDelete(deletedItem);
    }

    public Completable addOrUpdateDevices(Device localDevice) {
        // The local device save runs only after the repository step succeeds, and it is subscribed
        // on the computation scheduler.
        return mContentRepository.addOrUpdateDevices(localDevice)
                .concatWith(mDeviceDataBaseInteractor.saveDevice(localDevice)
                        .subscribeOn(Schedulers.computation()));
    }

    public Single<Boolean> isDeviceOnline(String deviceName) {
        return mContentRepository.isDeviceOnline(deviceName);
    }

    public Completable updateDeviceOnSocketError() {
        return mContentRepository.updateDeviceOnSocketError();
    }

    public Completable setPlayList(List<ContentItem> items) {
        return mContentRepository.setPlayList(items);
    }

    public Single<List<ContentItem>> getPlayList() {
        return mContentRepository.getPlayList();
    }
}
