package com.syroro.hdbid.zhuanjiaban.widget.calendar.model;

/**
 * A selected range: first and last day, either of which may be null (nothing, or only a first
 * day, chosen yet).
 */
public class CalendarSelectDay<T> {

    private T firstSelectDay;
    private T lastSelectDay;

    public T getFirstSelectDay() {
        return firstSelectDay;
    }

    public void setFirstSelectDay(T firstSelectDay) {
        this.firstSelectDay = firstSelectDay;
    }

    public T getLastSelectDay() {
        return lastSelectDay;
    }

    public void setLastSelectDay(T lastSelectDay) {
        this.lastSelectDay = lastSelectDay;
    }
}
