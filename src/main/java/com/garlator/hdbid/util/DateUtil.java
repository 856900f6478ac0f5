package com.garlator.hdbid.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing, formatting and day counts.
 */
public class DateUtil {

    protected static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static Date stringToDate(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Date addMinute(int minute, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minute);
        return calendar.getTime();
    }

    /**
     * Whole days from now until endDate ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"), counted down:
     * less than a full day left gives 0, a date in the past a negative number. An unreadable date
     * gives 0.
     */
    public static long getDays(String endDate) {
        Date end = parse(endDate);
        if (end == null) {
            return 0;
        }
        long diff = end.getTime() - System.currentTimeMillis();
        return diff < 0 ? (diff - DAY_MILLIS + 1) / DAY_MILLIS : diff / DAY_MILLIS;
    }

    /**
     * Reads a "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" date; null for text in any other form.
     */
    protected static Date parse(String date) {
        if (date == null) {
            return null;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return stringToDate(date, pattern);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
