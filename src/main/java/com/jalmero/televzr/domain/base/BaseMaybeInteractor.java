/*
 * Subclasses implement createMaybe. The no-argument asMaybe passes null, so implementations must
 * accept a null parameter.
 */
package com.jalmero.televzr.domain.base;

import io.reactivex.Maybe;

public abstract class BaseMaybeInteractor<ParameterType, ResultType> {

    public Maybe<ResultType> asMaybe(ParameterType param) {
        return createMaybe(param);
    }

    public Maybe<ResultType> asMaybe() {
        return createMaybe(null);
    }

    protected abstract Maybe<ResultType> createMaybe(ParameterType parameter);
}
