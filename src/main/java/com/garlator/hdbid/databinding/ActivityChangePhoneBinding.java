/*
 * Ties the seven child views of the activity_change_phone layout, under a RelativeLayout root, to
 * typed fields. inflate builds the layout and passes its root to bind, which fetches each ID in a
 * fixed order and builds the binding only if all seven are present. The fields include two
 * EditText inputs, two buttons and the views shown around the old number. Every field is final and
 * set once, so the binding stays tied to one view tree.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityChangePhoneBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changePhoneBtn;

  /**
   * An EditText, unlike the TextView newCodeTv, so its getText returns what the user has typed.
   */
  @NonNull
  public final EditText newCodeEt;

  @NonNull
  public final TextView newCodeTv;

  @NonNull
  public final Button newPhoneCodeBtn;

  @NonNull
  public final EditText newPhoneEt;

  @NonNull
  public final LinearLayout oldPhoneLl;

  @NonNull
  public final TextView oldPhoneTv;

  /**
   * Private, so callers get a binding only through bind, after every view has been found.
   */
  private ActivityChangePhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull Button changePhoneBtn, @NonNull EditText newCodeEt, @NonNull TextView newCodeTv,
      @NonNull Button newPhoneCodeBtn, @NonNull EditText newPhoneEt, @NonNull LinearLayout oldPhoneLl,
      @NonNull TextView oldPhoneTv) {
    this.rootView = rootView;
    this.changePhoneBtn = changePhoneBtn;
    this.newCodeEt = newCodeEt;
    this.newCodeTv = newCodeTv;
    this.newPhoneCodeBtn = newPhoneCodeBtn;
    this.newPhoneEt = newPhoneEt;
    this.oldPhoneLl = oldPhoneLl;
    this.oldPhoneTv = oldPhoneTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so the parent only supplies layout parameters; when
    // attachToParent is true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // The lookups stop at the first null, and id then holds that view's ID, so only the earliest
    // missing view is reported.
    missingId: {
      id = R.id.change_phone_btn;
      Button changePhoneBtn = rootView.findViewById(id);
      if (changePhoneBtn == null) {
        break missingId;
      }

      id = R.id.new_code_et;
      EditText newCodeEt = rootView.findViewById(id);
      if (newCodeEt == null) {
        break missingId;
      }

      id = R.id.new_code_tv;
      TextView newCodeTv = rootView.findViewById(id);
      if (newCodeTv == null) {
        break missingId;
      }

      id = R.id.new_phone_code_btn;
      Button newPhoneCodeBtn = rootView.findViewById(id);
      if (newPhoneCodeBtn == null) {
        break missingId;
      }

      id = R.id.new_phone_et;
      EditText newPhoneEt = rootView.findViewById(id);
      if (newPhoneEt == null) {
        break missingId;
      }

      // The casts of findViewById results depend on the declared types matching the layout's tags,
      // here a LinearLayout.
      id = R.id.old_phone_ll;
      LinearLayout oldPhoneLl = rootView.findViewById(id);
      if (oldPhoneLl == null) {
        break missingId;
      }

      id = R.id.old_phone_tv;
      TextView oldPhoneTv = rootView.findViewById(id);
      if (oldPhoneTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityChangePhoneBinding((RelativeLayout) rootView, changePhoneBtn, newCodeEt,
          newCodeTv, newPhoneCodeBtn, newPhoneEt, oldPhoneLl, oldPhoneTv);
    }
    // Turns the failed id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
