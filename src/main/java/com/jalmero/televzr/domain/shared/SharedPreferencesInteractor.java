/*
 * Exposes part of SharedPreferencesRepository to the presentation layer, forwarding every call
 * unchanged. Keyed values, the first launch time, the id and the user come back as the
 * repository's Single, Maybe or Completable for the caller to subscribe to. Token saves and the
 * sign-in step are plain synchronous calls. The counters, token getters, device id and getUserSync
 * are not offered here.
 */
package com.jalmero.televzr.domain.shared;

import com.jalmero.televzr.data.model.user.User;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import javax.inject.Inject;

public class SharedPreferencesInteractor {

    private final SharedPreferencesRepository mSharedPreferencesRepository;

    @Inject
    SharedPreferencesInteractor(SharedPreferencesRepository sharedPreferencesRepository) {
        mSharedPreferencesRepository = sharedPreferencesRepository;
    }

    /**
     * Returns the repository's Single for the key as is; what an absent key yields is decided by
     * the repository.
     */
    public Single<String> getActionByKey(String action) {
        return mSharedPreferencesRepository.getActionByKey(action);
    }

    public Completable setActionWithKey(String action, String actionValue) {
        return mSharedPreferencesRepository.setActionWithKey(action, actionValue);
    }

    public Single<Integer> getIntActionByKey(String action) {
        return mSharedPreferencesRepository.getIntActionByKey(action);
    }

    public Completable setIntActionWithKey(String action, int integerValue) {
        return mSharedPreferencesRepository.setIntActionWithKey(action, integerValue);
    }

    public Single<Boolean> getBooleanActionByKey(String action) {
        return mSharedPreferencesRepository.getBooleanActionByKey(action);
    }

    /**
     * The second argument is passed through as the fallback answer; the one-argument overload
     * leaves that choice to the repository.
     */
    public Single<Boolean> getBooleanActionByKey(String action, boolean defaultAnswer) {
        return mSharedPreferencesRepository.getBooleanActionByKey(action, defaultAnswer);
    }

    /**
     * The repository calls this setBooleanActionWithKey.
     */
    public Completable setBooleanActionByKey(String action, boolean booleanValue) {
        return mSharedPreferencesRepository.setBooleanActionWithKey(action, booleanValue);
    }

    /**
     * The long is stored as given, with no unit conversion here; getFirstLaunchTimestamp reads it
     * back through the same repository.
     */
    public Completable saveFirstLaunchTimestamp(long timestamp) {
        return mSharedPreferencesRepository.saveFirstLaunchTimestamp(timestamp);
    }

    public Single<Long> getFirstLaunchTimestamp() {
        return mSharedPreferencesRepository.getFirstLaunchTimestamp();
    }

    public Single<String> getId() {
        return mSharedPreferencesRepository.getId();
    }

    public Maybe<User> getUser() {
        return mSharedPreferencesRepository.getUser();
    }

    /**
     * A null user logs out.
     */
    public Maybe<User> saveUser(User user) {
        return mSharedPreferencesRepository.saveUser(user);
    }

    /**
     * Returns nothing, so the caller gets no signal of whether the write succeeded.
     */
    public void saveAuthToken(String authToken) {
        mSharedPreferencesRepository.saveAuthToken(authToken);
    }

    public void saveRefreshToken(String refreshToken) {
        mSharedPreferencesRepository.saveRefreshToken(refreshToken);
    }

    /**
     * The step is an int passed through untouched in both directions, so the meaning and range of
     * step values lie with the callers and the repository.
     */
    public int getSignInStep() {
        return mSharedPreferencesRepository.getSignInStep();
    }

    /**
     * The repository calls this saveSignInStep.
     */
    public void saveSignInState(int step) {
        mSharedPreferencesRepository.saveSignInStep(step);
    }
}
