/*
 * Builds the app's main screen: a bottom tab host with three fragments, a storage-permission
 * request that runs an update check only when granted, and an optional jump to the unit join
 * screen chosen by a launch extra. It also handles exit on a second back press and keeps at most
 * one loading dialog, which other code opens and closes through startLoading and stopLoading.
 */
package com.garlator.hdbid.activity.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTabHost;

import com.syroro.hdbid.zhuanjiaban.utils.ActivityManager;
import com.syroro.hdbid.zhuanjiaban.utils.UpdateManagerZj;
import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.home.unit.UnitJoinActivity;
import com.garlator.hdbid.util.ScreenUtil;
import com.garlator.hdbid.util.Util;
import com.garlator.hdbid.widget.LoadDialog;

import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

public class MainActivity extends AppCompatActivity {

	/**
	 * tabImages, fragmentArr and tabItems are parallel arrays indexed by tab position, so they
	 * must keep the same length and order; initViewPage and getTabItemView read all three with the
	 * same index.
	 */
	private final int[] tabImages = new int[] { R.drawable.tab_home_img_bg, R.drawable.tab_msg_img_bg, R.drawable.tab_mine_img_bg };
	private final Class<?> fragmentArr[] = new Class<?>[] { HomeFragment.class, MsgFragment.class, MineFragment.class };

	private String[] tabItems;
	/**
	 * Time of the last first back press in milliseconds; starting at 0 makes the first press
	 * always show the tip.
	 */
	private long mExitTime = 0;
	private RxPermissions rxPermissions;
	/**
	 * Non-null only while a dialog started by startLoading is open; stopLoading resets it to null.
	 */
	public LoadDialog mLoadDlg = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ActivityManager.getInstance().putActivity(getClass().getName(), this);
		// initView must run first because it fills tabItems before building the tabs.
		initView();
		initData();
	}

	/**
	 * Needs tabItems to be set already, so it only works once initView has reached initViewPage.
	 */
	private View getTabItemView(int index) {
		View view = View.inflate(this, R.layout.layout_tab_item, null);
		ImageView image = view.findViewById(R.id.tab_image_iv);
		image.setImageResource(tabImages[index]);
		TextView title = view.findViewById(R.id.tab_title_tv);
		title.setText(tabItems[index]);
		return view;
	}

	private void initData() {
		// A missing extra defaults to 1; only the value 2 opens the unit join screen on top, with
		// userType 0.
		int intoType = getIntent().getIntExtra("intoType", 1);
		if (intoType == 2) {
			Intent unitIntent = new Intent(MainActivity.this, UnitJoinActivity.class);
			unitIntent.putExtra("userType", 0);
			startActivity(unitIntent);
		}
	}

	private void initView() {

		ScreenUtil.setTranslucentStatus(this);
		rxPermissions = new RxPermissions(this);
		// RxPermissions emits a single true only when both storage permissions are granted, so the
		// update check is skipped if either one is refused.
		rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
			@Override
			public void accept(Boolean granted) throws Throwable {
				Util.logDebug("permissions: " + granted);
				if (granted) {
					// 检查软件更新
					new UpdateManagerZj(MainActivity.this).checkUpdate();
				}
			}
		});

		tabItems = new String[] { getResources().getString(R.string.tab_home_title), getResources().getString(R.string.tab_msg_title),
				getResources().getString(R.string.tab_mine_title) };
		initViewPage();
	}

	private void initViewPage() {
		FragmentTabHost tabHost = findViewById(R.id.main_tab_host);
		// setup must come before any addTab; each tab's fragment is placed into main_content.
		tabHost.setup(this, getSupportFragmentManager(), R.id.main_content);
		for (int i = 0; i < tabItems.length; i++) {
			// The localized title is used as the tab tag as well as the indicator text.
			TabHost.TabSpec spec = tabHost.newTabSpec(tabItems[i]).setIndicator(getTabItemView(i));
			tabHost.addTab(spec, fragmentArr[i], null);
			tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_bar_bg);
			tabHost.getTabWidget().setDividerDrawable(null);
		}
	}

	/**
	 * 双击退出函数
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example: with mExitTime 0, a press at 10000 ms is more than 2000 ms later, so it shows
		// the tip and stores 10000; a press at 11500 ms is within 2000 ms, so it goes to the home
		// screen and exits.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if ((System.currentTimeMillis() - mExitTime) > 2 * 1000) {
				Toast.makeText(this, R.string.app_exit_tip, Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				startActivity(intent);
				System.exit(0);
			}
			// Consuming the key stops the default back handling from closing the activity on the
			// first press.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 显示加载对话框
	 */
	public void startLoading() {
		// Repeated calls while a dialog is open do nothing, so dialogs never stack.
		if (mLoadDlg == null) {
			mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
			mLoadDlg.show();
		}
	}

	/**
	 * 关闭显示加载对话框
	 */
	public void stopLoading() {
		if (null != mLoadDlg) {
			mLoadDlg.dismiss();
			mLoadDlg = null;
		}
	}
}
