/*
 * Declares the Retrofit calls for the authorization server: two ways to trade a credential for a
 * token response, a user lookup by access token, and a token refresh. Each is a cold Single, so no
 * request is sent until it is subscribed.
 */
package com.jalmero.televzr.data.network.api;

import com.jalmero.televzr.data.model.apimodel.TokenResponse;
import com.jalmero.televzr.data.model.user.UserResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Because encoded is set on every field, Retrofit sends these values without URL-encoding
     * them, so the caller must pass text that is already form-encoded.
     */
    @FormUrlEncoded
    @POST("token")
    Single<Response<TokenResponse>> getTokenByQuickCode(
            @Field(value = "grant_type", encoded = true) String grantType,
            @Field(value = "client_secret", encoded = true) String client_secret,
            @Field(value = "client_id", encoded = true) String client_id,
            @Field(value = "code", encoded = true) String code
    );

    @FormUrlEncoded
    @POST("google/direct")
    Single<Response<TokenResponse>> getTokenByGoogleAuth(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("google_id_token") String accessToken
    );

    @GET("v1/userinfo")
    Single<Response<UserResponse>> getUserByToken(@Query("access_token") String accessToken);

    /**
     * This call is not wrapped in Response, so a non-2xx status reaches subscribers as an error
     * instead of as a Response they can inspect.
     */
    @FormUrlEncoded
    @POST("token")
    Single<TokenResponse> refreshToken(
            @Header("Authorization") String authHeader,
            @Field("refresh_token") String refreshToken,
            @Field("grant_type") String grantType
    );
}
