/*
 * Binds the fragment_mine layout, a ScrollView root, to nine final fields covering text views, a
 * RelativeLayout, a LinearLayout and a CircleImageView from the app's widget package. Both inflate
 * overloads build the view tree and hand it to bind. bind checks the nine ids one after another
 * and either returns a fully populated object or throws for the first missing id. Instances do not
 * change once built; any state lives in the views the fields point to.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;
import com.garlator.hdbid.widget.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot() returns the scrolling container rather than a plain View;
   * bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView mineAboutTv;

  @NonNull
  public final RelativeLayout mineAuthRl;

  @NonNull
  public final TextView mineAuthTv;

  /**
   * CircleImageView is an app class; the lookup assigns to it directly, so the view under
   * mine_avatar_iv must be that class.
   */
  @NonNull
  public final CircleImageView mineAvatarIv;

  @NonNull
  public final TextView mineNameTv;

  @NonNull
  public final TextView minePhoneTv;

  @NonNull
  public final TextView mineServerTv;

  @NonNull
  public final TextView mineSetTv;

  @NonNull
  public final LinearLayout mineUserLl;

  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull TextView mineAboutTv,
      @NonNull RelativeLayout mineAuthRl, @NonNull TextView mineAuthTv,
      @NonNull CircleImageView mineAvatarIv, @NonNull TextView mineNameTv,
      @NonNull TextView minePhoneTv, @NonNull TextView mineServerTv, @NonNull TextView mineSetTv,
      @NonNull LinearLayout mineUserLl) {
    this.rootView = rootView;
    this.mineAboutTv = mineAboutTv;
    this.mineAuthRl = mineAuthRl;
    this.mineAuthTv = mineAuthTv;
    this.mineAvatarIv = mineAvatarIv;
    this.mineNameTv = mineNameTv;
    this.minePhoneTv = minePhoneTv;
    this.mineServerTv = mineServerTv;
    this.mineSetTv = mineSetTv;
    this.mineUserLl = mineUserLl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes cannot be turned into layout params, so
    // any container it is later added to applies its defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookups follow the order of the constructor parameters; with mine_auth_tv and
    // mine_user_ll both missing, the break fires at mine_auth_tv and the later ids are never
    // searched.
    missingId: {
      id = R.id.mine_about_tv;
      TextView mineAboutTv = rootView.findViewById(id);
      if (mineAboutTv == null) {
        break missingId;
      }

      id = R.id.mine_auth_rl;
      RelativeLayout mineAuthRl = rootView.findViewById(id);
      if (mineAuthRl == null) {
        break missingId;
      }

      id = R.id.mine_auth_tv;
      TextView mineAuthTv = rootView.findViewById(id);
      if (mineAuthTv == null) {
        break missingId;
      }

      id = R.id.mine_avatar_iv;
      CircleImageView mineAvatarIv = rootView.findViewById(id);
      if (mineAvatarIv == null) {
        break missingId;
      }

      id = R.id.mine_name_tv;
      TextView mineNameTv = rootView.findViewById(id);
      if (mineNameTv == null) {
        break missingId;
      }

      id = R.id.mine_phone_tv;
      TextView minePhoneTv = rootView.findViewById(id);
      if (minePhoneTv == null) {
        break missingId;
      }

      id = R.id.mine_server_tv;
      TextView mineServerTv = rootView.findViewById(id);
      if (mineServerTv == null) {
        break missingId;
      }

      id = R.id.mine_set_tv;
      TextView mineSetTv = rootView.findViewById(id);
      if (mineSetTv == null) {
        break missingId;
      }

      id = R.id.mine_user_ll;
      LinearLayout mineUserLl = rootView.findViewById(id);
      if (mineUserLl == null) {
        break missingId;
      }

      // The ScrollView cast only runs after all nine lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-id error.
      return new FragmentMineBinding((ScrollView) rootView, mineAboutTv, mineAuthRl, mineAuthTv,
          mineAvatarIv, mineNameTv, minePhoneTv, mineServerTv, mineSetTv, mineUserLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
