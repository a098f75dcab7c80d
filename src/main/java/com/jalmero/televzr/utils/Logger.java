/*
 * Static logging entry points that take a tag and a message, plus a Throwable for errors; every
 * body is empty, so calls produce no output.
 */
package com.jalmero.televzr.utils;

public final class Logger {

    private Logger() {
    }

    public static void logVerbose(String tag, String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logWarn(String tag, String message) {
    }

    public static void logError(String tag, String message, Throwable e) {
    }
}
