/*
 * Subclasses implement createFlowable. The parameterless asFlowable forwards null, so
 * implementations have to handle a null input.
 */
package com.jalmero.televzr.domain.base;

import io.reactivex.Flowable;

public abstract class BaseFlowableInteractor<InputType, ReturnType> {

    public Flowable<ReturnType> asFlowable(InputType param) {
        return createFlowable(param);
    }

    public Flowable<ReturnType> asFlowable() {
        return createFlowable(null);
    }

    protected abstract Flowable<ReturnType> createFlowable(InputType inputType);
}
