// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry here serves: a
// date/time picker with one wheel per shown field, kept inside the start/end range. It opens at
// the current time.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final int[] values = new int[FIELDS.length];
    private final int[] mins = new int[FIELDS.length];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : calendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : calendar(2100, 11, 31, 23, 59, 59);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = now.get(FIELDS[i]);
            if (i < options.type.length && options.type[i]) {
                final int column = i;
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    values[column] = mins[column] + newVal;
                    refresh();
                });
            }
        }
        refresh();
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c;
    }

    /**
     * Clamps each field, from year down, to what the range allows given the fields above it, and
     * refills the wheels.
     */
    private void refresh() {
        Calendar c = Calendar.getInstance();
        c.clear();
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : c.getActualMinimum(field);
            int max = atEnd ? end.get(field) : c.getActualMaximum(field);
            values[i] = Math.max(min, Math.min(max, values[i]));
            c.set(field, values[i]);
            atStart &= values[i] == start.get(field);
            atEnd &= values[i] == end.get(field);
            mins[i] = min;
            if (wheels[i] != null) {
                String[] labels = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    // Each row carries its unit in its own text here, unlike the library, whose
                    // wheels show the unit as a separate label beside the selected row.
                    labels[v - min] = (field == Calendar.MONTH ? v + 1 : v) + UNITS[i];
                }
                fill(wheels[i], labels, values[i] - min);
            }
        }
    }

    @Override
    protected void returnData(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            c.set(FIELDS[i], values[i]);
        }
        options.timeSelectListener.onTimeSelect(c.getTime(), v);
    }
}
