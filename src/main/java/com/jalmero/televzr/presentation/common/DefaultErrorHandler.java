/*
 * Turns a Throwable into a call on an ErrorView. A DownloadingNoMemoryException passes its own
 * message with string id 0. Any other error passes an empty message with the something_went_wrong
 * string resource.
 */
package com.jalmero.televzr.presentation.common;

import android.support.annotation.Nullable;

import com.jalmero.televzr.R;
import com.jalmero.televzr.domain.log.AppendLogInteractor;

import javax.inject.Inject;

public class DefaultErrorHandler {

    private AppendLogInteractor appendLogInteractor;

    @Inject
    DefaultErrorHandler(AppendLogInteractor appendLogInteractor) {
        this.appendLogInteractor = appendLogInteractor;
    }

    public void handleError(Throwable throwable, @Nullable ErrorView view) {
        // A null view drops the error with no effect.
        if (view != null) {
            String message = "";
            int stringId = 0;
            if (throwable instanceof DownloadingNoMemoryException) {
                message = throwable.getMessage();
            } else {
                stringId = R.string.something_went_wrong;
            }
            view.error(message, stringId);
        }
    }

    private static void onHandleErrorComplete() throws Exception {
    }

    private static void onHandleErrorError(Throwable throwable) throws Exception {
    }
}
