/*
 * No-op RxJava callbacks for subscriptions whose items, errors or completion are deliberately
 * ignored, as in updateTotalDownloading.
 */
package com.jalmero.televzr.utils;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class EmptyAction {

    public static final Consumer<Object> NEXT = next -> {};

    public static final Consumer<Throwable> ERROR = error -> {};

    public static final Action COMPLETE = () -> {};
}
