/*
 * Holds references to the views of R.layout.fragment_mine_zj: a user icon, several LinearLayout
 * rows and a group of TextViews. Both inflate overloads build the tree from the layout and pass it
 * to bind, which fetches each child by id in a fixed order and creates the holder only when none
 * is missing. The fields are final and point into the same tree that getRoot returns, so changes
 * made through a field show up under that root.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMineZjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMineUserIcon;

  /**
   * The LinearLayout fields are child containers looked up by id. They are separate from rootView,
   * which is the tree's own top element.
   */
  @NonNull
  public final LinearLayout llMineAbout;

  @NonNull
  public final LinearLayout llMineAccount;

  @NonNull
  public final LinearLayout llMineCert;

  @NonNull
  public final LinearLayout llMineCertRecord;

  @NonNull
  public final LinearLayout llMineInfo;

  @NonNull
  public final LinearLayout llMineLogout;

  @NonNull
  public final LinearLayout llMineSetting;

  @NonNull
  public final TextView tvMineAbout;

  @NonNull
  public final TextView tvMineAccount;

  @NonNull
  public final TextView tvMineAuth;

  @NonNull
  public final TextView tvMineCert;

  @NonNull
  public final TextView tvMineLogout;

  @NonNull
  public final TextView tvMineMobile;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvMineRecord;

  @NonNull
  public final TextView tvMineSetting;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvMineToAuth;

  /**
   * Takes the root plus one view per field, in field order. bind is the only caller and passes
   * them in this order, so adding a view means changing both this parameter list and the call in
   * bind.
   */
  private FragmentMineZjBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMineUserIcon,
      @NonNull LinearLayout llMineAbout, @NonNull LinearLayout llMineAccount,
      @NonNull LinearLayout llMineCert, @NonNull LinearLayout llMineCertRecord,
      @NonNull LinearLayout llMineInfo, @NonNull LinearLayout llMineLogout,
      @NonNull LinearLayout llMineSetting, @NonNull TextView tvMineAbout,
      @NonNull TextView tvMineAccount, @NonNull TextView tvMineAuth, @NonNull TextView tvMineCert,
      @NonNull TextView tvMineLogout, @NonNull TextView tvMineMobile, @NonNull TextView tvMineName,
      @NonNull TextView tvMineRecord, @NonNull TextView tvMineSetting,
      @NonNull TextView tvMineTitle, @NonNull TextView tvMineToAuth) {
    this.rootView = rootView;
    this.ivMineUserIcon = ivMineUserIcon;
    this.llMineAbout = llMineAbout;
    this.llMineAccount = llMineAccount;
    this.llMineCert = llMineCert;
    this.llMineCertRecord = llMineCertRecord;
    this.llMineInfo = llMineInfo;
    this.llMineLogout = llMineLogout;
    this.llMineSetting = llMineSetting;
    this.tvMineAbout = tvMineAbout;
    this.tvMineAccount = tvMineAccount;
    this.tvMineAuth = tvMineAuth;
    this.tvMineCert = tvMineCert;
    this.tvMineLogout = tvMineLogout;
    this.tvMineMobile = tvMineMobile;
    this.tvMineName = tvMineName;
    this.tvMineRecord = tvMineRecord;
    this.tvMineSetting = tvMineSetting;
    this.tvMineTitle = tvMineTitle;
    this.tvMineToAuth = tvMineToAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineZjBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root gets no layout params from a container and
    // is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineZjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, then addView runs separately, so the returned root is the layout's
    // own view and not the parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_mine_zj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineZjBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id that failed.
    int id;
    // Each lookup below breaks out of missingId at the first null, which skips the constructor and
    // falls through to the exception. For example, if ll_mine_cert is absent, id holds
    // R.id.ll_mine_cert and the message ends with that resource name, even if later views are
    // missing as well.
    missingId: {
      id = R.id.iv_mine_userIcon;
      ImageView ivMineUserIcon = rootView.findViewById(id);
      if (ivMineUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_mine_about;
      LinearLayout llMineAbout = rootView.findViewById(id);
      if (llMineAbout == null) {
        break missingId;
      }

      id = R.id.ll_mine_account;
      LinearLayout llMineAccount = rootView.findViewById(id);
      if (llMineAccount == null) {
        break missingId;
      }

      id = R.id.ll_mine_cert;
      LinearLayout llMineCert = rootView.findViewById(id);
      if (llMineCert == null) {
        break missingId;
      }

      id = R.id.ll_mine_cert_record;
      LinearLayout llMineCertRecord = rootView.findViewById(id);
      if (llMineCertRecord == null) {
        break missingId;
      }

      id = R.id.ll_mine_info;
      LinearLayout llMineInfo = rootView.findViewById(id);
      if (llMineInfo == null) {
        break missingId;
      }

      id = R.id.ll_mine_logout;
      LinearLayout llMineLogout = rootView.findViewById(id);
      if (llMineLogout == null) {
        break missingId;
      }

      id = R.id.ll_mine_setting;
      LinearLayout llMineSetting = rootView.findViewById(id);
      if (llMineSetting == null) {
        break missingId;
      }

      id = R.id.tv_mine_about;
      TextView tvMineAbout = rootView.findViewById(id);
      if (tvMineAbout == null) {
        break missingId;
      }

      id = R.id.tv_mine_account;
      TextView tvMineAccount = rootView.findViewById(id);
      if (tvMineAccount == null) {
        break missingId;
      }

      id = R.id.tv_mine_auth;
      TextView tvMineAuth = rootView.findViewById(id);
      if (tvMineAuth == null) {
        break missingId;
      }

      id = R.id.tv_mine_cert;
      TextView tvMineCert = rootView.findViewById(id);
      if (tvMineCert == null) {
        break missingId;
      }

      id = R.id.tv_mine_logout;
      TextView tvMineLogout = rootView.findViewById(id);
      if (tvMineLogout == null) {
        break missingId;
      }

      id = R.id.tv_mine_mobile;
      TextView tvMineMobile = rootView.findViewById(id);
      if (tvMineMobile == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      TextView tvMineName = rootView.findViewById(id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_mine_record;
      TextView tvMineRecord = rootView.findViewById(id);
      if (tvMineRecord == null) {
        break missingId;
      }

      id = R.id.tv_mine_setting;
      TextView tvMineSetting = rootView.findViewById(id);
      if (tvMineSetting == null) {
        break missingId;
      }

      id = R.id.tv_mine_title;
      TextView tvMineTitle = rootView.findViewById(id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_to_auth;
      TextView tvMineToAuth = rootView.findViewById(id);
      if (tvMineToAuth == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout, or ClassCastException is thrown
      // here after all lookups have succeeded.
      return new FragmentMineZjBinding((LinearLayout) rootView, ivMineUserIcon, llMineAbout,
          llMineAccount, llMineCert, llMineCertRecord, llMineInfo, llMineLogout, llMineSetting,
          tvMineAbout, tvMineAccount, tvMineAuth, tvMineCert, tvMineLogout, tvMineMobile, tvMineName,
          tvMineRecord, tvMineSetting, tvMineTitle, tvMineToAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws NullPointerException rather than returning null, so callers never
    // receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
