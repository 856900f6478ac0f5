/*
 * Shows the user's stop status, the yearly, used and remaining stop days, and a paged list of past
 * stop records, all loaded through the injected presenter. Each onResume asks the presenter for
 * the status and starts the refresh layout's auto refresh, whose listener requests page 1.
 * Load-more requests the next page while pages remain. Presenter callbacks fill the status views
 * and add each page to the list behind the adapter, and dataOperation tells the list callback
 * whether to replace or append. The button opens the apply screen or shows a message, based on the
 * shown status text and the stored status bean.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.stop;

import android.content.Intent;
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
import com.syroro.hdbid.zhuanjiaban.bean.CommonFileUploadBean;
import com.syroro.hdbid.zhuanjiaban.bean.StopInfoQueryBean;
import com.syroro.hdbid.zhuanjiaban.bean.StopRecordBean;
import com.syroro.hdbid.zhuanjiaban.bean.StopRecordDetailBean;
import com.syroro.hdbid.zhuanjiaban.contract.StopContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityStopUseBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.StopPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.DateUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StopUseActivity extends BaseActivity implements StopContract.IStopView, View.OnClickListener {
    public ActivityStopUseBinding binding;
    private LoadDialog mLoadDlg;
    @InjectPresenter
    private StopPresenter stopPresenter;

    private TextView title;
    private ImageView iv_back;

    /**
     * Backing list handed to the adapter: a refresh response clears it and every page response
     * appends to it, so it holds all pages loaded so far.
     */
    private List<StopRecordBean.StopRecordPageBean> recordData = new ArrayList<>();
    private SimpleItemAdapter<StopRecordBean.StopRecordPageBean> adapter;

    /**
     * Stays null until the first status response arrives; onClick reads it once the status text
     * shows 正常.
     */
    private StopInfoQueryBean.StopInfoBean mStopInfoBean = null;

    private RecyclerView.LayoutManager layoutManager;
    /**
     * Last page merged into recordData: the refresh listener resets it to 1, and it only moves
     * forward in stopRecordListQuerySuccess, so a failed load-more leaves it alone and the same
     * page is asked for again.
     */
    private int pageNum;
    /**
     * Recomputed from the total count on every list response; it starts at 0, so a load-more
     * before any response fails the pageNum < pageTotal check and shows the all-loaded message.
     */
    private int pageTotal;
    /**
     * Set by a listener just before each request and read when the response arrives, which is how
     * the shared success callback decides between clear and append.
     */
    private String dataOperation;

    @Override
    public void dismissDialog() {
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    @Override
    public void initData() {
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                dataOperation = "refresh";
                pageNum = 1;
                stopPresenter.stopRecordListQuery(pageNum, 20);
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                dataOperation = "load";
                // Requests pageNum + 1 without advancing pageNum here; the counter is only bumped
                // once that page has actually arrived.
                if (pageNum < pageTotal) {
                    stopPresenter.stopRecordListQuery(pageNum + 1, 20);
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    T.showShortNormal(getString(R.string.app_loadAll));
                }
            }
        });
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityStopUseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        title = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title.setText("停用设置");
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
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        adapter = new SimpleItemAdapter<>(recordData, R.layout.item_stop_record, new SimpleItemAdapter.OnBindViewListener<StopRecordBean.StopRecordPageBean>() {

            @Override
            public void onBindView(ViewHolder holder, List<StopRecordBean.StopRecordPageBean> items, int position) {
                // Each row shows its start and end dates as yyyy-MM-dd joined by 至.
                holder.setText(R.id.item_tv_stop_time, DateUtil.formatDateString(items.get(position).getStartDate(), "yyyy-MM-dd") + "至" + DateUtil.formatDateString(items.get(position).getEndDate(), "yyyy-MM-dd"));
                holder.getView(R.id.item_ll_stop_record).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(StopUseActivity.this, StopUseDetailActivity.class);
                        // The detail screen receives the record's id under the recordId extra.
                        intent.putExtra("recordId", items.get(position).getId());
                        startActivity(intent);
                    }
                });
            }
        });
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvStopRecord.setLayoutManager(layoutManager);
        binding.rvStopRecord.setAdapter(adapter);
        binding.btnStopOrUse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_stop_or_use) {
            // The decision uses the displayed status text, which stopInfoQuerySuccess sets from
            // the bean's status.
            String trim = binding.tvStopState.getText().toString();
            if ("正常".equals(trim)) {
                // "0" allows a new application; any other value means a request is already pending
                // and must be revoked first.
                if ("0".equals(mStopInfoBean.getIsEnableApply())) {
                    Intent intent = new Intent(StopUseActivity.this, StopUseApplyActivity.class);
                    startActivity(intent);
                } else {
                    T.showShortNormal("您已提交停用申请,如需变更,请撤销原申请后重新提交");
                }
            } else if ("停用".equals(trim)) {
                T.showShortNormal("当前处于停用状态，暂不可申请");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the apply screen closes, so status
        // and records reload together.
        stopPresenter.stopInfoQuery();
        // autoRefresh fires the refresh listener above, which resets to page 1 and replaces the
        // list.
        binding.smartRefreshLayout.autoRefresh();
    }


    @Override
    public void operateFailure(String operationFlag, String response) {
        // Both animations are stopped because the flag does not say whether a refresh or a
        // load-more failed.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        T.showShortNormal(response);
    }


    @Override
    public void showDialog() {
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }

    @Override
    public void stopInfoQuerySuccess(StopInfoQueryBean.StopInfoBean stopInfoBean) {
        mStopInfoBean = stopInfoBean;
        // A null status leaves the text as it was; 0 shows 正常 and any other value shows 停用.
        if (mStopInfoBean.getStatus() != null) {
            binding.tvStopState.setText(mStopInfoBean.getStatus() == 0 ? "正常" : "停用");
        }
        binding.tvYearCanStop.setText(mStopInfoBean.getYearlyBlockDuration() + "天");
        binding.tvStopAlready.setText(mStopInfoBean.getBlockedDuration() + "天");
        binding.tvCanStop.setText(mStopInfoBean.getEnableBlockDuration() + "天");
    }

    @Override
    public void stopApplySuccess() {

    }

    @Override
    public void stopRevokeSuccess() {

    }

    @Override
    public void stopRecordDetailSuccess(StopRecordDetailBean.RecordDetailBean stopRecordDetailBean) {

    }

    @Override
    public void checkIfDateExceedsMaxLimitSuccess(Integer data) {

    }

    @Override
    public void stopRecordListQuerySuccess(List<StopRecordBean.StopRecordPageBean> pageData, int total) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // Ceiling of total / 20 with a floor of 1: total 45 gives 2 + 1 = 3 pages, total 40 gives
        // 2, and totals 0 to 19 give 1.
        if (total < 20) {
            pageTotal = 1;
        } else if (total % 20 == 0) {
            pageTotal = total / 20;
        } else {
            pageTotal = total / 20 + 1;
        }
        // Refresh replaces the list, while load advances pageNum to the page just received before
        // appending.
        if ("refresh".equals(dataOperation)) {
            recordData.clear();
        } else if ("load".equals(dataOperation)) {
            pageNum += 1;
        }
        recordData.addAll(pageData);
        // A full rebind is used because a refresh can shrink the list and a load can grow it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void fileUploadSuccess(CommonFileUploadBean.FileUploadBean fileUploadBean) {

    }

    @Override
    public void fileDeleteSuccess(CommonFileUploadBean.FileUploadBean fileUploadBean) {

    }
}
