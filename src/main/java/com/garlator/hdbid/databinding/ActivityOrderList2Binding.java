/*
 * Wraps the activity_order_list2 layout so callers reach its views through final fields instead of
 * repeated lookups. Both inflate overloads build the view tree and then hand it to bind. bind
 * finds three RadioButtons, a RadioGroup and a ViewPager2 by id and passes them to the private
 * constructor. A binding therefore exists only if every one of those ids was found under the root;
 * otherwise bind throws before any object is built.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityOrderList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbOrderDone;

  @NonNull
  public final RadioButton rbOrderInvoice;

  @NonNull
  public final RadioButton rbOrderTodo;

  @NonNull
  public final RadioGroup rgOrder;

  @NonNull
  public final ViewPager2 vp;

  private ActivityOrderList2Binding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbOrderDone, @NonNull RadioButton rbOrderInvoice,
      @NonNull RadioButton rbOrderTodo, @NonNull RadioGroup rgOrder, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.rbOrderDone = rbOrderDone;
    this.rbOrderInvoice = rbOrderInvoice;
    this.rbOrderTodo = rbOrderTodo;
    this.rgOrder = rgOrder;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderList2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and is left detached, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // done by hand below, so the inflater returns the layout root rather than the parent.
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_order_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderList2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path, skipping the
    // return. Because id is reassigned before every lookup, it always holds the id that failed.
    // For example, if rb_orderDone is found but rb_orderInvoice is not, the exception names
    // rb_orderInvoice, and the later ids are never checked.
    missingId: {
      id = R.id.rb_orderDone;
      RadioButton rbOrderDone = rootView.findViewById(id);
      if (rbOrderDone == null) {
        break missingId;
      }

      id = R.id.rb_orderInvoice;
      RadioButton rbOrderInvoice = rootView.findViewById(id);
      if (rbOrderInvoice == null) {
        break missingId;
      }

      id = R.id.rb_orderTodo;
      RadioButton rbOrderTodo = rootView.findViewById(id);
      if (rbOrderTodo == null) {
        break missingId;
      }

      id = R.id.rg_order;
      RadioGroup rgOrder = rootView.findViewById(id);
      if (rgOrder == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityOrderList2Binding((LinearLayout) rootView, rbOrderDone, rbOrderInvoice,
          rbOrderTodo, rgOrder, vp);
    }
    // getResourceName turns the numeric id back into its full package:type/name string so the
    // exception message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
