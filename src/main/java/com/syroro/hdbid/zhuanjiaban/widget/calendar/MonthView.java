/*
 * setMonth derives the leading blank cells and the number of days, which rows, onMeasure, onDraw
 * and dayAt all rely on. onDraw paints the week-day header, then for each day a range band, an end
 * circle and the number, reading first and last days from the CalendarSelectDay given to
 * setSelectDay. Touches are consumed from ACTION_DOWN so that ACTION_UP arrives, where dayAt maps
 * the point to a day for the listener.
 */
package com.syroro.hdbid.zhuanjiaban.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syroro.hdbid.zhuanjiaban.widget.calendar.model.CalendarDay;
import com.syroro.hdbid.zhuanjiaban.widget.calendar.model.CalendarSelectDay;

import java.util.Calendar;

/**
 * Draws one month as a week-day header and a 7-column grid of days, marking a selected range:
 * its first and last day as filled circles, the days between on a light band. A tap on a day is
 * reported to the OnDayClickListener.
 */
public class MonthView extends View {

    public interface OnDayClickListener {
        void onDayClick(CalendarDay day);
    }

    /**
     * The week starts on Sunday, matching mOffset being counted from Calendar.SUNDAY.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_WEEK = 0xFF999999;
    private static final int COLOR_SELECT = 0xFF3D7EFF;
    private static final int COLOR_RANGE = 0xFFE3EDFF;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHeaderHeight;
    private final float mRowHeight;

    private int mYear;
    private int mMonth;
    /**
     * Empty cells before day 1 (0 when the month starts on a Sunday).
     */
    private int mOffset;
    private int mDaysInMonth;
    private CalendarSelectDay<CalendarDay> mSelectDay;
    private OnDayClickListener mListener;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The header is 32dp and rows are 44dp. Text is 14sp through scaledDensity, so it follows
        // the font-size setting.
        mHeaderHeight = 32 * density;
        mRowHeight = 44 * density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        Calendar now = Calendar.getInstance();
        // The view defaults to the current month, so it can measure and draw before setMonth is
        // called.
        setMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
    }

    /**
     * @param month zero-based
     */
    public void setMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        mYear = year;
        mMonth = month;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the offset is 0 to 6; a month
        // starting on Wednesday gets 3.
        mOffset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // This is 28 to 31, including leap-year Februaries.
        mDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The row count, and so the height, can change with the month.
        requestLayout();
        invalidate();
    }

    public void setSelectDay(CalendarSelectDay<CalendarDay> selectDay) {
        mSelectDay = selectDay;
        invalidate();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        mListener = listener;
    }

    private int rows() {
        // This rounds the used cells up to whole weeks: offset 6 with 31 days gives 43/7 = 6 rows,
        // and offset 0 with 28 days gives 34/7 = 4.
        return (mOffset + mDaysInMonth + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (mHeaderHeight + rows() * mRowHeight);
        // The width always takes the size from the parent's spec; only the height is resolved
        // against the content.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative and descent positive, so this shift puts the text's vertical centre
        // on the given y.
        float textOffset = -(fm.ascent + fm.descent) / 2;

        mTextPaint.setColor(COLOR_WEEK);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_DAYS[i], cellWidth * (i + 0.5f), mHeaderHeight / 2 + textOffset, mTextPaint);
        }

        CalendarDay first = mSelectDay != null ? mSelectDay.getFirstSelectDay() : null;
        CalendarDay last = mSelectDay != null ? mSelectDay.getLastSelectDay() : null;
        // The radius is half the smaller cell side, minus 2px so neighbouring circles do not
        // touch.
        float radius = Math.min(cellWidth, mRowHeight) / 2 - 2;
        for (int d = 1; d <= mDaysInMonth; d++) {
            // Cells count from the top-left across rows of seven. With offset 3, day 1 is cell 3
            // (row 0, column 3) and day 5 is cell 7 (row 1, column 0).
            int cell = mOffset + d - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = mHeaderHeight + mRowHeight * (cell / 7 + 0.5f);
            CalendarDay day = new CalendarDay(mYear, mMonth, d);
            boolean isEnd = (first != null && day.compareTo(first) == 0) || (last != null && day.compareTo(last) == 0);
            // The band covers only days strictly between the ends and spans the full cell width,
            // so neighbouring bands join. It is drawn before the number, so the text lies on top.
            boolean inRange = first != null && last != null && day.compareTo(first) > 0 && day.compareTo(last) < 0;
            if (inRange) {
                mFillPaint.setColor(COLOR_RANGE);
                canvas.drawRect(cx - cellWidth / 2, cy - radius, cx + cellWidth / 2, cy + radius, mFillPaint);
            }
            if (isEnd) {
                mFillPaint.setColor(COLOR_SELECT);
                canvas.drawCircle(cx, cy, radius, mFillPaint);
            }
            // Ends get white text on the filled circle.
            mTextPaint.setColor(isEnd ? 0xFFFFFFFF : COLOR_TEXT);
            canvas.drawText(String.valueOf(d), cx, cy + textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Without consuming ACTION_DOWN the view would not receive the matching ACTION_UP.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // This runs the standard click handling for the tap before the day is looked up.
            performClick();
            CalendarDay day = dayAt(event.getX(), event.getY());
            if (day != null && mListener != null) {
                mListener.onDayClick(day);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private CalendarDay dayAt(float x, float y) {
        // Taps on the header return no day, as does any tap before layout gives the view a width.
        if (y < mHeaderHeight || getWidth() == 0) {
            return null;
        }
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - mHeaderHeight) / mRowHeight);
        // The column is clamped because x equal to the width gives 7. With offset 3, row 1 column
        // 2 gives 7 + 2 - 3 + 1 = 7 (day 7), while row 0 column 1 gives -1, a leading blank, so
        // null. Rows below the last week give values past the month's end and also return null.
        int d = row * 7 + Math.min(column, 6) - mOffset + 1;
        return d >= 1 && d <= mDaysInMonth ? new CalendarDay(mYear, mMonth, d) : null;
    }
}
