/*
 * Builds the expert home screen: a rounded, auto-playing banner, two four-column grids of app
 * tiles, and a popup list for switching the current role. initViews wires everything once the
 * binding exists. The role stored in SPManager decides which JSON asset files fill the top and
 * bottom grids. Picking a role in the popup saves it, refills the shared topData and bottomData
 * lists in place and refreshes both adapters. A tile click first passes a login check, then acts
 * on the tile's numeric id, and banner autoplay follows onStart and onStop.
 */
package com.syroro.hdbid.zhuanjiaban.view.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.adapter.GlideImageLoader;
import com.syroro.hdbid.zhuanjiaban.adapter.GridSpacingItemDecoration;
import com.syroro.hdbid.zhuanjiaban.adapter.SimpleItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.ViewHolder;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseFragment;
import com.syroro.hdbid.zhuanjiaban.bean.AppBean;
import com.syroro.hdbid.zhuanjiaban.contract.HomeContract;
import com.syroro.hdbid.zhuanjiaban.data.SPManager;
import com.syroro.hdbid.zhuanjiaban.data.UserInfo;
import com.syroro.hdbid.zhuanjiaban.databinding.FragmentHomeZjBinding;
import com.syroro.hdbid.zhuanjiaban.utils.AppUtils;
import com.syroro.hdbid.zhuanjiaban.utils.GetJsonDataUtil;
import com.syroro.hdbid.zhuanjiaban.utils.ScreenUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.view.activity.ChangePhoneNumberActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.PersonalAccountActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.QADetailActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.ZjMainActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.attend.AttendListActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.basicInfo.BasicInfoActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.major.MajorStarActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.seal.SealManageActivity;
import com.syroro.hdbid.zhuanjiaban.view.activity.stop.StopUseActivity;
import com.syroro.hdbid.zhuanjiaban.widget.CustomPopWindow;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;

import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description:专家端首页fragment
 */

public class ZjHomeFragment extends BaseFragment<FragmentHomeZjBinding> implements HomeContract.IHomeView, View.OnClickListener {
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Both adapters are built over topData and bottomData, and the role switch edits those same
     * list objects before calling notifyDataSetChanged, so the lists must never be replaced with
     * new instances.
     */
    private SimpleItemAdapter<AppBean> adapterTop, adapterBottom;

    /**
     * Inflated once in initRoleSelected and set as the content of every popup that onClick builds,
     * so the role list is not rebuilt per popup.
     */
    private View roleSelectView;

    private ArrayList<AppBean> topData, bottomData;

    /**
     * A new popup is created on each tap of the role bar; the role item click dismisses whichever
     * one was created last.
     */
    private CustomPopWindow customPopWindow;

    /**
     * Written and read only inside the role item click handler, as raw JSON for the newly chosen
     * role.
     */
    private String topJsonData, bottomJsonData;

    /**
     * May be null when SPManager has no user, in which case the role list is parsed from an empty
     * string.
     */
    private UserInfo mUserInfo = null;

    private LoadDialog mLoadDlg;


    @Override
    public void initData() {

    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Created before anything else so that showDialog and dismissDialog have a dialog to act
        // on once the view exists.
        mLoadDlg = new LoadDialog(getActivity(), R.style.CustomDialog);

        getBinding().tvCheckAll.setOnClickListener(this);

        //获取当前登录选择的身份
        String roleSelected = SPManager.getRoleSelected();
        // The same stored role is read again by initAppTop and initAppBottom to choose their asset
        // files, so the label and the grids start out consistent.
        getBinding().homeTvRoleSelected.setText(roleSelected);

        //初始化身份选择条目
        initRoleSelected();

        //初始化banner
        initBanner();

        //初始化顶部应用
        initAppTop();

        //初始化底部应用管理
        initAppBottom();

        //底部身份选择
        getBinding().homeLlRoleSelected.setOnClickListener(this);

    }

    @Override
    public FragmentHomeZjBinding setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated root to the fragment machinery rather than
        // to the container.
        return FragmentHomeZjBinding.inflate(inflater, container, false);
    }

    private void initAppTop() {

        // Only two outcomes here: the stored role equal to the escaped string loads top_all.json,
        // and any other role, including the second named role used in initAppBottom, loads
        // top_brief.json.
        topData = GetJsonDataUtil.parseAppBeanData(SPManager.getRoleSelected().equals("\u8bc4\u6807\u4e13\u5bb6") ? GetJsonDataUtil.getJson(getActivity(), "top_all.json") :
                GetJsonDataUtil.getJson(getActivity(), "top_brief.json"));
        adapterTop = new SimpleItemAdapter<AppBean>(topData, R.layout.item_home_apps,
                new SimpleItemAdapter.OnBindViewListener<AppBean>() {
                    @Override
                    public void onBindView(ViewHolder holder, List<AppBean> list, int position) {
                        // Reads the tile from topData by position, so topData must stay the list
                        // the adapter was given.
                        handledAppBean(holder, topData.get(position));
                    }
                });

        // The span count passed to GridSpacingItemDecoration matches the grid's 4 columns, so both
        // values must change together.
        layoutManager = new GridLayoutManager(getActivity(), 4);
        getBinding().rvAppTop.setLayoutManager(layoutManager);
        getBinding().rvAppTop.addItemDecoration(new GridSpacingItemDecoration(4, 10));
        getBinding().rvAppTop.setAdapter(adapterTop);
    }


    /*
     * 绑定应用条目的名称、图标和点击跳转
     */
    private void handledAppBean(ViewHolder viewHolder, final AppBean appBean) {
        viewHolder.setText(R.id.item_tv_appName, appBean.getApp_name());
        Resources resources = getResources();
        // Resolves the icon by name from the JSON field at runtime; getIdentifier returns 0 when
        // no mipmap with that name exists in this package.
        int resId = resources.getIdentifier(appBean.getImage_name(), "mipmap", getActivity().getPackageName());
        viewHolder.setImageResource(R.id.item_iv_appIcon, resId);

        viewHolder.getView(R.id.item_ll_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the login check fails the click does nothing further here.
                if (!AppUtils.isLoginWithAuth(getActivity())) {
                    return;
                }
                // Ids come from the JSON asset files; an id outside the cases below is ignored
                // without feedback.
                switch (appBean.getId()) {
                    case 1:
                        startActivity(new Intent(getActivity(), BasicInfoActivity.class));
                        break;

                    // Requires the host activity to be ZjMainActivity; with any other host the
                    // cast throws ClassCastException.
                    case 2:
                        ((ZjMainActivity) getActivity()).switchToFragment(3);
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), StopUseActivity.class));
                        break;
                    // Cases 4 and 5 open the same activity and differ only in the action extra,
                    // "invoice" versus "attend", which the activity reads to choose its mode.
                    case 4: {
                        Intent intent = new Intent(getActivity(), AttendListActivity.class);
                        intent.putExtra("action", "invoice");
                        startActivity(intent);
                    }
                    break;

                    case 5: {
                        Intent intent = new Intent(getActivity(), AttendListActivity.class);
                        intent.putExtra("action", "attend");   //评标考勤
                        startActivity(intent);
                    }
                    break;
                    case 6:
                        // Ids 6, 11 and 13 show this same short toast instead of opening a screen.
                        T.showShortNormal("\u529f\u80fd\u5f85\u5f00\u653e,\u656c\u8bf7\u671f\u5f85");
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(), SealManageActivity.class));
                        break;
                    case 8:
                        startActivity(new Intent(getActivity(), MajorStarActivity.class));
                        break;
                    case 9:
                        startActivity(new Intent(getActivity(), PersonalAccountActivity.class));
                        break;
                    case 10:
                        startActivity(new Intent(getActivity(), ChangePhoneNumberActivity.class));
                        break;
                    case 11:
                        T.showShortNormal("\u529f\u80fd\u5f85\u5f00\u653e,\u656c\u8bf7\u671f\u5f85");
                        break;
                    case 12:
                        startActivity(new Intent(getActivity(), QADetailActivity.class));
                        break;
                    case 13:
                        T.showShortNormal("\u529f\u80fd\u5f85\u5f00\u653e,\u656c\u8bf7\u671f\u5f85");
                        break;
                    case 14:
                        // Id 14 shows a different toast and opens nothing.
                        T.showShortNormal("\u5df2\u52a0\u8f7d\u5168\u90e8\u5e94\u7528");
                        break;
                }


            }
        });
    }

    private void initBanner() {
        // The list holds the same banner image three times, so the banner pages through three
        // identical slides.
        List<Integer> imageList = Arrays.asList(R.mipmap.home_banner_1, R.mipmap.home_banner_1, R.mipmap.home_banner_1);
        getBinding().homeTopBanner.setBannerStyle(1);
        getBinding().homeTopBanner.setImageLoader(new GlideImageLoader());
        getBinding().homeTopBanner.setImages(imageList);
        getBinding().homeTopBanner.setBannerAnimation(Transformer.Default);
        getBinding().homeTopBanner.isAutoPlay(true);
        getBinding().homeTopBanner.setDelayTime(5000);
        // The round rect is recomputed from the view's current width and height on each outline
        // query, with a corner radius of 30 pixels.
        getBinding().homeTopBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        // Without clipping to the outline the rounded shape would not cut off the banner content.
        getBinding().homeTopBanner.setClipToOutline(true);
        getBinding().homeTopBanner.setIndicatorGravity(6);
        getBinding().homeTopBanner.start();      //放在最后开始banner
    }

    private void initAppBottom() {
        //获取当前身份选择
        String roleSelected = SPManager.getRoleSelected();

        String appJson;
        // Three-way choice: the first role string gives app_all.json, the second gives
        // app_brief_jdzj.json, and every other value gives app_brief_qt.json.
        if (roleSelected.equals("\u8bc4\u6807\u4e13\u5bb6")) {
            appJson = GetJsonDataUtil.getJson(getActivity(), "app_all.json");
        } else if (roleSelected.equals("\u76d1\u7763\u4e13\u5bb6")) {
            appJson = GetJsonDataUtil.getJson(getActivity(), "app_brief_jdzj.json");
        } else {
            appJson = GetJsonDataUtil.getJson(getActivity(), "app_brief_qt.json");
        }
        bottomData = GetJsonDataUtil.parseAppBeanData(appJson);
        adapterBottom = new SimpleItemAdapter<AppBean>(bottomData, R.layout.item_home_apps,
                new SimpleItemAdapter.OnBindViewListener<AppBean>() {
                    @Override
                    public void onBindView(ViewHolder holder, List<AppBean> list, int position) {
                        // Reads from bottomData, which the role switch edits in place.
                        handledAppBean(holder, bottomData.get(position));
                    }
                });

        layoutManager = new GridLayoutManager(getActivity(), 4);
        getBinding().rvAppManage.setLayoutManager(layoutManager);
        getBinding().rvAppManage.addItemDecoration(new GridSpacingItemDecoration(4, 10));
        getBinding().rvAppManage.setAdapter(adapterBottom);
    }

    private void initRoleSelected() {
        mUserInfo = SPManager.getUserInfo();
        roleSelectView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_role, null);
        RecyclerView rvRole = roleSelectView.findViewById(R.id.rv_home_role);
        // A null user yields an empty string, so parseRoleData decides what an empty role list
        // looks like.
        String roles = mUserInfo != null ?  mUserInfo.userType : "";
        ArrayList<String> roleList = GetJsonDataUtil.parseRoleData(roles);
        SimpleItemAdapter adapterRole = new SimpleItemAdapter<String>(roleList, R.layout.item_home_role,
                new SimpleItemAdapter.OnBindViewListener<String>() {
                    @Override
                    public void onBindView(ViewHolder holder, List<String> roles, int position) {
                        // Unlike the app grids, this binds from the list argument the adapter
                        // passes in.
                        holder.setText(R.id.item_tv_homeRole, roles.get(position));
                        holder.getView(R.id.item_ll_homeRole).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //获取选项内容
                                String roleSelected = roles.get(position);
                                // The label is updated and the role saved before the grids reload,
                                // so a later initAppTop or initAppBottom reads the new role.
                                getBinding().homeTvRoleSelected.setText(roleSelected);
                                //缓存sp
                                SPManager.setRoleSelected(roleSelected);
                                //关闭弹窗
                                customPopWindow.dismiss();
                                // Mirrors the choices in initAppTop and initAppBottom: the first
                                // role string gets the full top and bottom sets, the second gets
                                // top_brief.json with app_brief_jdzj.json, and every other role
                                // gets top_brief.json with app_brief_qt.json.
                                if (roleSelected.equals("\u8bc4\u6807\u4e13\u5bb6")) {
                                    topJsonData = GetJsonDataUtil.getJson(getActivity(), "top_all.json");
                                    bottomJsonData = GetJsonDataUtil.getJson(getActivity(), "app_all.json");
                                } else if (roleSelected.equals("\u76d1\u7763\u4e13\u5bb6")) {
                                    topJsonData = GetJsonDataUtil.getJson(getActivity(), "top_brief.json");
                                    bottomJsonData = GetJsonDataUtil.getJson(getActivity(), "app_brief_jdzj.json");

                                } else {
                                    topJsonData = GetJsonDataUtil.getJson(getActivity(), "top_brief.json");
                                    bottomJsonData = GetJsonDataUtil.getJson(getActivity(), "app_brief_qt.json");
                                }
                                // Clearing and refilling keeps the same list objects the adapters
                                // hold, which the notifyDataSetChanged calls below depend on.
                                topData.clear();
                                topData.addAll(GetJsonDataUtil.parseAppBeanData(topJsonData));
                                bottomData.clear();
                                bottomData.addAll(GetJsonDataUtil.parseAppBeanData(bottomJsonData));
                                //刷新
                                adapterTop.notifyDataSetChanged();
                                adapterBottom.notifyDataSetChanged();

                            }
                        });
                    }
                });

        // Vertical list with normal order, one role per row.
        rvRole.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvRole.setAdapter(adapterRole);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_ll_roleSelected:
                // Popup width is a fifth of the screen height, while its height wraps the content;
                // on a screen 2000 pixels tall the popup is 400 pixels wide.
                customPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(roleSelectView).setFocusable(true).size
                        (ScreenUtil.getScreenHeight(getActivity()) / 5, ViewGroup.LayoutParams.WRAP_CONTENT).setOutsideTouchable(true).enableBackgroundDark(false).setBgDarkAlpha(0.5f)
                        .create();
                // Anchored under the role bar, with offsets of 0 horizontally and 10 vertically.
                customPopWindow.showAsDropDown(getBinding().homeLlRoleSelected, 0, 10);

                break;
            case R.id.tv_check_all:
                // Tapping the check-all text only shows a toast; both grids were already filled
                // from the asset files.
                T.showShort("\u5df2\u52a0\u8f7d\u5168\u90e8");
                break;
            default:

        }

    }


    @Override
    public void showDialog() { if (mLoadDlg != null && !mLoadDlg.isShowing()) mLoadDlg.show(); }

    @Override
    public void dismissDialog() { if (mLoadDlg != null && mLoadDlg.isShowing()) mLoadDlg.dismiss(); }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay resumes each time the fragment becomes visible again.
        getBinding().homeTopBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner's timed paging while the fragment is not visible; onStart restarts it.
        getBinding().homeTopBanner.stopAutoPlay();
    }
}
