/*
 * Shows an application-detail page with a back-button header and a list of related project names.
 * initData fills the list with four sample names, "关联项目1" to "关联项目4", and refreshes the adapter
 * that initViews builds. initViews must therefore have run before initData, or the adapter is
 * still null. No clicks or dialogs do anything here.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.yearly;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.adapter.SimpleItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.ViewHolder;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.contract.YearlyEvaluationContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityYearlyEvaluationDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class YearlyEvaluationDetailActivity extends BaseActivity implements YearlyEvaluationContract.IYearlyEvaluationView, View.OnClickListener {
    public ActivityYearlyEvaluationDetailBinding binding;
    private SimpleItemAdapter<String> adapter;
    private RecyclerView.LayoutManager layoutManager;
    private List<String> data = new ArrayList<>();

    private TextView title;
    private ImageView iv_back;

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void initData() {
        // Cleared first so a repeated call replaces the rows instead of appending duplicates.
        data.clear();
        // i runs from 1 to 4, so exactly four rows are added.
        for (int i = 1; i < 5; i++) {
            data.add("关联项目" + i);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityYearlyEvaluationDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The header views come from a shared layout inside the root, so they are found by id
        // rather than through binding fields.
        title = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);

        title.setText("申请详情");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        // Each row shows one name string in the appeal-project item layout, bound by position from
        // the shared data list.
        adapter = new SimpleItemAdapter<String>(data, R.layout.item_yearly_project_appeal, new SimpleItemAdapter.OnBindViewListener<String>() {

            @Override
            public void onBindView(ViewHolder holder, List<String> data, int position) {

                holder.setText(R.id.item_tv_yearly_appealProjectName, data.get(position));
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvYearlyAppealProject.setLayoutManager(layoutManager);
        binding.rvYearlyAppealProject.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
    }
}
