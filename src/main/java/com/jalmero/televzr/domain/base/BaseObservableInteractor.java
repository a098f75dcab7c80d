/*
 * Subclasses provide createObservable, and both asObservable variants delegate to it. The
 * parameterless one forwards null, so implementations must cope with null input.
 */
package com.jalmero.televzr.domain.base;

import io.reactivex.Observable;

public abstract class BaseObservableInteractor<InputType, ReturnType> {

    public Observable<ReturnType> asObservable(InputType param) {
        return createObservable(param);
    }

    public Observable<ReturnType> asObservable() {
        return createObservable(null);
    }

    protected abstract Observable<ReturnType> createObservable(InputType inputType);


}
