/*
 * Presenter contract: attachView binds a view of type V, and detachView unbinds it.
 */
package com.jalmero.televzr.presentation.base;

public interface BasePresenter<V> {
    void attachView(V view);

    void detachView();
}
