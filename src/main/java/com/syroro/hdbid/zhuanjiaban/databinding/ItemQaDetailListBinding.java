/*
 * Binds the item_qa_detail_list layout, a RelativeLayout root with two required TextViews, to a
 * typed holder. The static inflate methods create the tree and call bind, which looks up tv_qa and
 * then tv_qa_answer and throws if either is absent.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class ItemQaDetailListBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvQa;

  @NonNull
  public final TextView tvQaAnswer;

  private ItemQaDetailListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvQa,
      @NonNull TextView tvQaAnswer) {
    this.rootView = rootView;
    this.tvQa = tvQa;
    this.tvQaAnswer = tvQaAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only then added to parent, so bind always receives the
    // item root, never the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.item_qa_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaDetailListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_qa;
      TextView tvQa = rootView.findViewById(id);
      if (tvQa == null) {
        break missingId;
      }

      id = R.id.tv_qa_answer;
      TextView tvQaAnswer = rootView.findViewById(id);
      if (tvQaAnswer == null) {
        break missingId;
      }

      // Both children were found. The root is cast to RelativeLayout only now, so a root of
      // another type throws ClassCastException here.
      return new ItemQaDetailListBinding((RelativeLayout) rootView, tvQa, tvQaAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
