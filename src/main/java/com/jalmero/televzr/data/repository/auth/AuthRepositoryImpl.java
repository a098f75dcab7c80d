/*
 * Signs a user in with a Google token: the remote storage trades it for a token response, and the
 * access and refresh tokens in that response are then saved to shared preferences.
 */
package com.jalmero.televzr.data.repository.auth;

import com.jalmero.televzr.data.repository.auth.storage.AuthStorageRemote;
import com.jalmero.televzr.domain.auth.AuthRepository;
import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class AuthRepositoryImpl implements AuthRepository {

    private final AuthStorageRemote mAuthRemote;
    private SharedPreferencesRepository mSharedPreferences;

    @Inject
    AuthRepositoryImpl(AuthStorageRemote mAuthRemote,
                       SharedPreferencesRepository mSharedPreferences) {
        this.mAuthRemote = mAuthRemote;
        this.mSharedPreferences = mSharedPreferences;
    }

    @Override
    public Completable authWithGoogle(String googleToken) {
        return mAuthRemote.getTokenByGoogleAuth(googleToken).flatMapCompletable(
                tokenResponse -> Completable.fromAction(() -> {
                    mSharedPreferences.saveAuthToken(tokenResponse.getAccess_token());
                    mSharedPreferences.saveRefreshToken(tokenResponse.getRefresh_token());
                })
        );
    }
}
