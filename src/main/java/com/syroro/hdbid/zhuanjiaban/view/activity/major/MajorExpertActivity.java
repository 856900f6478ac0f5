/*
 * Shows a year label that starts at the current year; tapping it opens a picker that selects only
 * a year and writes the chosen year back onto the label followed by 年度. The back arrow finishes
 * the activity. It implements the star view contract, but every contract callback is empty and
 * this class makes no presenter call.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.major;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionAllBean;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionStarBean;
import com.syroro.hdbid.zhuanjiaban.contract.MajorStarContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityMajorExpertBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.MajorStarPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.DateUtil;
import com.syroro.hdbid.zhuanjiaban.view.activity.major.treelist.MajorNodeBean;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MajorExpertActivity extends BaseActivity implements MajorStarContract.IMajorStarView, View.OnClickListener {

    public ActivityMajorExpertBinding binding;
    private ImageView iv_back;
    private TextView title;

    @InjectPresenter
    private MajorStarPresenter majorStarPresenter;

    /**
     * Built once in initViews and reused for every tap on the year label.
     */
    private TimePickerView timePickerView;//时间选择器

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityMajorExpertBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
    }

    @Override
    public void initViews() {
        // The back arrow and title are found by id on the binding root rather than through binding
        // fields.
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title = binding.getRoot().findViewById(R.id.fragment_name);
        title.setText("专业星级");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The label is the four-digit year from the current date followed by 年度.
        binding.tvMajorYear.setText(DateUtil.dateToString(new Date(), "yyyy") + "年度");
        binding.tvMajorYear.setOnClickListener(this);
        // onTimeSelect formats the picked date the same way as the initial label, so both label
        // forms stay consistent.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String year = DateUtil.dateToString(date, "yyyy");
                binding.tvMajorYear.setText(year + "年度");
            }
        }).setType(new boolean[]{true, false, false, false, false, false}) //只选择年份
                .build();
    }

    /**
     * Contract callbacks are left empty here because this screen never asks the presenter for
     * anything.
     */
    @Override
    public void allProfessionSearchSuccess(ProfessionAllBean result) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only the year label is registered with this listener, so other ids fall through to
        // default.
        switch (v.getId()){
            case R.id.tv_major_year:
                // The title is set again before each show, so the picker always opens with the
                // same prompt.
                timePickerView.setTitleText("请选择年度");
                timePickerView.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void allProfessionSearchNewSuccess(ArrayList<MajorNodeBean> result) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void selectedProfessionSearchSuccess(List<ProfessionStarBean.Data> result) {

    }

    @Override
    public void professionSearchFailure(String resultMsg) {

    }

    @Override
    public void professionChangeSuccess() {

    }

    @Override
    public void auditStatusProfessionStarsSuccess(Integer auditStatus) {

    }
}
