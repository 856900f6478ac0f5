/*
 * Binds the activity_unit_change2 layout to seven views of six widget types held under a
 * LinearLayout root. Both inflate overloads end in bind, which searches the root's subtree for
 * each ID in turn and constructs the binding only after every view is found. The instance keeps
 * the views in final public fields and holds no other state, so it can be kept and read for as
 * long as the view tree lives.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUnitChange2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUnitSearch;

  @NonNull
  public final Button btnUnitSubmit;

  @NonNull
  public final EditText etUnitName;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SearchView svUnitSearch;

  @NonNull
  public final TextView tvUnitTips1;

  /**
   * The constructor is private so a binding can only come from bind, which guarantees every
   * argument was found; the parameters follow the fields in alphabetical name order.
   */
  private ActivityUnitChange2Binding(@NonNull LinearLayout rootView, @NonNull Button btnUnitSearch,
      @NonNull Button btnUnitSubmit, @NonNull EditText etUnitName, @NonNull RecyclerView rvUnit,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull SearchView svUnitSearch,
      @NonNull TextView tvUnitTips1) {
    this.rootView = rootView;
    this.btnUnitSearch = btnUnitSearch;
    this.btnUnitSubmit = btnUnitSubmit;
    this.etUnitName = etUnitName;
    this.rvUnit = rvUnit;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svUnitSearch = svUnitSearch;
    this.tvUnitTips1 = tvUnitTips1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitChange2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitChange2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unit_change2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitChange2Binding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each find uses the generic findViewById, so the declared type acts as a cast: if the view
      // with this ID is another widget class, a ClassCastException arises here rather than the
      // missing-view error.
      id = R.id.btn_unit_search;
      Button btnUnitSearch = rootView.findViewById(id);
      if (btnUnitSearch == null) {
        break missingId;
      }

      id = R.id.btn_unit_submit;
      Button btnUnitSubmit = rootView.findViewById(id);
      if (btnUnitSubmit == null) {
        break missingId;
      }

      id = R.id.et_unit_name;
      EditText etUnitName = rootView.findViewById(id);
      if (etUnitName == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = rootView.findViewById(id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // SmartRefreshLayout comes from the com.scwang.smart.refresh library; the layout must use
      // that class under smart_refresh_layout for this assignment to succeed.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sv_unit_search;
      SearchView svUnitSearch = rootView.findViewById(id);
      if (svUnitSearch == null) {
        break missingId;
      }

      id = R.id.tv_unit_tips1;
      TextView tvUnitTips1 = rootView.findViewById(id);
      if (tvUnitTips1 == null) {
        break missingId;
      }

      return new ActivityUnitChange2Binding((LinearLayout) rootView, btnUnitSearch, btnUnitSubmit,
          etUnitName, rvUnit, smartRefreshLayout, svUnitSearch, tvUnitTips1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
