/*
 * Passes a Google ID token to AuthRepository and applies the shared scheduler transformer from
 * RxSchedulers to the returned Completable, so subscribers get the configured threading.
 */
package com.jalmero.televzr.domain.auth;

import com.jalmero.televzr.utils.RxSchedulers;

import io.reactivex.Completable;

import javax.inject.Inject;

public class AuthInteractor {

    private final AuthRepository mAuthRepository;

    @Inject
    AuthInteractor(AuthRepository authRepository) {
        mAuthRepository = authRepository;
    }

    public Completable authWithGoogle(String idToken) {
        return mAuthRepository
                .authWithGoogle(idToken)
                .compose(RxSchedulers.applySchedulersComletable());
    }
}
