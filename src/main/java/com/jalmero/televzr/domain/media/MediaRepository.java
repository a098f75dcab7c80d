/*
 * Lists the media operations as Rx types, so implementations hand back work for MediaInteractor to
 * schedule and for callers to subscribe to.
 */
package com.jalmero.televzr.domain.media;

import com.jalmero.televzr.data.model.media.Category;
import com.jalmero.televzr.data.model.media.Video;
import com.jalmero.televzr.data.model.media.VideoPreview;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Contract for the video feed: categories, popular videos and single videos.
 */
public interface MediaRepository {

    Single<List<Category>> getVideoCategories();

    Completable setUserCategories(List<Category> categories);

    Single<List<Category>> getUserCategories();

    Completable saveUserCategoriesFromLocal();

    Single<List<VideoPreview>> getMostPopularVideos(String categoriesIds, int offset, int limit);

    Single<Video> getVideoById(String videoId);

    /**
     * A Completable, so setting the device id reports only success or error and gives no value.
     */
    Completable setDeviceId(String deviceId);
}
