package com.syroro.hdbid.zhuanjiaban.widget.calendar;

import android.view.View;

import java.util.Date;

/**
 * Supplies the title view shown above each month of a CalendarView.
 */
public interface MonthTitleViewCallBack {

    /**
     * @param month     the month, zero-based
     * @param monthDate the first day of that month
     */
    View getMonthTitleView(int month, Date monthDate);
}
