/*
 * Subclasses supply createCompletable. The no-argument asCompletable passes null, so
 * implementations must tolerate a null parameter.
 */
package com.jalmero.televzr.domain.base;

import io.reactivex.Completable;

public abstract class BaseCompletableInteractor<Parameter> {

    public Completable asCompletable(Parameter param) {
        return createCompletable(param);
    }

    public Completable asCompletable() {
        return createCompletable(null);
    }

    protected abstract Completable createCompletable(Parameter param);
}
