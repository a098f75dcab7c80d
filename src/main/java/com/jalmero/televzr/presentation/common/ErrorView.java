/*
 * Receives an error either as literal message text or as a string resource id.
 */
package com.jalmero.televzr.presentation.common;

import android.support.annotation.StringRes;

public interface ErrorView {
    void error(String message, @StringRes int stringId);
}
