/*
 * The user, keyed values and first launch time use Rx return types. getUserSync, the watched,
 * downloaded and finished counters, the tokens, the device id and the sign-in step are plain
 * synchronous getters and setters.
 */
package com.jalmero.televzr.domain.shared;

import com.jalmero.televzr.data.model.user.User;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Contract for the values kept in the app's shared preferences.
 */
public interface SharedPreferencesRepository {

    /**
     * A null user clears the stored one.
     */
    Maybe<User> saveUser(User user);

    Single<String> getId();

    Maybe<User> getUser();

    /**
     * Synchronous counterpart of getUser: it returns the user directly instead of through a Maybe.
     */
    User getUserSync();

    Single<String> getActionByKey(String action);

    Completable setActionWithKey(String action, String actionValue);

    Single<Integer> getIntActionByKey(String action);

    Completable setIntActionWithKey(String action, int integerValue);

    Single<Boolean> getBooleanActionByKey(String action);

    /**
     * defaultAnswer is passed to the implementation as the value to use for the key when nothing
     * is stored; the other overload takes no such argument.
     */
    Single<Boolean> getBooleanActionByKey(String action, boolean defaultAnswer);

    Completable setBooleanActionWithKey(String action, boolean booleanValue);

    Completable saveFirstLaunchTimestamp(long timestamp);

    Single<Long> getFirstLaunchTimestamp();

    /**
     * The counters are longs and are read and written as whole values; this contract has no
     * increment operation.
     */
    long getWatchedVideosCount();

    void saveWatchedVideosCount(long count);

    long getDownloadedVideosCount();

    void saveDownloadedVideosCount(long count);

    long getDownloadFinishedCount();

    void saveDownloadFinishedCount(long count);

    String getAuthToken();

    void saveAuthToken(String authToken);

    String getRefreshToken();

    void saveRefreshToken(String refreshToken);

    String getDeviceId();

    void saveDeviceId(String deviceId);

    int getSignInStep();

    void saveSignInStep(int step);
}
