/*
 * Builds the expert edition's main screen. initLayout inflates the view binding, initViews wires
 * the tab host to the fragment container and adds one tab per fragment class, and initData asks
 * for storage permissions before running the update check. The binding field is set only in
 * initLayout, so initViews and switchToFragment need it to have run first. Other code can change
 * tabs through switchToFragment. onKeyDown turns the back key into a two-press exit.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityMainZjBinding;
import com.syroro.hdbid.zhuanjiaban.databinding.LayoutTabItemCircleBinding;
import com.syroro.hdbid.zhuanjiaban.databinding.LayoutTabItemNormalBinding;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.syroro.hdbid.zhuanjiaban.utils.ScreenUtil;
import com.syroro.hdbid.zhuanjiaban.utils.UpdateManagerZj;
import com.syroro.hdbid.zhuanjiaban.view.fragment.ZjHomeFragment;
import com.syroro.hdbid.zhuanjiaban.view.fragment.ZjMineFragment;
import com.syroro.hdbid.zhuanjiaban.view.fragment.ZjNoticeFragment;
import com.syroro.hdbid.zhuanjiaban.view.fragment.ZjScanFragment;
import com.syroro.hdbid.zhuanjiaban.view.fragment.ZjStudyFragment;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 专家版主页: five tabs (home, messages, scan in the middle as a round button, study, mine).
 */
public class ZjMainActivity extends BaseActivity {

    /**
     * tabImages, tabTitles and fragmentArr are parallel arrays indexed by tab position.
     */
    private final int[] tabImages = new int[]{R.drawable.tab_home_img_bg, R.drawable.tab_msg_img_bg,
            R.drawable.tab_scan_img_bg, R.drawable.tab_study_img_bg, R.drawable.tab_mine_img_bg};
    private final String[] tabTitles = new String[]{"首页", "消息", "扫一扫", "学习", "我的"};
    private final Class<?>[] fragmentArr = new Class<?>[]{ZjHomeFragment.class, ZjNoticeFragment.class,
            ZjScanFragment.class, ZjStudyFragment.class, ZjMineFragment.class};
    /**
     * Index of "扫一扫" in the parallel arrays; getTabItemView gives only this tab the round layout,
     * so it must move with that entry.
     */
    private static final int SCAN_TAB = 2;

    private ActivityMainZjBinding binding;
    /**
     * Starting at 0 makes the first back press always count as a first press, because the current
     * time minus 0 is far above 2000 ms.
     */
    private long mExitTime = 0;

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because initViews and switchToFragment reach the tab host
        // through it.
        binding = ActivityMainZjBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        ScreenUtil.setTranslucentStatus(this);
        // setup must come before any addTab; it binds the host to this activity's fragment manager
        // and to the main_content_zj container where tab fragments are shown.
        binding.mainTabHostZj.setup(this, getSupportFragmentManager(), R.id.main_content_zj);
        for (int i = 0; i < fragmentArr.length; i++) {
            // The indicator view becomes the tab widget's child at i.
            View item = getTabItemView(i);
            TabHost.TabSpec spec = binding.mainTabHostZj.newTabSpec(tabTitles[i]).setIndicator(item);
            binding.mainTabHostZj.addTab(spec, fragmentArr[i], null);
            item.setBackgroundResource(R.drawable.tab_bar_bg);
        }
        // Passing null removes the divider drawn between tab indicators.
        binding.mainTabHostZj.getTabWidget().setDividerDrawable(null);
    }

    @Override
    public void initData() {
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Throwable {
                        L.d("permissions: " + granted);
                        // The update check runs only when every permission was granted.
                        if (granted) {
                            new UpdateManagerZj(ZjMainActivity.this).checkUpdate();
                        }
                    }
                });
    }

    private View getTabItemView(int index) {
        // With index 2 the circle layout is inflated; indexes 0, 1, 3 and 4 get the normal layout,
        // which uses the same view ids, so both branches fill it the same way.
        if (index == SCAN_TAB) {
            LayoutTabItemCircleBinding item = LayoutTabItemCircleBinding.inflate(getLayoutInflater());
            item.tabImageIv.setImageResource(tabImages[index]);
            item.tabTitleTv.setText(tabTitles[index]);
            return item.getRoot();
        }
        LayoutTabItemNormalBinding item = LayoutTabItemNormalBinding.inflate(getLayoutInflater());
        item.tabImageIv.setImageResource(tabImages[index]);
        item.tabTitleTv.setText(tabTitles[index]);
        return item.getRoot();
    }

    /**
     * Shows the tab at index (0 home, 1 messages, 2 scan, 3 study, 4 mine).
     */
    public void switchToFragment(int index) {
        binding.mainTabHostZj.setCurrentTab(index);
    }

    /**
     * Back twice within 2 seconds leaves the app; the first press only shows a tip.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10,000 ms with mExitTime 0 gives 10,000 > 2000, so the toast
            // shows and mExitTime becomes 10,000. A press at 11,500 gives 1,500, so the app exits.
            // A gap of exactly 2000 also exits, because the test is strictly greater.
            if ((System.currentTimeMillis() - mExitTime) > 2 * 1000) {
                Toast.makeText(this, R.string.app_exit_tip, Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                // The home intent brings the launcher to the front before System.exit ends the
                // process.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                System.exit(0);
            }
            // Returning true consumes every back press, so the default back handling never
            // finishes this activity.
            return true;
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
