/*
 * Forwards each video-feed call to MediaRepository and composes the result with an RxSchedulers
 * transformer: applySchedulersSingle for every Single and applySchedulersComletable for every
 * Completable. Callers therefore get streams that already carry that scheduling and only need to
 * subscribe.
 */
package com.jalmero.televzr.domain.media;

import com.jalmero.televzr.data.model.media.Category;
import com.jalmero.televzr.data.model.media.Video;
import com.jalmero.televzr.data.model.media.VideoPreview;
import com.jalmero.televzr.utils.RxSchedulers;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * Schedulers come from RxSchedulers here, so callers need not set them before subscribing.
 */
public class MediaInteractor {

    private final MediaRepository mMediaRepository;

    @Inject
    MediaInteractor(MediaRepository mediaRepository) {
        mMediaRepository = mediaRepository;
    }

    public Single<List<Category>> getVideoCategories() {
        return mMediaRepository.getVideoCategories()
                .compose(RxSchedulers.applySchedulersSingle());
    }

    public Completable setUserCategories(List<Category> categories) {
        // A Completable, so subscribers learn only whether saving the categories finished or
        // failed.
        return mMediaRepository.setUserCategories(categories)
                .compose(RxSchedulers.applySchedulersComletable());
    }

    public Single<List<Category>> getUserCategories() {
        return mMediaRepository.getUserCategories()
                .compose(RxSchedulers.applySchedulersSingle());
    }

    public Completable saveUserCategoriesFromLocal() {
        return mMediaRepository.saveUserCategoriesFromLocal()
                .compose(RxSchedulers.applySchedulersComletable());
    }

    /**
     * The category ids, offset and limit pass to the repository unchanged, and this layer checks
     * none of them, so a negative offset or limit reaches the repository as given.
     */
    public Single<List<VideoPreview>> getMostPopularVideos(String categoriesIds, int offset, int limit) {
        return mMediaRepository.getMostPopularVideos(categoriesIds, offset, limit)
                .compose(RxSchedulers.applySchedulersSingle());
    }

    public Single<Video> getVideoById(String videoId) {
        return mMediaRepository.getVideoById(videoId)
                .compose(RxSchedulers.applySchedulersSingle());
    }
}
