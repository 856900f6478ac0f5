/*
 * Binds the views of the layout_msg_auth_item layout to typed public fields, so callers can reach
 * them without their own findViewById calls. inflate builds the view tree and hands it to bind.
 * bind looks up each required child by ID in a fixed order and stops at the first one that is
 * missing; otherwise it passes all of them to the private constructor. After that the fields are
 * final and point at views inside the one tree that getRoot returns.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMsgAuthItemBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; bind also stores this same object in
   * orderInvoiceLl.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgAuthItemApplyReasonTv;

  @NonNull
  public final Button msgAuthItemAuthAgreeBtn;

  @NonNull
  public final Button msgAuthItemAuthRefuseBtn;

  @NonNull
  public final RelativeLayout msgAuthItemAuthRl;

  @NonNull
  public final TextView msgAuthItemAuthTipTv;

  @NonNull
  public final LinearLayout msgAuthItemRefuseLl;

  @NonNull
  public final TextView msgAuthItemRefuseReasonTv;

  @NonNull
  public final RelativeLayout msgAuthItemTipRl;

  @NonNull
  public final TextView msgAuthItemUnitNameTv;

  @NonNull
  public final TextView msgAuthItemUserNameTv;

  /**
   * bind sets this to the root view itself, not to a child found by ID, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout orderInvoiceLl;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private LayoutMsgAuthItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView msgAuthItemApplyReasonTv, @NonNull Button msgAuthItemAuthAgreeBtn,
      @NonNull Button msgAuthItemAuthRefuseBtn, @NonNull RelativeLayout msgAuthItemAuthRl,
      @NonNull TextView msgAuthItemAuthTipTv, @NonNull LinearLayout msgAuthItemRefuseLl,
      @NonNull TextView msgAuthItemRefuseReasonTv, @NonNull RelativeLayout msgAuthItemTipRl,
      @NonNull TextView msgAuthItemUnitNameTv, @NonNull TextView msgAuthItemUserNameTv,
      @NonNull LinearLayout orderInvoiceLl) {
    this.rootView = rootView;
    this.msgAuthItemApplyReasonTv = msgAuthItemApplyReasonTv;
    this.msgAuthItemAuthAgreeBtn = msgAuthItemAuthAgreeBtn;
    this.msgAuthItemAuthRefuseBtn = msgAuthItemAuthRefuseBtn;
    this.msgAuthItemAuthRl = msgAuthItemAuthRl;
    this.msgAuthItemAuthTipTv = msgAuthItemAuthTipTv;
    this.msgAuthItemRefuseLl = msgAuthItemRefuseLl;
    this.msgAuthItemRefuseReasonTv = msgAuthItemRefuseReasonTv;
    this.msgAuthItemTipRl = msgAuthItemTipRl;
    this.msgAuthItemUnitNameTv = msgAuthItemUnitNameTv;
    this.msgAuthItemUserNameTv = msgAuthItemUserNameTv;
    this.orderInvoiceLl = orderInvoiceLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutMsgAuthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the tree detached while still letting a non-null parent
   * supply layout params for the root; attaching is then done by hand with addView, so parent must
   * not be null when attachToParent is true.
   */
  @NonNull
  public static LayoutMsgAuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_msg_auth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the returned fields refer to the same views that were
    // attached.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout containing these IDs; a root of another type
   * fails with ClassCastException at the casts below rather than with the missing-view error.
   */
  @NonNull
  public static LayoutMsgAuthItemBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so a break leaves it naming the missing view. For
    // example, if the first four views are found but the tip text view is not, id is
    // msg_auth_item_auth_tip_tv and the exception names that resource.
    int id;
    missingId: {
      id = R.id.msg_auth_item_apply_reason_tv;
      TextView msgAuthItemApplyReasonTv = rootView.findViewById(id);
      if (msgAuthItemApplyReasonTv == null) {
        break missingId;
      }

      id = R.id.msg_auth_item_auth_agree_btn;
      Button msgAuthItemAuthAgreeBtn = rootView.findViewById(id);
      if (msgAuthItemAuthAgreeBtn == null) {
        break missingId;
      }

      id = R.id.msg_auth_item_auth_refuse_btn;
      Button msgAuthItemAuthRefuseBtn = rootView.findViewById(id);
      if (msgAuthItemAuthRefuseBtn == null) {
        break missingId;
      }

      id = R.id.msg_auth_item_auth_rl;
      RelativeLayout msgAuthItemAuthRl = rootView.findViewById(id);
      if (msgAuthItemAuthRl == null) {
        break missingId;
      }

      id = R.id.msg_auth_item_auth_tip_tv;
      TextView msgAuthItemAuthTipTv = rootView.findViewById(id);
      if (msgAuthItemAuthTipTv == null) {
        break missingId;
      }

      id = R.id.msg_auth_item_refuse_ll;
      LinearLayout msgAuthItemRefuseLl = rootView.findViewById(id);
      if (msgAuthItemRefuseLl == null) {
        break missingId;
      }

      id = R.id.msg_auth_item_refuse_reason_tv;
      TextView msgAuthItemRefuseReasonTv = rootView.findViewById(id);
      if (msgAuthItemRefuseReasonTv == null) {
        break missingId;
      }

      id = R.id.msg_auth_item_tip_rl;
      RelativeLayout msgAuthItemTipRl = rootView.findViewById(id);
      if (msgAuthItemTipRl == null) {
        break missingId;
      }

      id = R.id.msg_auth_item_unit_name_tv;
      TextView msgAuthItemUnitNameTv = rootView.findViewById(id);
      if (msgAuthItemUnitNameTv == null) {
        break missingId;
      }

      id = R.id.msg_auth_item_user_name_tv;
      TextView msgAuthItemUserNameTv = rootView.findViewById(id);
      if (msgAuthItemUserNameTv == null) {
        break missingId;
      }

      // No lookup happens here because the root is reused, so this field can never be the one
      // reported as missing.
      LinearLayout orderInvoiceLl = (LinearLayout) rootView;

      return new LayoutMsgAuthItemBinding((LinearLayout) rootView, msgAuthItemApplyReasonTv,
          msgAuthItemAuthAgreeBtn, msgAuthItemAuthRefuseBtn, msgAuthItemAuthRl,
          msgAuthItemAuthTipTv, msgAuthItemRefuseLl, msgAuthItemRefuseReasonTv, msgAuthItemTipRl,
          msgAuthItemUnitNameTv, msgAuthItemUserNameTv, orderInvoiceLl);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the error
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
