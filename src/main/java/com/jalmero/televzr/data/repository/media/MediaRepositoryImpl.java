/*
 * Serves video categories, popular videos and single videos by combining a Realm-backed local
 * category store, the remote media API, and preferences that supply the stored user, the device id
 * and the auth token. Whether a user is stored decides the path. With a user, chosen categories
 * are synced with the server and cached locally. Without one, the choice lives only in the local
 * store. Catalogue and video lookups pass straight through to the remote storage.
 */
package com.jalmero.televzr.data.repository.media;

import com.jalmero.televzr.data.model.media.Category;
import com.jalmero.televzr.data.model.media.Video;
import com.jalmero.televzr.data.model.media.VideoPreview;
import com.jalmero.televzr.data.model.user.User;
import com.jalmero.televzr.data.network.response.GetVideoCategoriesWithUserResponse;
import com.jalmero.televzr.data.repository.media.storage.MediaStorageLocal;
import com.jalmero.televzr.data.repository.media.storage.MediaStorageRemote;
import com.jalmero.televzr.domain.media.MediaRepository;
import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MediaRepositoryImpl implements MediaRepository {

    private final MediaStorageLocal mMediaStorageLocal;
    private final MediaStorageRemote mMediaStorageRemote;
    private final SharedPreferencesRepository mPreferencesRepository;

    @Inject
    MediaRepositoryImpl(MediaStorageLocal mediaStorageLocal, MediaStorageRemote mediaStorageRemote, SharedPreferencesRepository preferencesRepository) {
        mMediaStorageLocal = mediaStorageLocal;
        mMediaStorageRemote = mediaStorageRemote;
        mPreferencesRepository = preferencesRepository;
    }

    @Override
    public Single<List<Category>> getVideoCategories() {
        return mMediaStorageRemote.getVideoCategories();
    }

    @Override
    public Completable setUserCategories(List<Category> categories) {
        // The user is read when this method is called, not when the returned Completable is
        // subscribed, so the branch is fixed at call time.
        User user = mPreferencesRepository.getUserSync();
        if (user != null) {
            // Joins category ids with commas: ids 3, 7 and 12 give "3,7,12", and an empty list
            // gives an empty string. After the server accepts the ids, getUserCategories runs, and
            // it fetches from the server only if the local table is empty.
            return Single.fromCallable(() -> {
                StringBuilder sb = new StringBuilder();
                for (Category category : categories) {
                    sb.append(category.getId()).append(",");
                }
                // drop the trailing comma
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }).flatMapCompletable(ids -> mMediaStorageRemote.setUserCategories(ids).andThen(getUserCategories().ignoreElement()));
        } else {
            // Without a user the categories are only written locally, replacing whatever was
            // stored before.
            return mMediaStorageLocal.saveCategories(categories).ignoreElement();
        }
    }

    @Override
    public Single<List<Category>> getUserCategories() {
        User user = mPreferencesRepository.getUserSync();

        if (user != null) {
            // The local table acts as a cache. It is read first, and only an empty table triggers
            // a server fetch, whose filtered result is saved and then emitted.
            return mMediaStorageLocal.getCategories().flatMap(categories -> {
                if (categories.isEmpty()) {
                    return mMediaStorageRemote.getUserCategories(mPreferencesRepository.getDeviceId())
                            .flatMap(result -> mMediaStorageLocal.saveCategories(chosenCategories(result)));
                } else {
                    return Single.just(categories);
                }
            });
        } else {
            return mMediaStorageLocal.getCategories();
        }
    }

    @Override
    public Completable saveUserCategoriesFromLocal() {
        // If the server holds no ids for this device, the local categories are sent through
        // setUserCategories. Otherwise the server's choice overwrites the local table.
        return mMediaStorageRemote.getUserCategories(mPreferencesRepository.getDeviceId()).flatMapCompletable(result -> {
            if (result.getUserCategoryIds().isEmpty()) {
                return mMediaStorageLocal.getCategories().flatMapCompletable(localCategories ->
                        setUserCategories(localCategories)
                );
            }

            // Like getUserCategories, this replaces the local table with the server's categories,
            // keeping only those whose id is in the user's id list.
            return mMediaStorageLocal.saveCategories(chosenCategories(result)).ignoreElement();
        });
    }

    /**
     * The server's categories whose id is in the user's id list.
     */
    private static List<Category> chosenCategories(GetVideoCategoriesWithUserResponse.Result result) {
        // Keeps the server's order. For example, categories 1, 2 and 3 with user ids [3, 1] give
        // [1, 3].
        List<Category> categoriesToSave = new ArrayList<>();
        for (Category category : result.getCategories()) {
            if (result.getUserCategoryIds().contains(category.getId())) {
                categoriesToSave.add(category);
            }
        }
        return categoriesToSave;
    }

    @Override
    public Single<List<VideoPreview>> getMostPopularVideos(String categoriesIds, int offset, int limit) {
        return mMediaStorageRemote.getMostPopularVideos(mPreferencesRepository.getDeviceId(), categoriesIds, offset, limit);
    }

    @Override
    public Single<Video> getVideoById(String videoId) {
        return mMediaStorageRemote.getVideoById(videoId);
    }

    @Override
    public Completable setDeviceId(String deviceId) {
        // The stored auth token is sent together with the device id.
        return mMediaStorageRemote.setDeviceId(mPreferencesRepository.getAuthToken(), deviceId);
    }

}
