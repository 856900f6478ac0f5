/*
 * Binds layout_pin_zj_view: a LinearLayout root holding ImageView cancelIv, TextViews forgetTv and
 * titleTv, GridView keyboardGv and six ImageViews, pass1Iv to pass6Iv. bind resolves all ten
 * children by id in declaration order and throws on the first absent one, so a returned binding
 * always has the grid and all six pass image views. The inflate overloads only build the tree,
 * optionally attach it, and defer to bind.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutPinZjViewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final TextView forgetTv;

  /**
   * The binding sets no adapter on this GridView, so its items depend on what the caller supplies.
   */
  @NonNull
  public final GridView keyboardGv;

  /**
   * pass1Iv through pass6Iv are separate fields, one per ImageView id, with no array, so code that
   * walks them in order must name each field.
   */
  @NonNull
  public final ImageView pass1Iv;

  @NonNull
  public final ImageView pass2Iv;

  @NonNull
  public final ImageView pass3Iv;

  @NonNull
  public final ImageView pass4Iv;

  @NonNull
  public final ImageView pass5Iv;

  @NonNull
  public final ImageView pass6Iv;

  @NonNull
  public final TextView titleTv;

  private LayoutPinZjViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIv,
      @NonNull TextView forgetTv, @NonNull GridView keyboardGv, @NonNull ImageView pass1Iv,
      @NonNull ImageView pass2Iv, @NonNull ImageView pass3Iv, @NonNull ImageView pass4Iv,
      @NonNull ImageView pass5Iv, @NonNull ImageView pass6Iv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.forgetTv = forgetTv;
    this.keyboardGv = keyboardGv;
    this.pass1Iv = pass1Iv;
    this.pass2Iv = pass2Iv;
    this.pass3Iv = pass3Iv;
    this.pass4Iv = pass4Iv;
    this.pass5Iv = pass5Iv;
    this.pass6Iv = pass6Iv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinZjViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinZjViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind casts to LinearLayout; attaching
    // is done separately by addView.
    View root = inflater.inflate(R.layout.layout_pin_zj_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinZjViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelIv = rootView.findViewById(id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.forget_tv;
      TextView forgetTv = rootView.findViewById(id);
      if (forgetTv == null) {
        break missingId;
      }

      id = R.id.keyboard_gv;
      GridView keyboardGv = rootView.findViewById(id);
      if (keyboardGv == null) {
        break missingId;
      }

      // The six pass image lookups run in order from pass1 to pass6, so if several are absent the
      // exception names the lowest-numbered one.
      id = R.id.pass1_iv;
      ImageView pass1Iv = rootView.findViewById(id);
      if (pass1Iv == null) {
        break missingId;
      }

      id = R.id.pass2_iv;
      ImageView pass2Iv = rootView.findViewById(id);
      if (pass2Iv == null) {
        break missingId;
      }

      id = R.id.pass3_iv;
      ImageView pass3Iv = rootView.findViewById(id);
      if (pass3Iv == null) {
        break missingId;
      }

      id = R.id.pass4_iv;
      ImageView pass4Iv = rootView.findViewById(id);
      if (pass4Iv == null) {
        break missingId;
      }

      id = R.id.pass5_iv;
      ImageView pass5Iv = rootView.findViewById(id);
      if (pass5Iv == null) {
        break missingId;
      }

      id = R.id.pass6_iv;
      ImageView pass6Iv = rootView.findViewById(id);
      if (pass6Iv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups found a view; the constructor stores each reference
      // unchanged.
      return new LayoutPinZjViewBinding((LinearLayout) rootView, cancelIv, forgetTv, keyboardGv,
          pass1Iv, pass2Iv, pass3Iv, pass4Iv, pass5Iv, pass6Iv, titleTv);
    }
    // id holds the failed lookup. For example, if every view up to keyboard_gv exists but pass1_iv
    // does not, the message names pass1_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
