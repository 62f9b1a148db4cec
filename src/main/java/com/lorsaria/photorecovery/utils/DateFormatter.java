package com.lorsaria.photorecovery.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date texts: the dates shown on screen, and the standard form that version checks compare.
 */
public class DateFormatter {

    private static final String DISPLAY_PATTERN = "dd MMM yyyy";
    private static final String STANDARD_PATTERN = "yyyy-MM-dd";
    private static final String STORE_PATTERN = "MMMM d, yyyy";

    /**
     * Date shown to the user, e.g. "04 Mar 2026".
     */
    public static String format(long millis) {
        return new SimpleDateFormat(DISPLAY_PATTERN, Locale.getDefault()).format(millis);
    }

    /**
     * Turns a store page date such as "March 4, 2026" into the standard form "2026-03-04", or null
     * when it is not such a date.
     */
    public static String toStandardDate(String storeDate) {
        try {
            return formatDate(new SimpleDateFormat(STORE_PATTERN, Locale.ENGLISH).parse(storeDate.trim()).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Standard form of a time in milliseconds.
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat(STANDARD_PATTERN, Locale.ENGLISH).format(millis);
    }

    /**
     * Time in milliseconds of a date in the standard form.
     */
    public static long parseDate(String date) throws ParseException {
        return new SimpleDateFormat(STANDARD_PATTERN, Locale.ENGLISH).parse(date).getTime();
    }
}
