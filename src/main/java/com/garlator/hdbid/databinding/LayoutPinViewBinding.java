/*
 * Wraps the views of the layout_pin_view resource in typed, non-null fields so callers reach them
 * without repeated lookups. Both inflate overloads inflate that layout and end in bind, and bind
 * can also be handed a root that was inflated elsewhere. bind resolves ten child views by id in a
 * fixed order and builds the binding through the private constructor only when all ten resolve;
 * otherwise it throws, naming the first id that is absent. After construction the instance holds
 * only references and does no further work.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

/**
 * Every public field is final and set once by bind, so the binding reflects the view tree at the
 * moment of binding; a child later swapped out of the tree is not picked up.
 */
public final class LayoutPinViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final TextView forgetTv;

  @NonNull
  public final GridView keyboardGv;

  /**
   * pass1Iv through pass6Iv are six separate fields rather than an array, so code that steps
   * through them has to name each one in turn.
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

  /**
   * Private so that a binding can come only from bind, which has already checked every argument
   * for null.
   */
  private LayoutPinViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIv,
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

  /**
   * With no parent the inflater cannot build layout params for the root, so size attributes on the
   * root element may be lost when the view is later added to a container.
   */
  @NonNull
  public static LayoutPinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent rather than the inflated layout, and bind needs the layout's own root; the parent is
    // still used to create the root's layout params.
    View root = inflater.inflate(R.layout.layout_pin_view, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPinViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException even when all ten ids are found.
      return new LayoutPinViewBinding((LinearLayout) rootView, cancelIv, forgetTv, keyboardGv,
          pass1Iv, pass2Iv, pass3Iv, pass4Iv, pass5Iv, pass6Iv, titleTv);
    }
    // Turns the numeric id into its full resource name, for example
    // com.garlator.hdbid:id/title_tv, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
