package com.jalmero.televzr.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TelevzrDateUtils {

    /**
     * The 'Z' is a literal character, not a zone offset. Formatting and parsing use the default
     * time zone.
     */
    private static final SimpleDateFormat ADDED_AT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

    /**
     * Return file last modified date time.
     * <p>
     * Format: ‘yyyy-MM-dd’T’HH:mm:ss.SSS’Z’
     *
     * @param file - the file we received
     * @return - formatted string.
     */
    public synchronized static String getTimeFromFile(File file) {
        return ADDED_AT.format(new Date(file.lastModified()));
    }

    /**
     * Return current time.
     * <p>
     * Format: ‘yyyy-MM-dd’T’HH:mm:ss.SSS’Z’
     *
     * @return - current time
     */
    public synchronized static String getCurrentTime() {
        return ADDED_AT.format(System.currentTimeMillis());
    }

    /**
     * Converts a given date string into milliseconds, or 0 if it cannot be parsed
     *
     * @param date date string
     * @return long
     */
    public synchronized static long getTimeInMillis(String date) {
        // A null or unparseable string gives 0, so it compares as earlier than any valid date.
        try {
            return ADDED_AT.parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Checks if first date is after second date
     *
     * @param firstDate  first date
     * @param secondDate second date
     * @return boolean - true if first is after second, false other wise
     */
    public static boolean isPrevious(String firstDate, String secondDate) {
        long first = getTimeInMillis(firstDate);
        long second = getTimeInMillis(secondDate);
        return first > second;
    }
}
