/*
 * Common view operations: show or hide a loading indicator, and show a toast from text or a string
 * resource.
 */
package com.jalmero.televzr.presentation.base;

import android.support.annotation.StringRes;

public interface BaseView {

    void showLoadingProgress();

    void hideLoadingProgress();

    void showToastMessage(String message, @StringRes int stringId, boolean isLengthLong);
}
