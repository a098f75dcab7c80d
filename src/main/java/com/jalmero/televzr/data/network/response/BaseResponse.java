package com.jalmero.televzr.data.network.response;

/**
 * Gson body of media calls whose answer is not read. Only the HTTP status matters to callers.
 */
public class BaseResponse {
}
