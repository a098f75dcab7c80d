/*
 * Subclasses implement createSingle. The no-argument asSingle forwards null, so implementations
 * must tolerate a null input.
 */
package com.jalmero.televzr.domain.base;

import io.reactivex.Single;

public abstract class BaseSingleInteractor<InputType, ReturnType> {

    public Single<ReturnType> asSingle(InputType param) {
        return createSingle(param);
    }

    public Single<ReturnType> asSingle() {
        return createSingle(null);
    }

    protected abstract Single<ReturnType> createSingle(InputType inputType);
}
