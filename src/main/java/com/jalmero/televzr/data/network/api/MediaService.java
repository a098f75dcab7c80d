/*
 * Declares the media calls under api/v1: reading video categories with or without a user's uuid,
 * storing the user's categories and device id, paging through popular videos and fetching one
 * video. Each returns a Single of a Retrofit Response, so HTTP error statuses arrive as values to
 * check rather than as errors.
 */
package com.jalmero.televzr.data.network.api;

import com.jalmero.televzr.data.network.response.BaseResponse;
import com.jalmero.televzr.data.network.response.GetMostPopularVideosResponse;
import com.jalmero.televzr.data.network.response.GetVideoCategoriesResponse;
import com.jalmero.televzr.data.network.response.GetVideoCategoriesWithUserResponse;
import com.jalmero.televzr.data.network.response.GetVideoResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MediaService {
    @GET("api/v1/getVideoCategories")
    Single<Response<GetVideoCategoriesResponse>> getVideoCategories();

    @GET("api/v1/getVideoCategoriesWithUser")
    Single<Response<GetVideoCategoriesWithUserResponse>> getVideoCategoriesWithUser(
            @Query("uuid") String uuid
    );

    @FormUrlEncoded
    @POST("api/v1/setUserCategories")
    Single<Response<BaseResponse>> setUserCategories(
            @Field("categories") String category
    );

    /**
     * Response<Void> discards the body, so only the status and headers reach the caller.
     */
    @GET("api/v1/getUserCategories")
    Single<Response<Void>> getUserCategories();

    @FormUrlEncoded
    @POST("api/v1/setDeviceId")
    Single<Response<BaseResponse>> setDeviceId(
            @Field("access_token") String accessToken,
            @Field("uuid") String uuid
    );

    /**
     * Offset and limit select the page, and Retrofit URL-encodes these query values itself, so
     * category text can be passed unencoded.
     */
    @GET("api/v1/getMostPopularVideos")
    Single<Response<GetMostPopularVideosResponse>> getMostPopularVideos(
            @Query("uuid") String uuid,
            @Query("categories") String category,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @FormUrlEncoded
    @POST("api/v1/getVideo")
    Single<Response<GetVideoResponse>> getVideo(
            @Field("videoId") String videoId
    );
}
