package com.jalmero.televzr.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeUtil {

    private static final long[] UNIT_MILLIS = {
            TimeUnit.DAYS.toMillis(365),
            TimeUnit.DAYS.toMillis(30),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.SECONDS.toMillis(1)};
    private static final String[] UNIT_NAMES = {"year", "month", "day", "hour", "minute", "second"};

    private TimeUtil() {
    }

    /**
     * Duration label: 3 725 000 ms gives "1:02:05", 65 000 ms gives "01:05".
     */
    public static String timeHMS(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Prefix for a connection-log row: the local time of day of the epoch millis followed by a
     * space, e.g. "14:03:27.512 ".
     */
    public static String timeHMS_LOG(long epochMillis) {
        return new SimpleDateFormat("HH:mm:ss.SSS ", Locale.US).format(new Date(epochMillis));
    }

    /**
     * Parses a duration text, "hh:mm:ss", "mm:ss" or plain seconds, into milliseconds:
     * "1:02:05" gives 3 725 000. Text that is not such a duration gives 0.
     */
    public static long getTimeMillis(String text) {
        if (text == null) {
            return 0;
        }
        String[] parts = text.trim().split(":");
        if (parts.length > 3) {
            return 0;
        }
        long seconds = 0;
        try {
            for (String part : parts) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return TimeUnit.SECONDS.toMillis(seconds);
    }

    /**
     * The largest whole unit of a time span, e.g. 90 000 ms gives "1 minute" and 7 200 000 ms
     * gives "2 hours". Spans under a second give "".
     */
    public static String toRelative(long millis) {
        for (int i = 0; i < UNIT_MILLIS.length; i++) {
            long count = millis / UNIT_MILLIS[i];
            if (count > 0) {
                return count + " " + UNIT_NAMES[i] + (count != 1 ? "s" : "");
            }
        }
        return "";
    }

    /**
     * How long ago a device was synchronised, from toRelative: "1 minute ago", or "just now" for
     * an empty span.
     */
    public static String timeSynchronization(String relative) {
        return relative == null || relative.isEmpty() ? "just now" : relative + " ago";
    }
}
