/*
 * Lets the user pick a year for the annual assessment from a year-only picker and shows the choice
 * in two labels. The picker is built in initViews and opened from the year-choice label wired up
 * in initData, so that label only works once initViews has created timePickerView.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityYearlyEvaluationBinding;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class YearlyEvaluationActivity extends BaseActivity {

    public ActivityYearlyEvaluationBinding binding;
    private TextView fragment_name;//标题
    private ImageView iv_back;
    public TimePickerView timePickerView;

    /**
     * Only delegates to the base class and adds nothing of its own.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityYearlyEvaluationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        fragment_name = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        fragment_name.setText("年度考核");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the four-digit year of the chosen date is kept; the month and day are
                // dropped.
                SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());
                String year = format.format(date);
                // Both labels get the same year text, one with the year suffix and one with the
                // assessment suffix.
                binding.tvYearDown.setText(year + "年");
                binding.tvYearRemind.setText(year + "年度考核");
            }
        }).setType(new boolean[]{true, false, false, false, false, false})//"年, 月, 日, 时, 分, 秒" 显示  年  true 显示 false不显示
                .setTitleText("选择年份")
                .setContentTextSize(20)
                .isCyclic(false)
                .build();
    }

    @Override
    public void initData() {
        binding.tvYearChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the single picker built in initViews instead of building a new one on
                // each tap.
                timePickerView.show();
            }
        });
    }
}
