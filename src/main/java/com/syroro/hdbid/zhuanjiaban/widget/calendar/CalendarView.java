/*
 * Shows months as RecyclerView rows, each a vertical container holding a title view and a
 * MonthView. setMonthRange turns the selection into a first month and a month count, from which
 * onBindViewHolder computes each row's year and month. One CalendarSelectDay object is handed to
 * every MonthView and to the listener. MonthView taps come back to onDayClick, which changes that
 * object in place and rebinds every row.
 */
package com.syroro.hdbid.zhuanjiaban.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.databinding.ItemMonthViewBinding;
import com.syroro.hdbid.zhuanjiaban.databinding.LayoutMonthTitleBinding;
import com.syroro.hdbid.zhuanjiaban.widget.calendar.model.CalendarDay;
import com.syroro.hdbid.zhuanjiaban.widget.calendar.model.CalendarSelectDay;

import java.util.Calendar;

/**
 * Vertical list of months for picking a date range. It shows from the month before the first
 * selected day to two months after the last (around the current month when nothing is
 * selected). A tap starts a new range, or, after a first day, ends it at a later day; a day not
 * after the first starts the range again.
 */
public class CalendarView extends RecyclerView {

    public interface OnCalendarSelectDayListener<T> {
        void onCalendarSelectDay(CalendarSelectDay<T> selectDay);
    }

    /**
     * Every bound MonthView reads this object while drawing, so in-place changes show on the next
     * redraw; the listener receives this same live object.
     */
    private CalendarSelectDay<CalendarDay> mSelectDay = new CalendarSelectDay<>();
    private MonthTitleViewCallBack mTitleCallBack;
    private OnCalendarSelectDayListener<CalendarDay> mListener;
    /**
     * The first month shown, and how many.
     */
    private int mStartYear;
    private int mStartMonth;
    private int mMonthCount;

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        // With nothing selected yet this gives four months, from the one before the current month
        // through two after it.
        setMonthRange();
        setAdapter(new MonthAdapter());
    }

    public void setCalendarSelectDay(CalendarSelectDay<CalendarDay> selectDay) {
        mSelectDay = selectDay != null ? selectDay : new CalendarSelectDay<CalendarDay>();
        setMonthRange();
        getAdapter().notifyDataSetChanged();
        // Position 0 is the month before the first selected day, so position 1 is that day's
        // month, or the current month if nothing is selected.
        scrollToPosition(1);
    }

    public void setMonthTitleViewCallBack(MonthTitleViewCallBack callBack) {
        mTitleCallBack = callBack;
        // Rebinding replaces every row's title with one from the new callback.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnCalendarSelectDayListener(OnCalendarSelectDayListener<CalendarDay> listener) {
        mListener = listener;
    }

    private void setMonthRange() {
        Calendar now = Calendar.getInstance();
        CalendarDay first = mSelectDay.getFirstSelectDay();
        // With only a first day, the range ends at that day's month.
        CalendarDay last = mSelectDay.getLastSelectDay() != null ? mSelectDay.getLastSelectDay() : first;
        // Months are counted as year*12 + month. For a first day in month 0 of year Y and a last
        // in month 10, start becomes Y*12 - 1 (year Y-1, month 11) and end Y*12 + 12, giving 14
        // months.
        int startIndex = first != null ? first.getYear() * 12 + first.getMonth() : now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
        int endIndex = last != null ? last.getYear() * 12 + last.getMonth() : startIndex;
        startIndex -= 1;
        endIndex += 2;
        mStartYear = startIndex / 12;
        mStartMonth = startIndex % 12;
        mMonthCount = endIndex - startIndex + 1;
    }

    private void onDayClick(CalendarDay day) {
        CalendarDay first = mSelectDay.getFirstSelectDay();
        // The range starts over when nothing is chosen, when a range is already complete, or when
        // the tapped day is not after the first. With the 10th as first, tapping the 5th or the
        // 10th makes it the new first, while tapping the 15th ends the range there.
        if (first == null || mSelectDay.getLastSelectDay() != null || day.compareTo(first) <= 0) {
            mSelectDay.setFirstSelectDay(day);
            mSelectDay.setLastSelectDay(null);
        } else {
            mSelectDay.setLastSelectDay(day);
        }
        // The month range is recomputed only in setCalendarSelectDay, not here, so rows stay put
        // while the user taps.
        getAdapter().notifyDataSetChanged();
        if (mListener != null) {
            mListener.onCalendarSelectDay(mSelectDay);
        }
    }

    private class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {

        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout container = new LinearLayout(parent.getContext());
            container.setOrientation(LinearLayout.VERTICAL);
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The MonthView comes after the title, which is added at index 0 on bind.
            MonthView monthView = ItemMonthViewBinding.inflate(LayoutInflater.from(parent.getContext()), container, false).getRoot();
            container.addView(monthView);
            return new MonthHolder(container, monthView);
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            // For a start index of Y*12 + 11 and position 2, the index is Y*12 + 13, which is year
            // Y+1, month 1.
            int index = mStartYear * 12 + mStartMonth + position;
            int year = index / 12;
            int month = index % 12;
            Calendar calendar = Calendar.getInstance();
            // Clearing zeroes the time fields, so the callback receives midnight on day 1.
            calendar.clear();
            calendar.set(year, month, 1);

            View title;
            if (mTitleCallBack != null) {
                title = mTitleCallBack.getMonthTitleView(month, calendar.getTime());
            } else {
                LayoutMonthTitleBinding binding = LayoutMonthTitleBinding.inflate(LayoutInflater.from(getContext()), holder.container, false);
                // The month is zero-based, so 1 is added for display.
                binding.tvMonthTitle.setText(year + "年" + (month + 1) + "月");
                title = binding.getRoot();
            }
            // A recycled row still holds its old title at index 0, and removing it first keeps
            // exactly one title above the MonthView. A new row has only the MonthView, so nothing
            // is removed.
            if (holder.container.getChildCount() > 1) {
                holder.container.removeViewAt(0);
            }
            holder.container.addView(title, 0);

            holder.monthView.setMonth(year, month);
            holder.monthView.setSelectDay(mSelectDay);
            // The listener is replaced on every bind, so a recycled MonthView reports to this
            // view.
            holder.monthView.setOnDayClickListener(new MonthView.OnDayClickListener() {
                @Override
                public void onDayClick(CalendarDay day) {
                    CalendarView.this.onDayClick(day);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mMonthCount;
        }
    }

    private static class MonthHolder extends RecyclerView.ViewHolder {
        final LinearLayout container;
        final MonthView monthView;

        MonthHolder(LinearLayout container, MonthView monthView) {
            super(container);
            this.container = container;
            this.monthView = monthView;
        }
    }
}
