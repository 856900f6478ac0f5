/*
 * Shows a paged list of questions and answers in a RecyclerView inside a pull-to-refresh layout.
 * Both pull-to-refresh and load-more ask QAPresenter for pages of 10 and track the requested page
 * in pageNum. qaListQuerySuccess replaces or extends filteredList, and operateFailure rolls
 * pageNum back so the next request asks for the right page. Responses depend on the adapter that
 * initViews creates.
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
import com.syroro.hdbid.zhuanjiaban.bean.QABean;
import com.syroro.hdbid.zhuanjiaban.contract.QAContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityQaDetailBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.QAPresenter;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class QADetailActivity extends BaseActivity implements QAContract.IQAView {
    @InjectPresenter
    private QAPresenter qaPresenter;
    private ActivityQaDetailBinding binding;
    private ImageView iv_back;
    private LoadDialog mLoadDlg = null;
    private TextView fragment_name;
    private RecyclerView.LayoutManager layoutManager;
    private SimpleItemAdapter<QABean> adapter;
    /**
     * pageNum is the last page requested. prevPageNum keeps its value across a refresh so that a
     * failed refresh can restore it.
     */
    private int pageNum = 1;
    private int prevPageNum = 1;
    private List<QABean> filteredList = new ArrayList<>();

    @Override
    public void dismissDialog() {
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    @Override
    public void initData() {
        // Starts a refresh through the layout, which leads to the onRefresh callback below loading
        // page 1.
        binding.smartRefreshLayout.autoRefresh();
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared in qaListQuerySuccess when the first page arrives, so the
                // current rows stay if the query fails.
                prevPageNum = pageNum;
                pageNum = 1;
                qaPresenter.qaListQuery(pageNum, 10);
            }
        });

        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; operateFailure undoes this if the page fails.
                pageNum++;
                qaPresenter.qaListQuery(pageNum, 10);
            }
        });
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityQaDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);

        fragment_name = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);

        fragment_name.setText("QA专栏详情");

        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // filteredList is passed to the adapter and is changed in place by qaListQuerySuccess
        // before notifyDataSetChanged. Rows are numbered by list position, so the numbering runs
        // on across pages: position 10 shows "11、".
        adapter = new SimpleItemAdapter<QABean>(filteredList, R.layout.item_qa_detail_list, new SimpleItemAdapter.OnBindViewListener<QABean>() {
            @Override
            public void onBindView(ViewHolder holder, List<QABean> datas, int position) {
                TextView tv_qa = holder.getView(R.id.tv_qa);
                TextView tv_qa_answer = holder.getView(R.id.tv_qa_answer);

                tv_qa.setText((position + 1) + "、" + datas.get(position).getQuestionTitle());
                tv_qa_answer.setText(datas.get(position).getAnswer());

            }
        });

        layoutManager = new LinearLayoutManager(this);
        binding.rvQaList.setLayoutManager(layoutManager);
        binding.rvQaList.setAdapter(adapter);


    }

    /**
     * Example: with 3 pages loaded, a failed load-more of page 4 drops pageNum back to 3. A failed
     * refresh restores 3 from prevPageNum instead, since pageNum is 1 at that point. Both
     * indicators end with a failure flag, because either one may be running.
     */
    @Override
    public void operateFailure(String code, String msg) {
        if (pageNum > 1) {
            pageNum--;
        } else {
            pageNum = prevPageNum;
        }
        binding.smartRefreshLayout.finishRefresh(false);
        binding.smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void qaDetailQuerySuccess() {

    }

    @Override
    public void qaListQuerySuccess(ArrayList<QABean> qaBeanList) {
        // Replaces the list with the first page or appends a later page, then ends both the refresh
        // and the load-more indicators, since either one may have started the request.
        if (pageNum == 1) {
            filteredList.clear();
        }
        // An empty page appends nothing, but both indicators still end.
        filteredList.addAll(qaBeanList);
        adapter.notifyDataSetChanged();
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showDialog() {
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }
}
