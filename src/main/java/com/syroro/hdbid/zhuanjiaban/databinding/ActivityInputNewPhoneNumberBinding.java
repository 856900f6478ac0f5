/*
 * Holds typed references to the views of the activity_input_new_phone_number layout: inflate
 * builds the tree, bind finds five child views by ID, and the constructor stores them with the
 * LinearLayout root in final fields read by callers. The first missing ID makes bind throw a
 * NullPointerException naming it.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityInputNewPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhoneNumber;

  private ActivityInputNewPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button btNext, @NonNull EditText etInputPhone, @NonNull EditText etVerifyCode,
      @NonNull LinearLayout main, @NonNull TextView tvGetCode, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etInputPhone = etInputPhone;
    this.etVerifyCode = etVerifyCode;
    this.main = main;
    this.tvGetCode = tvGetCode;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputNewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputNewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout root; a non-null parent is needed
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_new_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputNewPhoneNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bt_next;
      Button btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      // findViewById checks rootView and its descendants; a view with this ID that is not an
      // EditText throws ClassCastException at this assignment.
      EditText etInputPhone = rootView.findViewById(id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      // Taken from rootView without a lookup; the cast runs before the last two checks, so a root
      // of another type fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // rootView and main are the same object, passed twice.
      return new ActivityInputNewPhoneNumberBinding((LinearLayout) rootView, btNext, etInputPhone,
          etVerifyCode, main, tvGetCode, tvPhoneNumber);
    }
    // id holds the failed ID: with et_input_phone and tv_get_code both absent, lookups stop at
    // et_input_phone and only it is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
