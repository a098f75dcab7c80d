// Stand-in for TrueTime (com.instacart, not served here): NTP time. Nothing here syncs with a time server,
// so it stays uninitialised and callers fall back to the device clock.
package com.instacart.library.truetime;

import java.util.Date;

public class TrueTime {
    /** Set only by a successful time-server sync, which this stand-in never performs. */
    private static volatile boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    /** Throws when not initialised, as callers check isInitialized() first. */
    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("TrueTime was not initialized successfully yet");
        }
        return new Date();
    }
}
