/*
 * Static factories of Completable, Single, Maybe and Observable transformers, applied with
 * compose, that subscribe upstream on Schedulers.io() and observe on the Android main thread.
 */
package com.jalmero.televzr.utils;

import io.reactivex.CompletableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers that run the upstream work on the io scheduler and deliver results on the main
 * thread.
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static CompletableTransformer applySchedulersComletable() {
        // subscribeOn moves subscription and upstream work to io wherever it sits, while observeOn
        // switches only what follows it, so operators a caller adds after compose run on the main
        // thread.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> applySchedulersSingle() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> MaybeTransformer<T, T> applySchedulersMaybe() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> applySchedulersObservable() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
