/*
 * Fetches content, settings and raw bodies from a full or relative URL that each caller passes
 * through @Url, so no path is fixed in these declarations.
 */
package com.jalmero.televzr.data.network.api;

import com.jalmero.televzr.data.model.content.ContentResponse;
import com.jalmero.televzr.data.model.settings.TelevzrSettings;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ContentService {

    @GET
    Single<ContentResponse> getContent(@Url String url);

    @GET
    Single<ResponseBody> sendBranch(@Url String url);

    @GET
    Single<TelevzrSettings> getSettings(@Url String url);

    @GET
    Single<Response<Void>> sendEmail( @Url String url);
}
