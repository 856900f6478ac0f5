/*
 * Wraps the item_month_view layout, whose root element is itself the MonthView, so no child lookup
 * takes place. bind only casts the given view, and both fields end up pointing at the same
 * MonthView.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.widget.calendar.MonthView;

import androidx.viewbinding.ViewBinding;

public final class ItemMonthViewBinding implements ViewBinding {

  @NonNull
  private final MonthView rootView;

  @NonNull
  public final MonthView itemMonthView;

  /**
   * Receives the same instance twice, once as the root for getRoot and once as the public
   * itemMonthView field.
   */
  private ItemMonthViewBinding(@NonNull MonthView rootView, @NonNull MonthView itemMonthView) {
    this.rootView = rootView;
    this.itemMonthView = itemMonthView;
  }

  @Override
  @NonNull
  public MonthView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_month_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthViewBinding bind(@NonNull View rootView) {
    // The only check bind makes is for a null view. There are no ids to verify, and any root that
    // is not a MonthView throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MonthView itemMonthView = (MonthView) rootView;
    return new ItemMonthViewBinding((MonthView) rootView, itemMonthView);
  }
}
