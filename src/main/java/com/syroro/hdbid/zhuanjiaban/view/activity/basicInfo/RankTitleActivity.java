/*
 * Lets the user pick a new rank or professional title from a fixed list and submit it as a 1-based
 * code through the presenter. The changeFlag extra puts the whole screen in one mode: "rank" uses
 * levelList, and any other value, including null, uses titleList. initData shows the current value
 * and builds the picker. The picker's callback updates valueChange, which the submit button sends.
 * Each onResume asks for the audit status, and authStatusResult turns submit on unless an audit is
 * in progress.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.basicInfo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.UnitBean;
import com.syroro.hdbid.zhuanjiaban.config.Constants;
import com.syroro.hdbid.zhuanjiaban.contract.BasicInfoContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityRankTitleBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.BasicInfoPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 专家个人信息--修改职级职称
 */
public class RankTitleActivity extends BaseActivity implements BasicInfoContract.IBasicInfoView, View.OnClickListener {
    public ActivityRankTitleBinding binding;
    @InjectPresenter
    private BasicInfoPresenter basicInfoPresenter;
    private TextView title;
    private ImageView iv_back;
    private LoadDialog mLoadDlg;
    private OptionsPickerView pvOptions;
    //    区分传过来的是要更改的职级还是职称
    public String changeFlag = null;
    /**
     * 1-based position in the active list, where 0 or less means nothing is shown. For example, 6
     * in rank mode shows levelList.get(5). A value above the list size (9 levels, 19 titles) makes
     * the get calls throw.
     */
    public Integer valueChange = null;
    /**
     * The order of each list fixes the codes submitted, so reordering or inserting entries changes
     * what every code means.
     */
    private List<String> levelList = new ArrayList<>(Arrays.asList("集团总师（助理）级", "集团部门正主任级", "集团部门副主任（主任级）", "集团公司副主任级", "集团部门主任师级", "正厂处级", "副厂处级", "其他", "二线领导"));
    private List<String> titleList = new ArrayList<>(Arrays.asList("教授级高级工程师", "副教授高级工程师", "教授", "副教授", "研究员", "研究员级高级工程师", "高级工程师", "高级经济师", "高级统计师", "高级会计师", "高级技师", "高级职业经理人", "高级审计师", "高级讲师", "高级政工师", "工程师", "同等水平", "经济师", "会计师"));

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityRankTitleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        //加载页标题
        title = binding.getRoot().findViewById(R.id.fragment_name);
        //      返回箭头
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.llRankTitle.setOnClickListener(this);
        binding.btnRankSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Reads title, which initViews binds, so it must run after initViews or setText throws.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            changeFlag = bundle.getString("changeFlag");
            // getInt returns 0 when the extra is absent, so no current value is shown.
            valueChange = bundle.getInt("levelAndTitle");
            if ("rank".equals(changeFlag)) {
                title.setText("职级修正");
                binding.tvRankTitleTopTips.setText(getString(R.string.rank_title_tips));
                binding.tvRankTitle.setText(getString(R.string.rank_title_rank));
                // A 1-based code becomes a 0-based index: code 1 shows the first entry.
                if (valueChange >= 1) {
                    binding.tvType.setText(levelList.get(valueChange - 1));
                }
            } else {
                title.setText("职称修正");
                binding.tvRankTitleTopTips.setText(getString(R.string.rank_title_tips3));
                binding.tvRankTitle.setText(getString(R.string.rank_title_title));
                if (valueChange >= 1) {
                    binding.tvType.setText(titleList.get(valueChange - 1));
                }
            }
        }
        //初始化选择器，设置分隔线的颜色，选中字体的颜色和大小
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //设置选中的是第几个
                valueChange = options1 + 1;
                //选中某个值后，将值显示在对应的TextView上
                if ("rank".equals(changeFlag)) {
                    // The label comes from the same list the picker was filled with, since onClick
                    // sets the picker data by the same flag.
                    binding.tvType.setText(levelList.get(options1));
                } else {
                    binding.tvType.setText(titleList.get(options1));
                }
            }
        }).setDividerColor(Color.BLACK).setTextColorCenter(getResources().getColor(R.color.main_color)).setContentTextSize(20).build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_rank_title:
                //职级
                if ("rank".equals(changeFlag)) {
                    //设置数据
                    pvOptions.setPicker(levelList);
                    pvOptions.setTitleText("职级选择");
                } else {
                    //职称
                    //设置数据
                    pvOptions.setPicker(titleList);
                    pvOptions.setTitleText("职称选择");
                }
                pvOptions.show();
                break;
            case R.id.btn_rank_submit:
                //提交数据
                //职级
                if ("rank".equals(changeFlag)) {
                    // If the user never picked, this sends the code received in the extras, or 0
                    // when that extra was missing.
                    basicInfoPresenter.levelChange(valueChange);
                } else {
                    //职称
                    basicInfoPresenter.titleChange(valueChange);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void showDialog() {
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    @Override
    public void basicInfoUpdateSuccess() {
        T.showShortNormal(getString(R.string.app_submit_ok));
        // Locks and relabels the button before finish so it cannot be pressed again while the
        // screen closes.
        binding.btnRankSubmit.setEnabled(false);
        binding.btnRankSubmit.setClickable(false);
        binding.btnRankSubmit.setText(getString(R.string.basic_info_change_inReview));
        binding.btnRankSubmit.setBackground(getDrawable(R.drawable.button_bg_blue45));
        finish();
    }

    @Override
    public void basicInfoUpdateFailure(String error) {
        T.showShortNormal(error);
    }

    @Override
    public void authStatusResult(int status) {
        // Any status other than in-progress restores the enabled submit button. While an audit is
        // in progress the button is left as it is.
        if(status != Constants.AUDIT_STATES_ING )
        {
            binding.btnRankSubmit.setEnabled(true);
            binding.btnRankSubmit.setClickable(true);
            binding.btnRankSubmit.setText(getString(R.string.app_submit));
            binding.btnRankSubmit.setBackground(getDrawable(R.drawable.button_bg_blue));
        }
    }

    /**
     * This screen requests no unit queries, so the shared contract's unit callbacks are empty.
     */
    @Override
    public void workUnitQuerySuccess(List<UnitBean.OrgInfo> workUnitInfoList, int total) {

    }

    @Override
    public void recommendUnitQuerySuccess(List<UnitBean.OrgInfo> recommendUnitInfoList) {

    }

    @Override
    public void onResume() {
        super.onResume();
        //获取当前审核状态
        if ("rank".equals(changeFlag)) {

            // The audit type follows changeFlag: "3" in rank mode, "4" otherwise. It runs on every
            // resume, so returning to the screen refreshes the button state.
            basicInfoPresenter.auditStatus("3");
        } else {
            basicInfoPresenter.auditStatus("4");
        }
    }

}
