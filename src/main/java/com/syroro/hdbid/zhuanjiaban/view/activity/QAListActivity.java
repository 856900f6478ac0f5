/*
 * Shows a paged list of question titles loaded through the presenter, with pull-to-refresh,
 * load-more and a live text filter. Each page arrives in qaListQuerySuccess, which appends it to
 * qaListBeans (clearing that list first on page 1). It then rebuilds the displayed filteredList,
 * either as a full copy or through filter() with the current search text, and notifies the
 * adapter. pageNum is shared by the refresh and load-more listeners and the result callbacks: it
 * is set or advanced before each request and stepped back on failure. binding is created in
 * initLayout and read by initViews and initData, so both depend on it having run first.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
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
import com.syroro.hdbid.zhuanjiaban.bean.QAListBean;
import com.syroro.hdbid.zhuanjiaban.contract.QAContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityQaListBinding;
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

public class QAListActivity extends BaseActivity implements QAContract.IQAView {
    public ActivityQaListBinding binding;
    private TextView fragment_name;
    private ImageView iv_back;
    private SimpleItemAdapter<QABean> adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Every item loaded so far across all pages; it is the source that filteredList is rebuilt
     * from.
     */
    private List<QABean> qaListBeans = new ArrayList<>();
    /**
     * The adapter's backing list, holding only what is currently visible.
     */
    private List<QABean> filteredList  = new ArrayList<>();

    @InjectPresenter
    private QAPresenter qaPresenter;
    private LoadDialog mLoadDlg = null;
    /**
     * Page index of the latest request, starting at 1; every request asks for 10 items.
     */
    private int pageNum = 1;


    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityQaListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }

    @Override
    public void initViews() {
        mLoadDlg = new LoadDialog(QAListActivity.this, R.style.CustomDialog);
        fragment_name = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        fragment_name.setText("QA专栏");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // The adapter is handed filteredList itself, so all later code mutates that same list in
        // place (clear/addAll) and calls notifyDataSetChanged; assigning a new list to the field
        // would leave the adapter showing the old one.
        adapter = new SimpleItemAdapter<>(filteredList, R.layout.item_qa_list, new SimpleItemAdapter.OnBindViewListener<QABean>() {

            @Override
            public void onBindView(ViewHolder holder, List<QABean> beans, int position) {
                TextView textView = holder.getView(R.id.tv_qa);
                textView.setText(beans.get(position).getQuestionTitle());
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The Intent carries no extras, so the same detail screen opens whatever
                        // row is tapped.
                        startActivity(new Intent(QAListActivity.this, QADetailActivity.class));
                    }
                });
            }
        });

        layoutManager = new LinearLayoutManager(this);
        binding.rvQaList.setLayoutManager(layoutManager);
        binding.rvQaList.setAdapter(adapter);

        binding.svQa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every keystroke below.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text restores the full list directly instead of looping through filter().
                if (newText.isEmpty()) {

                    filteredList.clear();
                    filteredList.addAll(qaListBeans);
                    adapter.notifyDataSetChanged();
                } else {
                    filter(newText);
                }
                return true;

            }
        });

    }

    /**
     * Rebuilds filteredList from all loaded items by a case-sensitive substring match on the
     * title. For example, with titles "How to bid" and "Bid rules", the query "bid" keeps only
     * "How to bid".
     */
    private void filter(String newText) {
        filteredList.clear();
        for (QABean bean : qaListBeans) {
            if (bean.getQuestionTitle().contains(newText)) {
                filteredList.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void initData() {
        // First page is requested as soon as data setup starts, before the listeners are attached.
        qaPresenter.qaListQuery(pageNum, 10);
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes qaListQuerySuccess clear the old items instead of appending
                // duplicates.
                pageNum = 1;
                qaPresenter.qaListQuery(pageNum, 10);
                // This redraws the current data only; the refreshed page appears when
                // qaListQuerySuccess runs.
                adapter.notifyDataSetChanged();
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so the success callback appends. If the request
                // fails, operateFailure steps it back.
                pageNum++;
                qaPresenter.qaListQuery(pageNum, 10);
            }
        });

    }

    @Override
    public void operateFailure(String key, String message) {
        // Undoes a failed load-more. If pageNum went from 2 to 3 and failed, it returns to 2, so
        // the next load-more asks for page 3 again. It never drops below 1.
        if (pageNum > 1) {
            pageNum--;
        }
        // Both indicators are stopped, because the failure could come from either a refresh or a
        // load-more.
        binding.smartRefreshLayout.finishRefresh(false);
        binding.smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void qaListQuerySuccess(ArrayList<QABean> list) {
        // Page 1 replaces the stored items; later pages are appended.
        if (pageNum == 1) {
            qaListBeans.clear();
        }
        qaListBeans.addAll(list);
        // The current search text is re-applied, so newly loaded items appear only if they match
        // it.
        String query = binding.svQa.getQuery().toString();
        if (query.isEmpty()) {
            filteredList.clear();
            filteredList.addAll(qaListBeans);
            adapter.notifyDataSetChanged();
        } else {
            filter(query);
        }
        // Both calls are made, since this callback cannot tell whether a refresh or a load-more
        // started the request.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void qaDetailQuerySuccess() {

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
}
