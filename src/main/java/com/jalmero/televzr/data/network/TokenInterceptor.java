package com.jalmero.televzr.data.network;

import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored auth token as "Authorization: Bearer <token>" to every request. The token is
 * read per request, so a token saved after a refresh is used at once. With no token saved the
 * request goes out unchanged.
 */
public class TokenInterceptor implements Interceptor {

    static final String HEADER = "Authorization";
    static final String BEARER = "Bearer ";

    private final SharedPreferencesRepository mStorage;

    public TokenInterceptor(SharedPreferencesRepository storage) {
        mStorage = storage;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = mStorage.getAuthToken();
        if (token != null) {
            request = request.newBuilder().header(HEADER, BEARER + token).build();
        }
        return chain.proceed(request);
    }
}
