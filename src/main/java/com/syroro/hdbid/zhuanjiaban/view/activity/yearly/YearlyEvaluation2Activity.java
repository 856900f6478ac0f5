/*
 * Shows a yearly evaluation screen with two refreshable lists, assessment items and appeal
 * records, both filled with generated sample rows when their refresh fires. Tapping the appeal
 * link toggles an appeal panel and switches the item adapter's edit mode. Confirming the appeal
 * shows what the adapter's getProIds returns, then leaves edit mode and hides the panel. Tapping
 * any record row opens YearlyEvaluationDetailActivity. The refresh handlers call
 * notifyDataSetChanged on adapters that initViews creates.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.yearly;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.adapter.SimpleItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.ViewHolder;
import com.syroro.hdbid.zhuanjiaban.adapter.YearlyProjectItemAdapter;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.TestYearlyBean;
import com.syroro.hdbid.zhuanjiaban.contract.YearlyEvaluationContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityYearlyEvaluation2Binding;
import com.syroro.hdbid.zhuanjiaban.utils.T;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YearlyEvaluation2Activity extends BaseActivity implements YearlyEvaluationContract.IYearlyEvaluationView, View.OnClickListener {
    public ActivityYearlyEvaluation2Binding binding;
    private YearlyProjectItemAdapter<TestYearlyBean> adapterProject;
    private SimpleItemAdapter<String> adapterRecord;

    private RecyclerView.LayoutManager layoutManagerProject;
    private RecyclerView.LayoutManager layoutManagerRecord;

    /**
     * Both lists are the backing lists handed to the adapters, so each refresh clears and refills
     * them in place rather than assigning new lists.
     */
    private List<String> appealRecord = new ArrayList<>();
    private List<TestYearlyBean> yearlyProject = new ArrayList<>();

    /**
     * 加载考核项目（测试数据）
     */
    private void initProjectData() {
        // Only pull-to-refresh is enabled for items; load-more is off, so this list has a single
        // page.
        binding.smartRefreshLayoutProject.setEnableRefresh(true);
        binding.smartRefreshLayoutProject.setEnableLoadMore(false);

        // Starts a refresh straight away so items appear without a manual pull; the listener
        // registered next supplies the rows.
        binding.smartRefreshLayoutProject.autoRefresh();
        binding.smartRefreshLayoutProject.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                yearlyProject.clear();
                TestYearlyBean projectBean;
                // Runs for i from 1 to 9, giving nine items. Item 3, for example, gets id 3, name
                // "项目3" and grade "33" (11 × 3).
                for (int i = 1; i < 10; i++) {
                    projectBean = new TestYearlyBean();
                    // Long.parseLong on "" + i only turns the int into a long id.
                    projectBean.setProjectId(Long.parseLong("" + i));
                    projectBean.setProjectName("项目" + i);
                    projectBean.setProjectGrade("" + 11 * i);
                    yearlyProject.add(projectBean);
                }
                adapterProject.notifyDataSetChanged();
                binding.smartRefreshLayoutProject.finishRefresh();
            }
        });
    }

    /**
     * 加载申诉记录（测试数据）
     */
    private void initRecordData() {
        // Refresh and load-more are left at the layout's defaults here, unlike the item list
        // above.
        binding.smartRefreshLayoutRecord.autoRefresh();
        binding.smartRefreshLayoutRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                appealRecord.clear();
                // Adds twenty rows, all carrying the same date text.
                for (int i = 0; i < 20; i++) {
                    appealRecord.add("2025-04-03");
                }
                adapterRecord.notifyDataSetChanged();
                binding.smartRefreshLayoutRecord.finishRefresh();
            }
        });

        binding.smartRefreshLayoutRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more never adds rows. It reports that everything is loaded and ends the
                // load animation so the footer does not keep spinning.
                T.showShortNormal("已加载全部");
                binding.smartRefreshLayoutRecord.finishLoadMore();
            }
        });
    }

    @Override
    public void initData() {
        initProjectData();
        initRecordData();
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityYearlyEvaluation2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The item adapter takes no layout id here; the bind callback only sets each item's name
        // and grade, and onClick switches its edit mode.
        adapterProject = new YearlyProjectItemAdapter<>(yearlyProject, new YearlyProjectItemAdapter.OnBindViewListener<TestYearlyBean>() {
            @Override
            public void onBindView(ViewHolder holder, List<TestYearlyBean> data, int position) {
                holder.setText(R.id.item_tv_yearly_projectName, data.get(position).getProjectName());
                holder.setText(R.id.item_tv_yearly_projectGrade, data.get(position).getProjectGrade());
            }
        });
        layoutManagerProject = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvYearlyProject.setLayoutManager(layoutManagerProject);
        binding.rvYearlyProject.setAdapter(adapterProject);

        adapterRecord = new SimpleItemAdapter<String>(appealRecord, R.layout.item_stop_record, new SimpleItemAdapter.OnBindViewListener<String>() {

            @Override
            public void onBindView(ViewHolder holder, List<String> data, int position) {
                holder.setText(R.id.item_tv_stop_time, data.get(position));

                // The click listener is reset on every bind, so a recycled row simply gets a fresh
                // one. Every row opens the same detail screen without passing which record was
                // tapped.
                holder.getView(R.id.item_ll_stop_record).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(YearlyEvaluation2Activity.this, YearlyEvaluationDetailActivity.class));
                    }
                });
            }
        });
        layoutManagerRecord = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvYearlyRecord.setLayoutManager(layoutManagerRecord);
        binding.rvYearlyRecord.setAdapter(adapterRecord);

        // Both the appeal link and the confirm button are handled in onClick below.
        binding.tvYearlyAppeal.setOnClickListener(this);
        binding.btnYearlyAppeal.setOnClickListener(this);
    }

    /**
     * This screen has no loading dialog, so both dialog hooks are empty.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The appeal link toggles the appeal panel. Editing of the item list follows the panel's
        // visibility.
        if (id == R.id.tv_yearly_appeal) {
            //申诉
            if (binding.llYearlyAppeal.getVisibility() == View.VISIBLE) {
                binding.llYearlyAppeal.setVisibility(View.GONE);
                adapterProject.setEditable(false);
            } else {
                binding.llYearlyAppeal.setVisibility(View.VISIBLE);
                adapterProject.setEditable(true);
            }
        } else if (id == R.id.btn_yearly_appeal) {
            //申诉确认
            T.showShortNormal(adapterProject.getProIds().toString());
            // Once the ids are shown, edit mode ends and the panel hides, the same state the
            // link's closing branch leaves.
            adapterProject.setEditable(false);
            binding.llYearlyAppeal.setVisibility(View.GONE);

        }
    }
}
