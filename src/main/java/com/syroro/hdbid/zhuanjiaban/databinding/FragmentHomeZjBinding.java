/*
 * Maps the fragment_home_zj layout, whose root is a RelativeLayout, to typed fields. The fields
 * are a banner widget, two RecyclerViews, a role-selection row with its text, and two text views.
 * inflate builds the layout and then calls bind. bind resolves the seven children by id in a fixed
 * order, throws at the first one missing, and otherwise passes them to the private constructor, so
 * every field of an instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;
import com.youth.banner.Banner;

public final class FragmentHomeZjBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout homeLlRoleSelected;

  /**
   * The type comes from the com.youth.banner library. The binding only holds the reference and
   * loads no images into it.
   */
  @NonNull
  public final Banner homeTopBanner;

  @NonNull
  public final TextView homeTvRoleSelected;

  /**
   * Two separate lists, this one and rvAppTop, are held without adapters. Whoever uses the binding
   * must set up each list.
   */
  @NonNull
  public final RecyclerView rvAppManage;

  @NonNull
  public final RecyclerView rvAppTop;

  @NonNull
  public final TextView tvAppManage;

  @NonNull
  public final TextView tvCheckAll;

  private FragmentHomeZjBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout homeLlRoleSelected, @NonNull Banner homeTopBanner,
      @NonNull TextView homeTvRoleSelected, @NonNull RecyclerView rvAppManage,
      @NonNull RecyclerView rvAppTop, @NonNull TextView tvAppManage, @NonNull TextView tvCheckAll) {
    this.rootView = rootView;
    this.homeLlRoleSelected = homeLlRoleSelected;
    this.homeTopBanner = homeTopBanner;
    this.homeTvRoleSelected = homeTvRoleSelected;
    this.rvAppManage = rvAppManage;
    this.rvAppTop = rvAppTop;
    this.tvAppManage = tvAppManage;
    this.tvCheckAll = tvCheckAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeZjBinding inflate(@NonNull LayoutInflater inflater) {
    // Usable where no container is known yet, because no layout params are taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeZjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and adding it to the parent is left to the flag. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_zj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeZjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns each null lookup into a jump to the error path, with id still set to
    // the id that failed. A full pass returns from inside the block.
    missingId: {
      id = R.id.home_ll_roleSelected;
      LinearLayout homeLlRoleSelected = rootView.findViewById(id);
      if (homeLlRoleSelected == null) {
        break missingId;
      }

      id = R.id.home_top_banner;
      Banner homeTopBanner = rootView.findViewById(id);
      if (homeTopBanner == null) {
        break missingId;
      }

      id = R.id.home_tv_roleSelected;
      TextView homeTvRoleSelected = rootView.findViewById(id);
      if (homeTvRoleSelected == null) {
        break missingId;
      }

      id = R.id.rv_app_manage;
      RecyclerView rvAppManage = rootView.findViewById(id);
      if (rvAppManage == null) {
        break missingId;
      }

      id = R.id.rv_app_top;
      RecyclerView rvAppTop = rootView.findViewById(id);
      if (rvAppTop == null) {
        break missingId;
      }

      id = R.id.tv_app_manage;
      TextView tvAppManage = rootView.findViewById(id);
      if (tvAppManage == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = rootView.findViewById(id);
      if (tvCheckAll == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The root is cast to RelativeLayout
      // at this point, so a root of another type fails here with ClassCastException.
      return new FragmentHomeZjBinding((RelativeLayout) rootView, homeLlRoleSelected, homeTopBanner,
          homeTvRoleSelected, rvAppManage, rvAppTop, tvAppManage, tvCheckAll);
    }
    // For example, a layout without tv_check_all passes six checks and breaks at the seventh, so
    // the message names tv_check_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
