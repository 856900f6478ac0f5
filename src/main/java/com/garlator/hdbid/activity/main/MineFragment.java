/*
 * Shows the current user's name, phone and verification state, reloading them on every resume, and
 * opens the about, server, settings, user and verification screens when their rows are tapped. The
 * settings, user and verification rows go ahead only if AppUtil.isLogin returns true. The root
 * view is inflated once and reused whenever the fragment's view is created again.
 */
package com.garlator.hdbid.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.mine.MineAboutActivity;
import com.garlator.hdbid.activity.mine.MineAuthOCRActivity;
import com.garlator.hdbid.activity.mine.MineServerActivity;
import com.garlator.hdbid.activity.mine.MineSetActivity;
import com.garlator.hdbid.activity.mine.MineUserActivity;
import com.garlator.hdbid.bean.UserInfo;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.model.UserMgr;
import com.garlator.hdbid.util.AppUtil;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.util.Util;

public class MineFragment extends Fragment implements View.OnClickListener {

	private View mView;
	private TextView mNameTV;
	private TextView mPhoneTV;
	private TextView mAuthTv;

	/**
	 * Binds the three text views and sends taps on five rows to onClick.
	 */
	private void initView(View view) {
		mNameTV = view.findViewById(R.id.mine_name_tv);
		mPhoneTV = view.findViewById(R.id.mine_phone_tv);
		mAuthTv = view.findViewById(R.id.mine_auth_tv);

		view.findViewById(R.id.mine_user_ll).setOnClickListener(this);
		view.findViewById(R.id.mine_auth_rl).setOnClickListener(this);
		view.findViewById(R.id.mine_set_tv).setOnClickListener(this);
		view.findViewById(R.id.mine_server_tv).setOnClickListener(this);
		view.findViewById(R.id.mine_about_tv).setOnClickListener(this);
	}

	private void initData() {
	}

	/**
	 * 加载个人信息
	 */
	private void reloadUserInfo() {
		// Read from UserMgr on every call; a null user is shown as the logged-out state.
		UserInfo userInfo = UserMgr.getInstance().getUserInfo();
		if (userInfo != null) {
			// Calls length() on the name, so a user record must carry a non-null name; an empty
			// one falls back to the mine_not_name string.
			if (userInfo.getUserName().length() != 0) {
				mNameTV.setText(userInfo.getUserName());
			} else {
				mNameTV.setText(getString(R.string.mine_not_name));
			}
			String phoneStr = Util.phoneFormat(userInfo.getPhone());
			mPhoneTV.setText(phoneStr);
			mPhoneTV.setVisibility(View.VISIBLE);
			// Status 3 is the only value shown as verified, the same test onClick uses.
			if (userInfo.getAuthStatus() == 3) {
				mAuthTv.setText("已认证");
			} else {
				mAuthTv.setText("未认证");
			}
		} else {
			mNameTV.setText(getString(R.string.mine_not_login));
			// INVISIBLE hides the phone but keeps its space in the layout.
			mPhoneTV.setVisibility(View.INVISIBLE);
			mPhoneTV.setText("");
			mAuthTv.setText("未认证");
		}
	}

	@Override
	public void onClick(View v) {
		// Fast repeated taps on the same view id are dropped before any screen opens.
		if (ButtonUtil.isFastDoubleClick(v.getId())) {
			return;
		}
		switch (v.getId()) {
		case R.id.mine_about_tv:
			startActivity(new Intent(getActivity(), MineAboutActivity.class));
			break;
        case R.id.mine_server_tv:
            startActivity(new Intent(getActivity(), MineServerActivity.class));
            break;
		case R.id.mine_set_tv:
			if (!AppUtil.isLogin(getActivity())) {
				return;
			}
			startActivity(new Intent(getActivity(), MineSetActivity.class));
			break;
		case R.id.mine_user_ll:
			if (!AppUtil.isLogin(getActivity())) {
				return;
			}
			startActivity(new Intent(getActivity(), MineUserActivity.class));
			break;
		case R.id.mine_auth_rl:
			if (!AppUtil.isLogin(getActivity())) {
				return;
			}
			// Reached only after isLogin passed; an already verified user gets a toast and no
			// screen opens.
			if (UserMgr.getInstance().getUserInfo().getAuthStatus() == 3) {
				T.showShort("您已完成实名认证");
				return;
			}
			// Sets the auth type to 2 in AppMgr before opening the OCR screen.
			AppMgr.getInstance().setAuthType(2);
			Intent authIntent = new Intent(getActivity(), MineAuthOCRActivity.class);
			startActivity(authIntent);

			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates once; later calls detach the cached view from its old parent, because a view
		// can have only one parent and adding it to the new container would otherwise throw.
		if (mView == null) {
			mView = inflater.inflate(R.layout.fragment_mine, container, false);
			initView(mView);
			initData();
		} else {
			ViewGroup viewGroup = (ViewGroup) mView.getParent();
			if (viewGroup != null) {
				viewGroup.removeView(mView);
			}
		}
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on each resume makes changes made in the opened screens appear on return.
		reloadUserInfo();
	}
}
