package com.jalmero.televzr.data.network;

import com.jalmero.televzr.data.model.apimodel.TokenResponse;
import com.jalmero.televzr.data.network.api.ApiService;
import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers a 401 from the media server: the tokens are refreshed through ApiService.refreshToken
 * with the stored refresh token, saved, and the request is sent again with the new access token.
 * It gives up (returns null, so the 401 reaches the caller) when there is no refresh token, when
 * the refresh fails, or when the retried request is answered with 401 again.
 */
@Singleton
public class TokenAuthenticator implements Authenticator {

    private static final String GRANT_TYPE = "refresh_token";

    private final ApiService mApiService;
    private final SharedPreferencesRepository mStorage;

    @Inject
    TokenAuthenticator(ApiService apiService, SharedPreferencesRepository storage) {
        mApiService = apiService;
        mStorage = storage;
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) {
        if (response.priorResponse() != null) {
            return null;
        }
        String sentHeader = response.request().header(TokenInterceptor.HEADER);
        String token = mStorage.getAuthToken();
        // Another request refreshed while this one waited: retry with the token it saved.
        if (token != null && !(TokenInterceptor.BEARER + token).equals(sentHeader)) {
            return withToken(response.request(), token);
        }
        String refreshToken = mStorage.getRefreshToken();
        if (refreshToken == null) {
            return null;
        }
        TokenResponse tokens;
        try {
            tokens = mApiService.refreshToken(TokenInterceptor.BEARER + token, refreshToken, GRANT_TYPE)
                    .blockingGet();
        } catch (RuntimeException e) {
            return null;
        }
        if (tokens == null || tokens.getAccess_token() == null) {
            return null;
        }
        mStorage.saveAuthToken(tokens.getAccess_token());
        // A refresh answer may leave the refresh token out; the old one then stays valid.
        if (tokens.getRefresh_token() != null) {
            mStorage.saveRefreshToken(tokens.getRefresh_token());
        }
        return withToken(response.request(), tokens.getAccess_token());
    }

    private static Request withToken(Request request, String token) {
        return request.newBuilder().header(TokenInterceptor.HEADER, TokenInterceptor.BEARER + token).build();
    }
}
