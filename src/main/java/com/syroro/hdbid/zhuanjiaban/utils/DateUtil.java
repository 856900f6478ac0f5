package com.syroro.hdbid.zhuanjiaban.utils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * The expert screens' DateUtil: com.garlator.hdbid.util.DateUtil's, with day spans and date
 * re-formatting; these callers parse without handling ParseException, so here stringToDate
 * returns null for text that does not match the pattern instead of throwing.
 */
public class DateUtil extends com.garlator.hdbid.util.DateUtil {

    public static Date stringToDate(String date, String pattern) {
        try {
            return com.garlator.hdbid.util.DateUtil.stringToDate(date, pattern);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Calendar days from startDate to endDate counting both ends: the same day gives 1.
     */
    public static long getDays(Date startDate, Date endDate) {
        // Rounding absorbs a daylight-saving hour between the two dates.
        return Math.round((startOfDay(endDate) - startOfDay(startDate)) / (double) DAY_MILLIS) + 1;
    }

    /**
     * Re-formats a "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" date string with pattern; text in any
     * other form is returned unchanged, null as "".
     */
    public static String formatDateString(String date, String pattern) {
        if (date == null) {
            return "";
        }
        Date parsed = parse(date);
        return parsed == null ? date : dateToString(parsed, pattern);
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
