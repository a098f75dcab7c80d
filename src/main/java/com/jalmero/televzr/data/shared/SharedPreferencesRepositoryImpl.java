/*
 * Wraps an injected SharedPreferences as one shared store, marked @Singleton, for the signed-in
 * user's profile, download and watch counters, tokens, device id, sign-in step, first-launch time
 * and free-form string, int and boolean values under caller-chosen keys. Some accessors return Rx
 * types and others act synchronously. Readers built with Single.just read the preferences when the
 * method is called, not when subscribed, while writers built with Completable.fromAction or
 * Maybe.create write only on subscription. Every write uses apply, so memory updates at once and
 * the disk write is queued.
 */
package com.jalmero.televzr.data.shared;

import android.content.SharedPreferences;

import com.jalmero.televzr.data.model.user.User;
import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SharedPreferencesRepositoryImpl implements SharedPreferencesRepository {

    /**
     * The five USER_* keys together form one stored user: saveUser writes all of them, the getters
     * read all of them, and a non-empty USER_ID marks a user as present.
     */
    private static final String USER_ID = "USER_ID";
    private static final String USER_PHOTO = "USER_PHOTO";
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_TOKEN = "USER_TOKEN";
    private static final String USER_EMAIL = "USER_EMAIL";
    /**
     * This key string is stored on disk as is; changing it would leave existing timestamps unread.
     */
    private static final String FIRST_LAUNCH_TIMESTAMP = "firstLaunchTimestamp";

    /**
     * SharedPreferences throws ClassCastException when a key is read as a different type than it
     * was written, so each key keeps one type: these counters are longs except the downloading
     * count, which is an int.
     */
    private static final String KEY_DOWNLOAD_FINISHED_COUNT = "KEY_DOWNLOAD_FINISHED_COUNT";
    private static final String KEY_DOWNLOADED_VIDEOS_COUNT = "KEY_DOWNLOADED_VIDEOS_COUNT";
    private static final String KEY_WATCHED_VIDEOS_COUNT = "KEY_WATCHED_VIDEOS_COUNT";
    private static final String KEY_DOWNLOADING_VIDEO_COUNT = "KEY_DOWNLOADING_VIDEO_COUNT";

    private static final String AUTH_TOKEN = "AUTH_TOKEN";
    /**
     * Backs the refresh-token accessors below; the string here is the key actually stored.
     */
    private static final String PUSH_TOKEN = "PUSH_TOKEN";

    private static final String DEVICE_ID = "DEVICE_ID";
    private static final String SIGN_IN_STEP = "SIGN_IN_STEP";

    private SharedPreferences mPrefs;

    @Inject
    SharedPreferencesRepositoryImpl(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    @Override
    public Maybe<User> saveUser(User user) {
        // A null user clears all five fields to empty strings and then errors, so a later getUser
        // also errors. Each field is committed through its own editor.
        return Maybe.create(e -> {
                    mPrefs.edit().putString(USER_ID, (user == null) ? "" : user.getId()).apply();
                    mPrefs.edit().putString(USER_PHOTO, (user == null) ? "" : user.getPicture())
                            .apply();
                    mPrefs.edit().putString(USER_NAME, (user == null) ? "" : user.getName())
                            .apply();
                    mPrefs.edit().putString(USER_TOKEN, (user == null) ? "" : user.getToken())
                            .apply();
                    mPrefs.edit().putString(USER_EMAIL, (user == null) ? "" : user.getEmail())
                            .apply();

                    if (user != null) {
                        e.onSuccess(user);
                        e.onComplete();
                    } else {
                        e.onError(new Exception());
                    }
                }
        );
    }

    @Override
    public Single<String> getId() {
        // Returns an empty string when no user has been saved or after saveUser(null).
        return Single.just(mPrefs.getString(USER_ID, ""));
    }

    @Override
    public Maybe<User> getUser() {
        // A user whose stored id is empty counts as absent, and this emits an error rather than
        // completing empty.
        return Maybe.create(e -> {
            if (!mPrefs.getString(USER_ID, "").isEmpty()) {
                User user = new User();
                user.setId(mPrefs.getString(USER_ID, ""));
                user.setName(mPrefs.getString(USER_NAME, ""));
                user.setPicture(mPrefs.getString(USER_PHOTO, ""));
                user.setToken(mPrefs.getString(USER_TOKEN, ""));
                user.setEmail(mPrefs.getString(USER_EMAIL, ""));

                e.onSuccess(user);
                e.onComplete();
            } else {
                e.onError(new Exception());
            }
        });
    }

    @Override
    public User getUserSync() {
        User user = null;
        if (!mPrefs.getString(USER_ID, "").isEmpty()) {
            user = new User();
            user.setId(mPrefs.getString(USER_ID, ""));
            user.setName(mPrefs.getString(USER_NAME, ""));
            user.setPicture(mPrefs.getString(USER_PHOTO, ""));
            user.setToken(mPrefs.getString(USER_TOKEN, ""));
            user.setEmail(mPrefs.getString(USER_EMAIL, ""));
        }
        return user;
    }

    @Override
    public Single<String> getActionByKey(String action) {
        // Missing keys read as an empty string; the key names are whatever the caller passes.
        return Single.just(mPrefs.getString(action, ""));
    }

    @Override
    public Completable setActionWithKey(String action, String actionValue) {
        return Completable.fromAction(() -> mPrefs.edit().putString(action, actionValue).apply());
    }

    @Override
    public Single<Integer> getIntActionByKey(String action) {
        return Single.just(mPrefs.getInt(action, 0));
    }

    @Override
    public Completable setIntActionWithKey(String action, int integerValue) {
        return Completable.fromAction(() -> mPrefs.edit().putInt(action, integerValue).apply());
    }

    @Override
    public Single<Boolean> getBooleanActionByKey(String action) {
        // A flag that was never set reads as true here; use the overload below when a missing key
        // should mean false.
        return Single.just(mPrefs.getBoolean(action, true));
    }

    @Override
    public Single<Boolean> getBooleanActionByKey(String action, boolean defaultAnswer) {
        return Single.just(mPrefs.getBoolean(action, defaultAnswer));
    }

    @Override
    public Completable setBooleanActionWithKey(String action, boolean booleanValue) {
        return Completable.fromAction(() -> mPrefs.edit().putBoolean(action, booleanValue).apply());
    }

    @Override
    public Completable saveFirstLaunchTimestamp(long timestamp) {
        return Completable
                .fromAction(() -> mPrefs.edit().putLong(FIRST_LAUNCH_TIMESTAMP, timestamp).apply());
    }

    @Override
    public Single<Long> getFirstLaunchTimestamp() {
        // -1 means no first-launch timestamp has been saved.
        return Single.just(mPrefs.getLong(FIRST_LAUNCH_TIMESTAMP, -1));
    }

    /**
     * Not part of the interface, so callers need the concrete type to reach this pair.
     */
    public void setDownloadingVideoCount(int downloadingVideoCount) {
        mPrefs.edit().putInt(KEY_DOWNLOADING_VIDEO_COUNT, downloadingVideoCount).apply();
    }

    public int getDownloadingVideoCount() {
        return mPrefs.getInt(KEY_DOWNLOADING_VIDEO_COUNT, 0);
    }

    @Override
    public long getWatchedVideosCount() {
        return mPrefs.getLong(KEY_WATCHED_VIDEOS_COUNT, 0);
    }

    @Override
    public void saveWatchedVideosCount(long count) {
        mPrefs.edit().putLong(KEY_WATCHED_VIDEOS_COUNT, count).apply();
    }

    @Override
    public long getDownloadedVideosCount() {
        return mPrefs.getLong(KEY_DOWNLOADED_VIDEOS_COUNT, 0);
    }

    @Override
    public void saveDownloadedVideosCount(long count) {
        mPrefs.edit().putLong(KEY_DOWNLOADED_VIDEOS_COUNT, count).apply();
    }

    @Override
    public long getDownloadFinishedCount() {
        return mPrefs.getLong(KEY_DOWNLOAD_FINISHED_COUNT, 0);
    }

    @Override
    public void saveDownloadFinishedCount(long count) {
        mPrefs.edit().putLong(KEY_DOWNLOAD_FINISHED_COUNT, count).apply();
    }

    @Override
    public String getAuthToken() {
        // Returns null when absent, unlike the empty-string defaults of the user fields.
        return mPrefs.getString(AUTH_TOKEN, null);
    }

    @Override
    public void saveAuthToken(String authToken) {
        mPrefs.edit().putString(AUTH_TOKEN, authToken).apply();
    }

    @Override
    public String getRefreshToken() {
        return mPrefs.getString(PUSH_TOKEN, null);
    }

    @Override
    public void saveRefreshToken(String refreshToken) {
        mPrefs.edit().putString(PUSH_TOKEN, refreshToken).apply();
    }

    @Override
    public String getDeviceId() {
        return mPrefs.getString(DEVICE_ID, null);
    }

    @Override
    public void saveDeviceId(String deviceId) {
        mPrefs.edit().putString(DEVICE_ID, deviceId).apply();
    }

    @Override
    public int getSignInStep() {
        // Returns 0 when no step has been saved yet.
        return mPrefs.getInt(SIGN_IN_STEP, 0);
    }

    @Override
    public void saveSignInStep(int step) {
        mPrefs.edit().putInt(SIGN_IN_STEP, step).apply();
    }
}
