/*
 * Maps the activity_zj_cert_detail layout to twelve typed fields: five LinearLayout rows and seven
 * TextViews. inflate builds the layout and calls bind, and bind looks up each child by id in a
 * fixed order, then hands them all to the private constructor. The first id that findViewById
 * cannot resolve ends the lookup and produces an exception naming that id, so an instance only
 * exists when all twelve views were found. The root must be a LinearLayout, which is checked by a
 * cast only at construction time.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ActivityZjCertDetailBinding implements ViewBinding {
  /**
   * Unlike the twelve public fields, the root is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five LinearLayout fields are plain containers found by id. Anything a caller attaches to
   * them, such as listeners or visibility, is set outside this class.
   */
  @NonNull
  public final LinearLayout llCertChange;

  @NonNull
  public final LinearLayout llCertDetailExpired;

  @NonNull
  public final LinearLayout llCertRevoke;

  @NonNull
  public final LinearLayout llCertUpdate;

  @NonNull
  public final LinearLayout llCertVerify;

  @NonNull
  public final TextView tvCertDetailExpired;

  @NonNull
  public final TextView tvCertEnd;

  @NonNull
  public final TextView tvCertOwner;

  @NonNull
  public final TextView tvCertSn;

  @NonNull
  public final TextView tvCertStart;

  @NonNull
  public final TextView tvCertStates;

  @NonNull
  public final TextView tvCertSubject;

  /**
   * The parameters are in the same order as the lookups in bind and the field declarations, so a
   * new view must be added consistently at all three places.
   */
  private ActivityZjCertDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCertChange, @NonNull LinearLayout llCertDetailExpired,
      @NonNull LinearLayout llCertRevoke, @NonNull LinearLayout llCertUpdate,
      @NonNull LinearLayout llCertVerify, @NonNull TextView tvCertDetailExpired,
      @NonNull TextView tvCertEnd, @NonNull TextView tvCertOwner, @NonNull TextView tvCertSn,
      @NonNull TextView tvCertStart, @NonNull TextView tvCertStates,
      @NonNull TextView tvCertSubject) {
    this.rootView = rootView;
    this.llCertChange = llCertChange;
    this.llCertDetailExpired = llCertDetailExpired;
    this.llCertRevoke = llCertRevoke;
    this.llCertUpdate = llCertUpdate;
    this.llCertVerify = llCertVerify;
    this.tvCertDetailExpired = tvCertDetailExpired;
    this.tvCertEnd = tvCertEnd;
    this.tvCertOwner = tvCertOwner;
    this.tvCertSn = tvCertSn;
    this.tvCertStart = tvCertStart;
    this.tvCertStates = tvCertStates;
    this.tvCertSubject = tvCertSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZjCertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that uses no parent and no attaching, so the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZjCertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only for layout params during inflation, and attaching
    // happens separately below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_zj_cert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZjCertDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a check breaks out, id identifies that view.
    // The checks run in declaration order, so only the first missing view is ever reported.
    missingId: {
      id = R.id.ll_cert_change;
      LinearLayout llCertChange = rootView.findViewById(id);
      if (llCertChange == null) {
        break missingId;
      }

      id = R.id.ll_cert_detail_expired;
      LinearLayout llCertDetailExpired = rootView.findViewById(id);
      if (llCertDetailExpired == null) {
        break missingId;
      }

      id = R.id.ll_cert_revoke;
      LinearLayout llCertRevoke = rootView.findViewById(id);
      if (llCertRevoke == null) {
        break missingId;
      }

      id = R.id.ll_cert_update;
      LinearLayout llCertUpdate = rootView.findViewById(id);
      if (llCertUpdate == null) {
        break missingId;
      }

      id = R.id.ll_cert_verify;
      LinearLayout llCertVerify = rootView.findViewById(id);
      if (llCertVerify == null) {
        break missingId;
      }

      id = R.id.tv_cert_detail_expired;
      TextView tvCertDetailExpired = rootView.findViewById(id);
      if (tvCertDetailExpired == null) {
        break missingId;
      }

      id = R.id.tv_cert_end;
      TextView tvCertEnd = rootView.findViewById(id);
      if (tvCertEnd == null) {
        break missingId;
      }

      id = R.id.tv_cert_owner;
      TextView tvCertOwner = rootView.findViewById(id);
      if (tvCertOwner == null) {
        break missingId;
      }

      id = R.id.tv_cert_sn;
      TextView tvCertSn = rootView.findViewById(id);
      if (tvCertSn == null) {
        break missingId;
      }

      id = R.id.tv_cert_start;
      TextView tvCertStart = rootView.findViewById(id);
      if (tvCertStart == null) {
        break missingId;
      }

      id = R.id.tv_cert_states;
      TextView tvCertStates = rootView.findViewById(id);
      if (tvCertStates == null) {
        break missingId;
      }

      // This is the last of the twelve lookups, and passing it is the only way to reach the return
      // below.
      id = R.id.tv_cert_subject;
      TextView tvCertSubject = rootView.findViewById(id);
      if (tvCertSubject == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups succeed. A root of another type passes every
      // id check and then throws ClassCastException.
      return new ActivityZjCertDetailBinding((LinearLayout) rootView, llCertChange,
          llCertDetailExpired, llCertRevoke, llCertUpdate, llCertVerify, tvCertDetailExpired,
          tvCertEnd, tvCertOwner, tvCertSn, tvCertStart, tvCertStates, tvCertSubject);
    }
    // For example, if tv_cert_sn is missing, the eight earlier lookups succeed, the ninth breaks,
    // and getResourceName turns R.id.tv_cert_sn into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
