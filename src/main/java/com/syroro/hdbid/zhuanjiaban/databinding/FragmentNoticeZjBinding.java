/*
 * Binds R.layout.fragment_notice_zj and exposes a ViewPager2, a TabLayout, a RecyclerView and a
 * SmartRefreshLayout under the LinearLayout root. inflate builds the tree from the layout and
 * hands it to bind, which finds the four children by id in order and throws on the first one that
 * is missing. The fields only reference the views; pairing the tabs with the pager, filling the
 * list and handling refresh are not done in this class.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syroro.hdbid.zhuanjiaban.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentNoticeZjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 noticeViewpager;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentNoticeZjBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 noticeViewpager, @NonNull RecyclerView rvNotice,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.noticeViewpager = noticeViewpager;
    this.rvNotice = rvNotice;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeZjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeZjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The root is attached through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notice_zj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeZjBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the labeled block is left early it names the
    // view whose lookup failed.
    int id;
    missingId: {
      id = R.id.notice_viewpager;
      ViewPager2 noticeViewpager = rootView.findViewById(id);
      if (noticeViewpager == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      RecyclerView rvNotice = rootView.findViewById(id);
      if (rvNotice == null) {
        break missingId;
      }

      // FragmentMajorEditBinding also looks up smart_refresh_layout. Here findViewById searches
      // only this rootView's own subtree, so each binding resolves its own view.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentNoticeZjBinding((LinearLayout) rootView, noticeViewpager, rvNotice,
          smartRefreshLayout, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
