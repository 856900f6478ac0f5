/*
 * Shows the app's version update history as a paged list with pull-to-refresh and load-more. Each
 * resume triggers an automatic refresh, which resets to page 1 and asks the presenter for 20
 * records. Load-more asks for the next page while pages remain. The shared dataOperation field
 * tells the result and failure callbacks whether the request was a refresh or a load, so a result
 * either replaces or extends mDataList, and a failed load rolls pageNum back.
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
import com.syroro.hdbid.zhuanjiaban.bean.UpdateRecordListBean;
import com.syroro.hdbid.zhuanjiaban.contract.AboutUsContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityUpdateRecordBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.AboutUsPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UpdateRecordActivity extends BaseActivity implements AboutUsContract.IAboutUsView, View.OnClickListener {

    public ActivityUpdateRecordBinding binding;
    @InjectPresenter
    private AboutUsPresenter aboutUsPresenter;
    private TextView title;
    private ImageView iv_back;
    private LoadDialog mLoadDlg = null;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The page most recently requested, reset to 1 on refresh. pageTotal stays 0 until the first
     * result arrives, so load-more before any result just reports that everything is loaded.
     */
    private int pageNum;
    private int pageTotal;
    /**
     * Either "refresh" or "load", set by the last gesture and read by the callbacks; it is not
     * tied to any particular request.
     */
    private String dataOperation;
    private List<UpdateRecordListBean.UpdateRecordBean> mDataList = new ArrayList<>();
    private SimpleItemAdapter<UpdateRecordListBean.UpdateRecordBean> adapter;


    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityUpdateRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        title = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title.setText("版本更新记录");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header and footer supply the pull-down and pull-up indicators that the listeners and
        // callbacks later finish.
        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        adapter = new SimpleItemAdapter<UpdateRecordListBean.UpdateRecordBean>(mDataList,
                R.layout.item_update_record, new SimpleItemAdapter.OnBindViewListener<UpdateRecordListBean.UpdateRecordBean>() {
                @Override
                public void onBindView(ViewHolder helper, final List<UpdateRecordListBean.UpdateRecordBean> items, final int position) {
                        helper.setText(R.id.tv_record_versionCode,items.get(position).getVersionNumber());
                        helper.setText(R.id.tv_record_updateTime,items.get(position).getPublishTime());
                        helper.setText(R.id.tv_record_updateContent,items.get(position).getVersionDesc());
                }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvUpdateRecord.setLayoutManager(layoutManager);
        binding.rvUpdateRecord.setAdapter(adapter);
    }


    @Override
    public void initData() {
        // onResume's autoRefresh fires this listener, so the first load depends on the listener
        // being registered by then.
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                dataOperation = "refresh";
                pageNum = 1;
                aboutUsPresenter.updateRecordList(pageNum,20);
            }
        });

        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                dataOperation = "load";
                // 上拉加载
                if (pageNum < pageTotal) {
                    pageNum++;
                    aboutUsPresenter.updateRecordList(pageNum, 20);
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    T.showShortNormal(getString(R.string.app_loadAll));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showDialog() {
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }

    @Override
    public void actionFailure(String requestType, String message) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        if ("load".equals(dataOperation)) {
            // Undoes the increment made by load-more, so a retry asks for the same page again;
            // refresh failures leave pageNum at 1.
            pageNum--;
        }
        T.showShortNormal(message);
    }

    @Override
    public void dismissDialog() {
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    @Override
    public void versionUpdateQueryResult() {

    }

    @Override
    public void operateRecordListResult() {

    }

    @Override
    public void updateRecordListResult(List<UpdateRecordListBean.UpdateRecordBean> result,int totalCount) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // Page count at 20 records per page: 45 gives 2 full pages plus a remainder, so 3; 40
        // gives exactly 2; any total under 20, including 0, gives 1.
        if (totalCount < 20) {
            pageTotal = 1;
        } else {
            pageTotal = totalCount % 20 == 0 ? totalCount / 20 : totalCount / 20 + 1;
        }
        // A refresh replaces the list and a load appends to it; both paths end with a full adapter
        // notify.
        if ("refresh".equals(dataOperation)) {
            mDataList.clear();
        }
        mDataList.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen reloads from page 1 through the refresh listener.
        binding.smartRefreshLayout.autoRefresh();
    }
}
