/*
 * Ties the fifteen child views of the activity_cert_detail layout to typed fields, under a
 * LinearLayout root. inflate builds the layout and passes its root to bind, and bind can also be
 * given a tree that was built elsewhere. bind fetches each ID in a fixed order and stops at the
 * first one not found, so a binding exists only when the whole set is present. The fields are
 * final and set once in the private constructor, so each binding stays tied to the one view tree
 * it came from.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCertDetailBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView certDetailEndTv;

  @NonNull
  public final TextView certDetailIssuerTv;

  /**
   * Unlike the root, this LinearLayout is a child found by its own ID, so it is a separate object
   * from getRoot.
   */
  @NonNull
  public final LinearLayout certDetailLl;

  @NonNull
  public final TextView certDetailSnTv;

  @NonNull
  public final TextView certDetailStartTv;

  @NonNull
  public final TextView certDetailStatusTv;

  @NonNull
  public final TextView certDetailSubjectTv;

  /**
   * The tip shows up as three views, an image, a text and their RelativeLayout container, each
   * found by its own ID, so callers can change any of them on its own.
   */
  @NonNull
  public final ImageView certDetailTipIv;

  @NonNull
  public final RelativeLayout certDetailTipRl;

  @NonNull
  public final TextView certDetailTipTv;

  @NonNull
  public final LinearLayout certForgotLl;

  @NonNull
  public final LinearLayout certModifyLl;

  @NonNull
  public final LinearLayout certOperatorLl;

  @NonNull
  public final LinearLayout certUpdateLl;

  @NonNull
  public final LinearLayout certVerifyLl;

  /**
   * Private, so a binding can only come from bind, after every lookup has returned non-null.
   */
  private ActivityCertDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView certDetailEndTv, @NonNull TextView certDetailIssuerTv,
      @NonNull LinearLayout certDetailLl, @NonNull TextView certDetailSnTv,
      @NonNull TextView certDetailStartTv, @NonNull TextView certDetailStatusTv,
      @NonNull TextView certDetailSubjectTv, @NonNull ImageView certDetailTipIv,
      @NonNull RelativeLayout certDetailTipRl, @NonNull TextView certDetailTipTv,
      @NonNull LinearLayout certForgotLl, @NonNull LinearLayout certModifyLl,
      @NonNull LinearLayout certOperatorLl, @NonNull LinearLayout certUpdateLl,
      @NonNull LinearLayout certVerifyLl) {
    this.rootView = rootView;
    this.certDetailEndTv = certDetailEndTv;
    this.certDetailIssuerTv = certDetailIssuerTv;
    this.certDetailLl = certDetailLl;
    this.certDetailSnTv = certDetailSnTv;
    this.certDetailStartTv = certDetailStartTv;
    this.certDetailStatusTv = certDetailStatusTv;
    this.certDetailSubjectTv = certDetailSubjectTv;
    this.certDetailTipIv = certDetailTipIv;
    this.certDetailTipRl = certDetailTipRl;
    this.certDetailTipTv = certDetailTipTv;
    this.certForgotLl = certForgotLl;
    this.certModifyLl = certModifyLl;
    this.certOperatorLl = certOperatorLl;
    this.certUpdateLl = certUpdateLl;
    this.certVerifyLl = certVerifyLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, cast to LinearLayout, which is what an activity passes to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityCertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root's layout parameters are not resolved against a container and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the caller asks, so the parent only supplies layout
    // parameters; attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // The block can only end in two ways: by returning a finished binding, or by a break that
    // leaves id holding the first missing view's ID.
    missingId: {
      id = R.id.cert_detail_end_tv;
      TextView certDetailEndTv = rootView.findViewById(id);
      if (certDetailEndTv == null) {
        break missingId;
      }

      id = R.id.cert_detail_issuer_tv;
      TextView certDetailIssuerTv = rootView.findViewById(id);
      if (certDetailIssuerTv == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so a matching view nested inside
      // another container still counts as found.
      id = R.id.cert_detail_ll;
      LinearLayout certDetailLl = rootView.findViewById(id);
      if (certDetailLl == null) {
        break missingId;
      }

      id = R.id.cert_detail_sn_tv;
      TextView certDetailSnTv = rootView.findViewById(id);
      if (certDetailSnTv == null) {
        break missingId;
      }

      id = R.id.cert_detail_start_tv;
      TextView certDetailStartTv = rootView.findViewById(id);
      if (certDetailStartTv == null) {
        break missingId;
      }

      id = R.id.cert_detail_status_tv;
      TextView certDetailStatusTv = rootView.findViewById(id);
      if (certDetailStatusTv == null) {
        break missingId;
      }

      id = R.id.cert_detail_subject_tv;
      TextView certDetailSubjectTv = rootView.findViewById(id);
      if (certDetailSubjectTv == null) {
        break missingId;
      }

      id = R.id.cert_detail_tip_iv;
      ImageView certDetailTipIv = rootView.findViewById(id);
      if (certDetailTipIv == null) {
        break missingId;
      }

      // The RelativeLayout type here has to match the tag in the layout, because the assignment
      // casts the result of findViewById.
      id = R.id.cert_detail_tip_rl;
      RelativeLayout certDetailTipRl = rootView.findViewById(id);
      if (certDetailTipRl == null) {
        break missingId;
      }

      id = R.id.cert_detail_tip_tv;
      TextView certDetailTipTv = rootView.findViewById(id);
      if (certDetailTipTv == null) {
        break missingId;
      }

      id = R.id.cert_forgot_ll;
      LinearLayout certForgotLl = rootView.findViewById(id);
      if (certForgotLl == null) {
        break missingId;
      }

      id = R.id.cert_modify_ll;
      LinearLayout certModifyLl = rootView.findViewById(id);
      if (certModifyLl == null) {
        break missingId;
      }

      id = R.id.cert_operator_ll;
      LinearLayout certOperatorLl = rootView.findViewById(id);
      if (certOperatorLl == null) {
        break missingId;
      }

      id = R.id.cert_update_ll;
      LinearLayout certUpdateLl = rootView.findViewById(id);
      if (certUpdateLl == null) {
        break missingId;
      }

      // This is the last lookup; if only this view is absent, all fourteen earlier lookups have
      // already run.
      id = R.id.cert_verify_ll;
      LinearLayout certVerifyLl = rootView.findViewById(id);
      if (certVerifyLl == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a LinearLayout, even
      // after every child has been found.
      return new ActivityCertDetailBinding((LinearLayout) rootView, certDetailEndTv, certDetailIssuerTv,
          certDetailLl, certDetailSnTv, certDetailStartTv, certDetailStatusTv, certDetailSubjectTv,
          certDetailTipIv, certDetailTipRl, certDetailTipTv, certForgotLl, certModifyLl,
          certOperatorLl, certUpdateLl, certVerifyLl);
    }
    // Reached only by a break, so id always holds a real layout ID and getResourceName can resolve
    // it to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
