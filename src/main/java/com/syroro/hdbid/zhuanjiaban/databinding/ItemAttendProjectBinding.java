/*
 * Binds one attendance-project row whose root is a LinearLayout. The root itself serves as
 * itemLlAttendList, and bind then looks up nine children by ID in a fixed order: two
 * LinearLayouts, six TextViews and one plain View. The binding is created only when all nine are
 * present. The first missing child stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

public final class ItemAttendProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout itemLlAttendList;

  @NonNull
  public final LinearLayout itemLlNoLayout;

  @NonNull
  public final LinearLayout itemLlYesLayout;

  @NonNull
  public final TextView itemTvAttendNamePhone;

  @NonNull
  public final TextView itemTvAttendPbsj;

  @NonNull
  public final TextView itemTvAttendState;

  @NonNull
  public final TextView itemTvPmName;

  @NonNull
  public final TextView itemTvProjectNameNo;

  /**
   * Typed as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View itemViewAttendState;

  @NonNull
  public final TextView itenTvPmPhone;

  private ItemAttendProjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLlAttendList, @NonNull LinearLayout itemLlNoLayout,
      @NonNull LinearLayout itemLlYesLayout, @NonNull TextView itemTvAttendNamePhone,
      @NonNull TextView itemTvAttendPbsj, @NonNull TextView itemTvAttendState,
      @NonNull TextView itemTvPmName, @NonNull TextView itemTvProjectNameNo,
      @NonNull View itemViewAttendState, @NonNull TextView itenTvPmPhone) {
    this.rootView = rootView;
    this.itemLlAttendList = itemLlAttendList;
    this.itemLlNoLayout = itemLlNoLayout;
    this.itemLlYesLayout = itemLlYesLayout;
    this.itemTvAttendNamePhone = itemTvAttendNamePhone;
    this.itemTvAttendPbsj = itemTvAttendPbsj;
    this.itemTvAttendState = itemTvAttendState;
    this.itemTvPmName = itemTvPmName;
    this.itemTvProjectNameNo = itemTvProjectNameNo;
    this.itemViewAttendState = itemViewAttendState;
    this.itenTvPmPhone = itenTvPmPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment, if requested, happens through
    // addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_attend_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendProjectBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root that is not a LinearLayout throws
    // ClassCastException before any ID is checked.
    LinearLayout itemLlAttendList = (LinearLayout) rootView;

    int id;
    // Leaving this block early skips the constructor, and id then holds the ID whose lookup
    // returned null. For example, if item_tv_pmName is absent, the message names item_tv_pmName
    // and the three lookups after it never run.
    missingId: {
      id = R.id.item_ll_no_layout;
      LinearLayout itemLlNoLayout = rootView.findViewById(id);
      if (itemLlNoLayout == null) {
        break missingId;
      }

      id = R.id.item_ll_yes_layout;
      LinearLayout itemLlYesLayout = rootView.findViewById(id);
      if (itemLlYesLayout == null) {
        break missingId;
      }

      id = R.id.item_tv_attendNamePhone;
      TextView itemTvAttendNamePhone = rootView.findViewById(id);
      if (itemTvAttendNamePhone == null) {
        break missingId;
      }

      id = R.id.item_tv_attendPbsj;
      TextView itemTvAttendPbsj = rootView.findViewById(id);
      if (itemTvAttendPbsj == null) {
        break missingId;
      }

      id = R.id.item_tv_attendState;
      TextView itemTvAttendState = rootView.findViewById(id);
      if (itemTvAttendState == null) {
        break missingId;
      }

      id = R.id.item_tv_pmName;
      TextView itemTvPmName = rootView.findViewById(id);
      if (itemTvPmName == null) {
        break missingId;
      }

      id = R.id.item_tv_projectNameNo;
      TextView itemTvProjectNameNo = rootView.findViewById(id);
      if (itemTvProjectNameNo == null) {
        break missingId;
      }

      id = R.id.item_view_attendState;
      View itemViewAttendState = rootView.findViewById(id);
      if (itemViewAttendState == null) {
        break missingId;
      }

      id = R.id.iten_tv_pmPhone;
      TextView itenTvPmPhone = rootView.findViewById(id);
      if (itenTvPmPhone == null) {
        break missingId;
      }

      // rootView and itemLlAttendList are passed as the same object, so both fields point to the
      // one root view.
      return new ItemAttendProjectBinding((LinearLayout) rootView, itemLlAttendList, itemLlNoLayout,
          itemLlYesLayout, itemTvAttendNamePhone, itemTvAttendPbsj, itemTvAttendState, itemTvPmName,
          itemTvProjectNameNo, itemViewAttendState, itenTvPmPhone);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
