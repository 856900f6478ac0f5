/*
 * Wraps a range-calendar layout (a LinearLayout root holding a confirm button, a CalendarView and
 * two TextViews) so callers reach those views through final fields instead of repeated lookups.
 * Both inflate overloads lead into bind. bind looks up each child by id under the root and either
 * builds the binding or throws, naming the first absent id. getRoot then hands back the root for
 * attaching or for setting as content.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.widget.calendar.CalendarView;

public final class LayoutRangeCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView tvFirstSelectDate;

  @NonNull
  public final TextView tvLastSelectDate;

  private LayoutRangeCalendarBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CalendarView calendarView, @NonNull TextView tvFirstSelectDate,
      @NonNull TextView tvLastSelectDate) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.calendarView = calendarView;
    this.tvFirstSelectDate = tvFirstSelectDate;
    this.tvLastSelectDate = tvLastSelectDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRangeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while forcing its attach flag to false lets the root take
   * layout params from parent without being added to it. The add happens afterwards, and only when
   * attachToParent is true, so parent must then be non-null or addView fails.
   */
  @NonNull
  public static LayoutRangeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_range_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRangeCalendarBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    // Views are checked in field order, so if both date TextViews are absent the exception names
    // the id of tv_first_select_date, because that one is checked first.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tv_first_select_date;
      TextView tvFirstSelectDate = rootView.findViewById(id);
      if (tvFirstSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_last_select_date;
      TextView tvLastSelectDate = rootView.findViewById(id);
      if (tvLastSelectDate == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type raises ClassCastException
      // here, even after every child was found.
      return new LayoutRangeCalendarBinding((LinearLayout) rootView, btnConfirm, calendarView,
          tvFirstSelectDate, tvLastSelectDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
