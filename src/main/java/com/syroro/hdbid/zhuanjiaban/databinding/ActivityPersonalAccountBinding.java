/*
 * Holds typed references to the views of the activity_personal_account layout, so callers reach
 * the button, the three text fields and the labels without repeated lookups. Both inflate methods
 * build the view tree from that layout and hand its root to bind. bind can also be called directly
 * on a tree inflated elsewhere. It finds each required child by id in a fixed order and returns
 * one holder whose fields cannot be reassigned. The first child that cannot be found stops the
 * search and raises a NullPointerException naming that resource.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ActivityPersonalAccountBinding implements ViewBinding {
  /**
   * Root of the bound tree; main refers to the same object, because bind sets both from the view
   * it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etBankName;

  /**
   * Not found by id: bind sets it to the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlBankWhere;

  @NonNull
  public final TextView tvBankTitle;

  @NonNull
  public final TextView tvBankUsername;

  @NonNull
  public final TextView tvBankWhere;

  private ActivityPersonalAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btCommit,
      @NonNull EditText etAccountNumber, @NonNull EditText etBankAccount,
      @NonNull EditText etBankName, @NonNull LinearLayout main,
      @NonNull RelativeLayout rlBankWhere, @NonNull TextView tvBankTitle,
      @NonNull TextView tvBankUsername, @NonNull TextView tvBankWhere) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.etAccountNumber = etAccountNumber;
    this.etBankAccount = etBankAccount;
    this.etBankName = etBankName;
    this.main = main;
    this.rlBankWhere = rlBankWhere;
    this.tvBankTitle = tvBankTitle;
    this.tvBankUsername = tvBankUsername;
    this.tvBankWhere = tvBankWhere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so parent only supplies
    // layout parameters and attaching happens in the next step. A true flag with a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_personal_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalAccountBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception below.
    int id;
    // Lookups run top to bottom and the block is left at the first null, so only the first missing
    // id is reported. For example, a layout lacking tv_bank_title passes the four earlier checks,
    // and the message names tv_bank_title even if later views are missing too.
    missingId: {
      id = R.id.bt_commit;
      Button btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.et_account_number;
      EditText etAccountNumber = rootView.findViewById(id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_bank_account;
      EditText etBankAccount = rootView.findViewById(id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, but only after the four lookups above have succeeded.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rl_bank_where;
      RelativeLayout rlBankWhere = rootView.findViewById(id);
      if (rlBankWhere == null) {
        break missingId;
      }

      id = R.id.tv_bank_title;
      TextView tvBankTitle = rootView.findViewById(id);
      if (tvBankTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_username;
      TextView tvBankUsername = rootView.findViewById(id);
      if (tvBankUsername == null) {
        break missingId;
      }

      id = R.id.tv_bank_where;
      TextView tvBankWhere = rootView.findViewById(id);
      if (tvBankWhere == null) {
        break missingId;
      }

      return new ActivityPersonalAccountBinding((LinearLayout) rootView, btCommit, etAccountNumber,
          etBankAccount, etBankName, main, rlBankWhere, tvBankTitle, tvBankUsername, tvBankWhere);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
