/*
 * IOException subtype whose message DefaultErrorHandler passes straight to the ErrorView in place
 * of a generic string.
 */
package com.jalmero.televzr.presentation.common;

import java.io.IOException;

public class DownloadingNoMemoryException extends IOException {
    public DownloadingNoMemoryException(String message) {
        super(message);
    }
}
