/*
 * Maps the activity_zj_cert_sign layout, whose root is a RelativeLayout, to typed fields. The
 * fields are a button, a text view, two LinearLayouts and a nested binding for an included title
 * layout. inflate builds the view and calls bind. bind checks each id in order, throws at the
 * first one missing, wraps the title view in its own binding and then calls the private
 * constructor.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ActivityZjCertSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCertSign;

  @NonNull
  public final TextView certSignExpiredTv;

  @NonNull
  public final LinearLayout llCertSign;

  @NonNull
  public final LinearLayout llCertSignExpired;

  /**
   * Holds a binding object rather than a view, so callers reach the title's children as title plus
   * the nested field.
   */
  @NonNull
  public final FragmentTitleBinding title;

  private ActivityZjCertSignBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCertSign,
      @NonNull TextView certSignExpiredTv, @NonNull LinearLayout llCertSign,
      @NonNull LinearLayout llCertSignExpired, @NonNull FragmentTitleBinding title) {
    this.rootView = rootView;
    this.btnCertSign = btnCertSign;
    this.certSignExpiredTv = certSignExpiredTv;
    this.llCertSign = llCertSign;
    this.llCertSignExpired = llCertSignExpired;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZjCertSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZjCertSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so that attaching is decided by attachToParent, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_zj_cert_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZjCertSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each break leaves id equal to the id just looked up, and the error path after the block
      // relies on that.
      id = R.id.btn_cert_sign;
      Button btnCertSign = rootView.findViewById(id);
      if (btnCertSign == null) {
        break missingId;
      }

      id = R.id.cert_sign_expired_tv;
      TextView certSignExpiredTv = rootView.findViewById(id);
      if (certSignExpiredTv == null) {
        break missingId;
      }

      id = R.id.ll_cert_sign;
      LinearLayout llCertSign = rootView.findViewById(id);
      if (llCertSign == null) {
        break missingId;
      }

      id = R.id.ll_cert_sign_expired;
      LinearLayout llCertSignExpired = rootView.findViewById(id);
      if (llCertSignExpired == null) {
        break missingId;
      }

      id = R.id.title;
      // This is looked up as a plain View because only its presence is checked here. Its children
      // are resolved by FragmentTitleBinding.bind below.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs only after the title view was found, so it always receives a non-null
      // view.
      FragmentTitleBinding binding_title = FragmentTitleBinding.bind(title);

      // The RelativeLayout cast runs last, so a root of another type throws ClassCastException
      // only after every lookup has passed.
      return new ActivityZjCertSignBinding((RelativeLayout) rootView, btnCertSign,
          certSignExpiredTv, llCertSign, llCertSignExpired, binding_title);
    }
    // For example, if ll_cert_sign is absent, the block breaks at the third check and the message
    // names ll_cert_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
