/*
 * Binds the activity_message_detail layout, exposing its LinearLayout root twice, as rootView and
 * as main, along with two RelativeLayouts and three TextViews. inflate builds the tree and calls
 * bind. bind casts the root first, then finds each child and throws on the first one absent. A
 * built instance has every field set.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the root itself rather than found by a lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout messageRlJoin;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvJoinNo;

  @NonNull
  public final TextView tvJoinYes;

  @NonNull
  public final TextView tvNoticeDetail;

  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull RelativeLayout messageRlJoin, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvJoinNo, @NonNull TextView tvJoinYes, @NonNull TextView tvNoticeDetail) {
    this.rootView = rootView;
    this.main = main;
    this.messageRlJoin = messageRlJoin;
    this.rlContent = rlContent;
    this.tvJoinNo = tvJoinNo;
    this.tvJoinYes = tvJoinYes;
    this.tvNoticeDetail = tvNoticeDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root. Attaching is done after, only
    // when requested, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws a
    // ClassCastException before any child is checked.
    LinearLayout main = (LinearLayout) rootView;
    int id;
    // Each lookup sets id first and breaks out on null. Only the first missing view is reported.
    missingId: {
      id = R.id.message_rl_join;
      RelativeLayout messageRlJoin = rootView.findViewById(id);
      if (messageRlJoin == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_join_no;
      TextView tvJoinNo = rootView.findViewById(id);
      if (tvJoinNo == null) {
        break missingId;
      }

      id = R.id.tv_join_yes;
      TextView tvJoinYes = rootView.findViewById(id);
      if (tvJoinYes == null) {
        break missingId;
      }

      id = R.id.tv_notice_detail;
      TextView tvNoticeDetail = rootView.findViewById(id);
      if (tvNoticeDetail == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. rootView and main are passed as the same
      // object.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, main, messageRlJoin,
          rlContent, tvJoinNo, tvJoinYes, tvNoticeDetail);
    }
    // The numeric id is turned into its resource name so the thrown message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
