package com.jalmero.televzr.utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the subscriptions of each owner (a presenter) together, so the owner can drop all of them
 * at once when its view detaches.
 */
public final class RxUtils {

    private static final Map<Object, CompositeDisposable> sDisposables = new HashMap<>();

    private RxUtils() {
    }

    public static synchronized void manage(Object owner, Disposable disposable) {
        CompositeDisposable composite = sDisposables.get(owner);
        if (composite == null) {
            composite = new CompositeDisposable();
            sDisposables.put(owner, composite);
        }
        composite.add(disposable);
    }

    /**
     * Disposes every subscription managed for the owner and forgets the owner.
     */
    public static synchronized void unsubscribe(Object owner) {
        CompositeDisposable composite = sDisposables.remove(owner);
        if (composite != null) {
            composite.dispose();
        }
    }
}
