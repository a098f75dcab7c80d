/*
 * Gives remote storages two RxJava transformers that unwrap Retrofit responses into their bodies,
 * one for Single streams and one for Observable streams. Subclasses apply one with compose right
 * after the service call.
 */
package com.jalmero.televzr.data.repository.base;

import com.jalmero.televzr.data.network.RetrofitException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BaseStorageRemote {

    protected <T> SingleTransformer<Response<T>, T> applyRetrofitExceptionSingle() {
        return single -> single.flatMap(response -> {
            // A response whose status is not 2xx becomes an error that RetrofitException builds
            // from an HttpException, so subscribers get a failure instead of an error body. Any
            // other response emits its body.
            if ((response != null) && !response.isSuccessful()) {
                return Single.error(RetrofitException.asRetrofitException(new HttpException(response)));
            } else {
                return Single.just(response.body());
            }
        });
    }

    protected <T> ObservableTransformer<Response<T>, T> applyRetrofitExceptionObservable() {
        return single -> single.flatMap(response -> {
            if ((response != null) && !response.isSuccessful()) {
                return Observable.error(RetrofitException.asRetrofitException(new HttpException(response)));
            } else {
                return Observable.just(response.body());
            }
        });
    }

}
