/*
 * Shows an operation log list in a RecyclerView inside a refresh layout with a classic header and
 * footer. initData fills the shared data list with 15 identical ActionLogBean entries and
 * registers refresh and load-more listeners whose bodies are empty. initViews wires the adapter to
 * that same list. onResume calls autoRefresh each time the screen returns, which plays the header
 * animation and invokes the empty refresh listener. The row binder is empty, so rows show the
 * item_action_log layout as inflated. The presenter callbacks from the shared about-us contract do
 * nothing here.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.adapter.SimpleItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.ViewHolder;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.ActionLogBean;
import com.syroro.hdbid.zhuanjiaban.bean.UpdateRecordListBean;
import com.syroro.hdbid.zhuanjiaban.contract.AboutUsContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityActionLogBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.AboutUsPresenter;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 操作记录 */
public class ActionLogActivity extends BaseActivity implements AboutUsContract.IAboutUsView {

    /**
     * Injected through the annotation; this class never calls it.
     */
    @InjectPresenter
    private AboutUsPresenter aboutUsPresenter;
    public ActivityActionLogBinding binding;
    private ImageView iv_back;
    private TextView fragment_name;
    /**
     * Created in initViews; showDialog and dismissDialog check null and the showing state before
     * acting.
     */
    private LoadDialog mLoadDlg = null;
    private SimpleItemAdapter<ActionLogBean> adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * This same list instance is handed to the adapter, so whatever is added to it is what the
     * adapter reads.
     */
    private List<ActionLogBean> data = new ArrayList<>();

    @Override
    public void dismissDialog() {
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    @Override
    public void initData() {
        // Adds 15 entries, each with the same action text and time string.
        for (int i = 0; i < 15; i++) {
            ActionLogBean actionLogBean = new ActionLogBean();
            actionLogBean.setAction("扫码登录");
            actionLogBean.setAction_time("2025-02-06 17:43:45");
            data.add(actionLogBean);
        }
        // Both listeners have empty bodies, so a refresh or load-more started by the user or by
        // autoRefresh loads nothing.
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityActionLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        fragment_name = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        fragment_name.setText("操作记录");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionLogActivity.this.finish();
            }
        });

        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // The bind callback ignores holder, list and position, so no bean field reaches the row
        // views.
        adapter = new SimpleItemAdapter<>(data, R.layout.item_action_log, new SimpleItemAdapter.OnBindViewListener<ActionLogBean>() {
            @Override
            public void onBindView(ViewHolder holder, List<ActionLogBean> dataList, int pos) {

            }
        });
        binding.rlActionLog.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        binding.rlActionLog.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first show, and triggers the refresh header and
        // listener.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showDialog() {
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }

    @Override
    public void versionUpdateQueryResult() {

    }

    @Override
    public void updateRecordListResult(List<UpdateRecordListBean.UpdateRecordBean> result, int total) {

    }

    @Override
    public void operateRecordListResult() {

    }

    @Override
    public void actionFailure(String requestType, String message) {

    }
}
