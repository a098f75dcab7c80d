package com.jalmero.televzr.data.network;

import retrofit2.HttpException;

/**
 * Error signal for a call that got a non-2xx answer. The HttpException, with the Response, is kept
 * as the cause.
 */
public class RetrofitException extends RuntimeException {

    private RetrofitException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The message names the status and the URL, e.g. "401 Unauthorized https://host/api/v1/x".
     */
    public static RetrofitException asRetrofitException(HttpException exception) {
        String url = exception.response() == null ? null
                : exception.response().raw().request().url().toString();
        return new RetrofitException(exception.code() + " " + exception.message() + " " + url, exception);
    }
}
