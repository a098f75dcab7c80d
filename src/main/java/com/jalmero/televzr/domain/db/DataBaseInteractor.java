/*
 * Gives callers one injectable front for stored ContentItem work, and every method returns exactly
 * the Rx object that DataBaseRepository returns for the same arguments, with no operators added.
 * The return type tells the caller what to handle. Completable carries operations with no result,
 * Single carries one value, Maybe carries a value that may be absent, and subscribeOnDbUpdating
 * returns an Observable.
 */
package com.jalmero.televzr.domain.db;

import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.media.VideoPreview;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * Passes each call straight to the repository; callers choose the schedulers, since several of
 * them block on the result.
 */
public class DataBaseInteractor {

    private final DataBaseRepository mDataBaseRepository;

    /**
     * Package-private, so code outside this package gets instances through injection or
     * DataBaseInteractor_Factory.
     */
    @Inject
    DataBaseInteractor(DataBaseRepository dataBaseRepository) {
        mDataBaseRepository = dataBaseRepository;
    }

    /**
     * This is the only Observable here, so one subscription can receive many ContentItem emissions
     * instead of a single result.
     */
    public Observable<ContentItem> subscribeOnDbUpdating() {
        return mDataBaseRepository.subscribeOnDbUpdating();
    }

    public Completable pauseDownloadContentItem(ContentItem contentItem) {
        return mDataBaseRepository.pauseDownloadContentItem(contentItem);
    }

    public Completable saveItemsToDataBase(List<ContentItem> contentItems) {
        return mDataBaseRepository.saveItemsToDataBase(contentItems);
    }

    public Single<Integer> getNewVideosCount() {
        return mDataBaseRepository.getNewVideosCount();
    }

    public Completable clearVideoCounter() {
        return mDataBaseRepository.clearVideoCounter();
    }

    /**
     * The VideoPreview list becomes a ContentItem list inside the repository; this method changes
     * neither list.
     */
    public Single<List<ContentItem>> updateFeedItems(List<VideoPreview> upstream) {
        return mDataBaseRepository.updateFeedItems(upstream);
    }

    public Single<Boolean> isCancelAllDownloading() {
        return mDataBaseRepository.isCancelAllDownloading();
    }

    public Completable cancelDownloadFeedItem(ContentItem item) {
        return mDataBaseRepository.cancelDownloadFeedItem(item);
    }

    public Completable cancelDownloadContentItem(ContentItem contentItem) {
        return mDataBaseRepository.cancelDownloadContentItem(contentItem);
    }

    public Single<ContentItem> saveOrUpdateContentItem(ContentItem contentItem) {
        return mDataBaseRepository.saveOrUpdateContentItem(contentItem);
    }

    public Single<ContentItem> updateItemFromBD(ContentItem contentItem) {
        return mDataBaseRepository.updateItemFromBD(contentItem);
    }

    public Completable updateContentItemCameFromFeed(ContentItem contentItem) {
        return mDataBaseRepository.updateContentItemCameFromFeed(contentItem);
    }

    public Single<ContentItem> onDownloadingUpdateContentItem(ContentItem contentItem) {
        return mDataBaseRepository.onDownloadingUpdateContentItem(contentItem);
    }

    public Single<ContentItem> onPauseUpdateContentItem(ContentItem contentItem) {
        return mDataBaseRepository.onPauseUpdateContentItem(contentItem);
    }

    public Single<Boolean> isContentItemInDb(ContentItem contentItem) {
        return mDataBaseRepository.isContentItemInDb(contentItem);
    }

    public Completable updateContentItem(ContentItem contentItem) {
        return mDataBaseRepository.updateContentItem(contentItem);
    }

    /**
     * Inverted: false means an item with this link is already stored.
     */
    public Maybe<Boolean> checkIfDownloadedByLink(String link) {
        // A Maybe can complete without any value, so subscribers need to handle empty completion
        // as well as true, false and error.
        return mDataBaseRepository.checkIfDownloadedByLink(link);
    }

    public Completable deleteFeedItem(ContentItem contentItem) {
        return mDataBaseRepository.deleteFeedItem(contentItem);
    }

    public Single<Boolean> deleteContentItem(ContentItem contentItem) {
        // Unlike the Completable from deleteFeedItem, this emits a Boolean, so the caller gets a
        // result from the repository and not only success or failure.
        return mDataBaseRepository.deleteContentItem(contentItem);
    }

    public Maybe<ContentItem> getNextContentItemToDownload() {
        // May complete empty with no ContentItem, so callers need a path for empty completion
        // besides success and error.
        return mDataBaseRepository.getNextContentItemToDownload();
    }

    /**
     * Inverted: true means the local item is not stored yet.
     */
    public Single<Boolean> isLocalItemInDB(ContentItem item) {
        return mDataBaseRepository.isLocalItemInDB(item);
    }

    public Single<List<ContentItem>> getAllContentItems(boolean isDownloaded, String deviceName) {
        // Both filters reach the repository unchanged; deviceName is passed whatever the value of
        // isDownloaded.
        return mDataBaseRepository.getAllContentItems(isDownloaded, deviceName);
    }
}
