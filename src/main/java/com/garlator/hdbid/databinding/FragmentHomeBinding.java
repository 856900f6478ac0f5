/*
 * Gives typed access to the fragment_home layout: a LinearLayout root holding a RecyclerView, four
 * FrameLayouts and a TextView. inflate creates the view tree from the layout and passes it to
 * bind, which finds the six children by id in a fixed order. If any child is absent, bind throws
 * before an object exists, so a returned binding always has every field set.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeCertUpdateRv;

  /**
   * The four FrameLayout fields share one type, so swapped ids in the layout would not be caught
   * by bind; each field is matched only by its id.
   */
  @NonNull
  public final FrameLayout homeHelpFl;

  @NonNull
  public final FrameLayout homeOrderFl;

  @NonNull
  public final FrameLayout homeScanFl;

  @NonNull
  public final FrameLayout homeUnitFl;

  @NonNull
  public final TextView mainNavTitleTv;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeCertUpdateRv, @NonNull FrameLayout homeHelpFl,
      @NonNull FrameLayout homeOrderFl, @NonNull FrameLayout homeScanFl,
      @NonNull FrameLayout homeUnitFl, @NonNull TextView mainNavTitleTv) {
    this.rootView = rootView;
    this.homeCertUpdateRv = homeCertUpdateRv;
    this.homeHelpFl = homeHelpFl;
    this.homeOrderFl = homeOrderFl;
    this.homeScanFl = homeScanFl;
    this.homeUnitFl = homeUnitFl;
    this.mainNavTitleTv = mainNavTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in constructor order; if home_scan_fl and main_nav_title_tv are both absent, id
    // stops at home_scan_fl and the exception names it.
    missingId: {
      id = R.id.home_cert_update_rv;
      RecyclerView homeCertUpdateRv = rootView.findViewById(id);
      if (homeCertUpdateRv == null) {
        break missingId;
      }

      id = R.id.home_help_fl;
      FrameLayout homeHelpFl = rootView.findViewById(id);
      if (homeHelpFl == null) {
        break missingId;
      }

      id = R.id.home_order_fl;
      FrameLayout homeOrderFl = rootView.findViewById(id);
      if (homeOrderFl == null) {
        break missingId;
      }

      id = R.id.home_scan_fl;
      FrameLayout homeScanFl = rootView.findViewById(id);
      if (homeScanFl == null) {
        break missingId;
      }

      id = R.id.home_unit_fl;
      FrameLayout homeUnitFl = rootView.findViewById(id);
      if (homeUnitFl == null) {
        break missingId;
      }

      id = R.id.main_nav_title_tv;
      TextView mainNavTitleTv = rootView.findViewById(id);
      if (mainNavTitleTv == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, homeCertUpdateRv, homeHelpFl,
          homeOrderFl, homeScanFl, homeUnitFl, mainNavTitleTv);
    }
    // Converts the numeric id to its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
