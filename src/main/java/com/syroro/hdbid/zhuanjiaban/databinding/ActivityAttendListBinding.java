/*
 * Holds typed references to the views of the activity_attend_list layout. inflate builds the view
 * tree and passes its root to bind, which finds seven child views by ID and stores them, with the
 * LinearLayout root, in final fields that callers read directly. If the layout lacks any of those
 * IDs, bind throws a NullPointerException naming the first one missing, and a root that is not a
 * LinearLayout fails the cast in bind.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityAttendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAttendSearch;

  @NonNull
  public final EditText etAttendProjectName;

  @NonNull
  public final RecyclerView rvAttendProject;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Spinner spAttendState;

  @NonNull
  public final TextView tvAttendEnd;

  @NonNull
  public final TextView tvAttendStart;

  private ActivityAttendListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAttendSearch,
      @NonNull EditText etAttendProjectName, @NonNull RecyclerView rvAttendProject,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull Spinner spAttendState,
      @NonNull TextView tvAttendEnd, @NonNull TextView tvAttendStart) {
    this.rootView = rootView;
    this.btnAttendSearch = btnAttendSearch;
    this.etAttendProjectName = etAttendProjectName;
    this.rvAttendProject = rvAttendProject;
    this.smartRefreshLayout = smartRefreshLayout;
    this.spAttendState = spAttendState;
    this.tvAttendEnd = tvAttendEnd;
    this.tvAttendStart = tvAttendStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and false means nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself rather than the
    // parent, while the parent is still passed so the root's layout params are built from it.
    View root = inflater.inflate(R.layout.activity_attend_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The label lives apart from the local String of the same name below; any break skips the
    // return and lands on the throw.
    missingId: {
      id = R.id.btn_attend_search;
      Button btnAttendSearch = rootView.findViewById(id);
      if (btnAttendSearch == null) {
        break missingId;
      }

      id = R.id.et_attend_projectName;
      EditText etAttendProjectName = rootView.findViewById(id);
      if (etAttendProjectName == null) {
        break missingId;
      }

      id = R.id.rv_attend_project;
      RecyclerView rvAttendProject = rootView.findViewById(id);
      if (rvAttendProject == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sp_attend_state;
      Spinner spAttendState = rootView.findViewById(id);
      if (spAttendState == null) {
        break missingId;
      }

      id = R.id.tv_attend_end;
      TextView tvAttendEnd = rootView.findViewById(id);
      if (tvAttendEnd == null) {
        break missingId;
      }

      id = R.id.tv_attend_start;
      TextView tvAttendStart = rootView.findViewById(id);
      if (tvAttendStart == null) {
        break missingId;
      }

      // The cast comes only after all seven lookups succeed, so a missing view is reported before
      // a wrong root type.
      return new ActivityAttendListBinding((LinearLayout) rootView, btnAttendSearch,
          etAttendProjectName, rvAttendProject, smartRefreshLayout, spAttendState, tvAttendEnd,
          tvAttendStart);
    }
    // id still holds the lookup that failed: with both sp_attend_state and tv_attend_end absent,
    // lookups stop at the spinner and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
