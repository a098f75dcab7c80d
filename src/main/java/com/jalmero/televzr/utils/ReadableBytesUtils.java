package com.jalmero.televzr.utils;

import java.util.Locale;

public final class ReadableBytesUtils {

    private ReadableBytesUtils() {
    }

    /**
     * Formats a byte count, e.g. 1536 gives "1.5 KiB" (si false, steps of 1024) or "1.5 kB" (si
     * true, steps of 1000). Counts below one step stay in bytes: "512 B".
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }
}
