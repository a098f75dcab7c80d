/*
 * Declares every stored-content operation as an Rx type, so implementations hand back work for
 * callers to subscribe to rather than finished results.
 */
package com.jalmero.televzr.domain.db;

import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.media.VideoPreview;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Contract for the stored content items; DataBaseInteractor delegates to it under the same names.
 */
public interface DataBaseRepository {

    /**
     * An Observable, so an implementation may emit ContentItems repeatedly over one subscription.
     */
    Observable<ContentItem> subscribeOnDbUpdating();

    Completable pauseDownloadContentItem(ContentItem contentItem);

    Completable saveItemsToDataBase(List<ContentItem> contentItems);

    /**
     * Looks up by link and emits the ContentItem itself, whereas checkIfDownloadedByLink emits
     * only a Boolean and may emit nothing.
     */
    Single<ContentItem> checkIfItemInDB(String link);

    Single<Integer> getNewVideosCount();

    Completable clearVideoCounter();

    /**
     * Takes VideoPreviews and emits ContentItems, so converting between the two models is the
     * implementation's job.
     */
    Single<List<ContentItem>> updateFeedItems(List<VideoPreview> upstream);

    Single<Boolean> isCancelAllDownloading();

    Completable cancelDownloadFeedItem(ContentItem item);

    Completable cancelDownloadContentItem(ContentItem contentItem);

    /**
     * Emits one ContentItem whether the call saves or updates, so callers get one result type for
     * both cases.
     */
    Single<ContentItem> saveOrUpdateContentItem(ContentItem contentItem);

    Single<ContentItem> updateItemFromBD(ContentItem contentItem);

    Completable updateContentItemCameFromFeed(ContentItem contentItem);

    Single<ContentItem> onDownloadingUpdateContentItem(ContentItem contentItem);

    Single<ContentItem> onPauseUpdateContentItem(ContentItem contentItem);

    Single<Boolean> isContentItemInDb(ContentItem contentItem);

    Completable updateContentItem(ContentItem contentItem);

    /**
     * Inverted: false means an item with this link is already stored.
     */
    Maybe<Boolean> checkIfDownloadedByLink(String link);

    Completable deleteFeedItem(ContentItem contentItem);

    Single<Boolean> deleteContentItem(ContentItem contentItem);

    /**
     * A Maybe, so an implementation can complete without an item.
     */
    Maybe<ContentItem> getNextContentItemToDownload();

    /**
     * Inverted: true means the local item is not stored yet.
     */
    Single<Boolean> isLocalItemInDB(ContentItem item);

    Single<List<ContentItem>> getAllContentItems(boolean isDownloaded, String deviceName);
}
