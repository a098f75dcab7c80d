/*
 * Wraps MediaService calls for categories, popular videos, single videos and device registration.
 * Each call passes through the base transformer so that HTTP failures become errors. Read calls
 * then unwrap the response envelope to its result, while write calls discard the body and only
 * signal completion.
 */
package com.jalmero.televzr.data.repository.media.storage;

import com.jalmero.televzr.data.model.media.Category;
import com.jalmero.televzr.data.model.media.Video;
import com.jalmero.televzr.data.model.media.VideoPreview;
import com.jalmero.televzr.data.network.api.MediaService;
import com.jalmero.televzr.data.network.response.GetMostPopularVideosResponse;
import com.jalmero.televzr.data.network.response.GetVideoCategoriesResponse;
import com.jalmero.televzr.data.network.response.GetVideoCategoriesWithUserResponse;
import com.jalmero.televzr.data.repository.base.BaseStorageRemote;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaStorageRemote extends BaseStorageRemote {

    private final MediaService mMediaService;

    @Inject
    MediaStorageRemote(MediaService mediaService) {
        mMediaService = mediaService;
    }

    public Single<List<Category>> getVideoCategories() {
        return mMediaService.getVideoCategories()
                .compose(applyRetrofitExceptionSingle())
                .map(GetVideoCategoriesResponse::getResult);
    }

    /**
     * The ids string is the comma-joined list built by the repository. A successful response is
     * reduced to plain completion.
     */
    public Completable setUserCategories(String ids) {
        return mMediaService.setUserCategories(ids)
                .compose(applyRetrofitExceptionSingle())
                .flatMapCompletable(r -> Completable.complete());
    }

    /**
     * The result carries both the full category list and this device's chosen ids, which the
     * repository matches against each other.
     */
    public Single<GetVideoCategoriesWithUserResponse.Result> getUserCategories(String deviceId) {
        return mMediaService.getVideoCategoriesWithUser(deviceId)
                .compose(applyRetrofitExceptionSingle())
                .map(GetVideoCategoriesWithUserResponse::getResult);
    }

    public Single<List<VideoPreview>> getMostPopularVideos(String deviceId, String categoriesIds, int offset, int limit) {
        return mMediaService.getMostPopularVideos(deviceId, categoriesIds, offset, limit)
                .compose(applyRetrofitExceptionSingle())
                .map(GetMostPopularVideosResponse::getResult);
    }

    /**
     * The link sits beside the video in the response, so it is copied onto the video object before
     * the video alone is emitted.
     */
    public Single<Video> getVideoById(String videoId) {
        return mMediaService.getVideo(videoId)
                .compose(applyRetrofitExceptionSingle())
                .map(r -> {
                    r.getResult().getVideo().setLink(r.getResult().getLink());
                    return r.getResult().getVideo();
                });
    }

    /**
     * The access token goes to the service together with the device id, and only success or
     * failure reaches the caller.
     */
    public Completable setDeviceId(String accessToken, String deviceId) {
        return mMediaService.setDeviceId(accessToken, deviceId)
                .compose(applyRetrofitExceptionSingle())
                .flatMapCompletable(r -> Completable.complete());
    }

}
