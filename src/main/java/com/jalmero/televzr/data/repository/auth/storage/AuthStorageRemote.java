/*
 * Exchanges a Google ID token for the app's own token through ApiService, sending client
 * credentials along with it. Unsuccessful HTTP responses become errors through the transformer
 * inherited from BaseStorageRemote, and one instance is shared within its injection scope.
 */
package com.jalmero.televzr.data.repository.auth.storage;

import com.jalmero.televzr.data.model.apimodel.TokenResponse;
import com.jalmero.televzr.data.network.api.ApiService;
import com.jalmero.televzr.data.repository.base.BaseStorageRemote;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuthStorageRemote extends BaseStorageRemote {

    private final ApiService mAuthService;

    @Inject
    AuthStorageRemote(ApiService authService) {
        mAuthService = authService;
    }

    public Single<TokenResponse> getTokenByGoogleAuth(String googleIdToken) {
        return mAuthService.getTokenByGoogleAuth(
                "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET",
                googleIdToken
        )
                .compose(applyRetrofitExceptionSingle());
    }

}
