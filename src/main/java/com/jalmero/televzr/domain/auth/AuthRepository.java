/*
 * The contract for authenticating with a Google ID token, expressed as a Completable.
 */
package com.jalmero.televzr.domain.auth;

import io.reactivex.Completable;

public interface AuthRepository {
    Completable authWithGoogle(String idToken);
}
