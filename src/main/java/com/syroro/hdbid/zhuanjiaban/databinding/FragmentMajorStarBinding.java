/*
 * Binds the view tree of R.layout.fragment_major_star and exposes its RecyclerView and download
 * TextView as fields beside the LinearLayout root. inflate builds the tree and passes it to bind,
 * which resolves both children by id before it builds the holder.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMajorStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMajorStarApply;

  @NonNull
  public final TextView tvMajorDownload;

  private FragmentMajorStarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMajorStarApply, @NonNull TextView tvMajorDownload) {
    this.rootView = rootView;
    this.rvMajorStarApply = rvMajorStarApply;
    this.tvMajorDownload = tvMajorDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMajorStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMajorStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and is added to parent only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_major_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMajorStarBinding bind(@NonNull View rootView) {
    // The lookups stop at the first null, so if rv_major_star_apply is missing the error names it
    // even when tv_major_download is also absent.
    int id;
    missingId: {
      id = R.id.rv_major_star_apply;
      RecyclerView rvMajorStarApply = rootView.findViewById(id);
      if (rvMajorStarApply == null) {
        break missingId;
      }

      id = R.id.tv_major_download;
      TextView tvMajorDownload = rootView.findViewById(id);
      if (tvMajorDownload == null) {
        break missingId;
      }

      return new FragmentMajorStarBinding((LinearLayout) rootView, rvMajorStarApply,
          tvMajorDownload);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
