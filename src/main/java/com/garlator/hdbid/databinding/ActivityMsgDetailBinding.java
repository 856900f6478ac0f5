/*
 * Binds the activity_msg_detail layout. Either inflate overload creates the view tree and hands it
 * to bind. bind finds seven child views by id and stores them in final fields that an activity
 * reads. bind is the only caller of the private constructor, so every instance has passed its null
 * checks. If any child is absent, bind throws instead of returning a partly filled binding.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlator.hdbid.R;

public final class ActivityMsgDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to RelativeLayout, so a layout whose top element is of
   * another type fails with ClassCastException, but only after all seven lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView msgAppNameTv;

  @NonNull
  public final ImageView msgDetailLoadingIv;

  @NonNull
  public final ScrollView msgDetailSv;

  @NonNull
  public final TextView msgSignMsgTv;

  @NonNull
  public final TextView msgSignSrcTv;

  @NonNull
  public final TextView msgSignTimeTv;

  @NonNull
  public final TextView msgSignTypeTv;

  /**
   * Private, because bind must first confirm that every child exists; the fields are then never
   * null.
   */
  private ActivityMsgDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView msgAppNameTv, @NonNull ImageView msgDetailLoadingIv,
      @NonNull ScrollView msgDetailSv, @NonNull TextView msgSignMsgTv,
      @NonNull TextView msgSignSrcTv, @NonNull TextView msgSignTimeTv,
      @NonNull TextView msgSignTypeTv) {
    this.rootView = rootView;
    this.msgAppNameTv = msgAppNameTv;
    this.msgDetailLoadingIv = msgDetailLoadingIv;
    this.msgDetailSv = msgDetailSv;
    this.msgSignMsgTv = msgSignMsgTv;
    this.msgSignSrcTv = msgSignSrcTv;
    this.msgSignTimeTv = msgSignTimeTv;
    this.msgSignTypeTv = msgSignTypeTv;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout and returns the same root that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attach is always
    // false. This keeps the inflated root, not the parent, as the view bound below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned just before each lookup, so at a break it holds the view that was not found.
   * For example, if msg_detail_sv is absent, the first two lookups succeed, id equals
   * R.id.msg_detail_sv, and that name goes into the message.
   */
  @NonNull
  public static ActivityMsgDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.msg_app_name_tv;
      TextView msgAppNameTv = rootView.findViewById(id);
      if (msgAppNameTv == null) {
        break missingId;
      }

      id = R.id.msg_detail_loading_iv;
      ImageView msgDetailLoadingIv = rootView.findViewById(id);
      if (msgDetailLoadingIv == null) {
        break missingId;
      }

      id = R.id.msg_detail_sv;
      ScrollView msgDetailSv = rootView.findViewById(id);
      if (msgDetailSv == null) {
        break missingId;
      }

      id = R.id.msg_sign_msg_tv;
      TextView msgSignMsgTv = rootView.findViewById(id);
      if (msgSignMsgTv == null) {
        break missingId;
      }

      id = R.id.msg_sign_src_tv;
      TextView msgSignSrcTv = rootView.findViewById(id);
      if (msgSignSrcTv == null) {
        break missingId;
      }

      id = R.id.msg_sign_time_tv;
      TextView msgSignTimeTv = rootView.findViewById(id);
      if (msgSignTimeTv == null) {
        break missingId;
      }

      id = R.id.msg_sign_type_tv;
      TextView msgSignTypeTv = rootView.findViewById(id);
      if (msgSignTypeTv == null) {
        break missingId;
      }

      return new ActivityMsgDetailBinding((RelativeLayout) rootView, msgAppNameTv,
          msgDetailLoadingIv, msgDetailSv, msgSignMsgTv, msgSignSrcTv, msgSignTimeTv, msgSignTypeTv
          );
    }
    // Converts the int id into its full resource name for a readable error. This needs the
    // Resources of the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
