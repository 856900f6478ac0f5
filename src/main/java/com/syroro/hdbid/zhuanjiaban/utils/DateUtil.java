package com.syroro.hdbid.zhuanjiaban.utils;

import java.text.ParseException;
import java.util.Date;

/**
 * The expert screens' DateUtil: everything is com.garlator.hdbid.util.DateUtil's, except that
 * these callers parse without handling ParseException, so here stringToDate returns null for text
 * that does not match the pattern instead of throwing.
 */
public class DateUtil extends com.garlator.hdbid.util.DateUtil {

    public static Date stringToDate(String date, String pattern) {
        try {
            return com.garlator.hdbid.util.DateUtil.stringToDate(date, pattern);
        } catch (ParseException e) {
            return null;
        }
    }
}
