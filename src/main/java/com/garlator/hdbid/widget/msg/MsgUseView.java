/*
 * Shows usage log messages as a paged list that supports pull-to-refresh and load-more, and opens
 * a detail screen when an entry is clicked. The page counter, the total count and the fixed
 * filters are kept in fields and passed to MsgService.getMsgList on every request. Each successful
 * response advances the page counter. A refresh resets the counter and replaces the list, while
 * load-more appends to it. Nothing loads at construction; the first fetch happens when refreshData
 * is called or the user pulls down.
 */
package com.garlator.hdbid.widget.msg;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.msg.MsgDetailActivity;
import com.garlator.hdbid.adapter.MsgItemAdapter;
import com.garlator.hdbid.bean.MsgItemBean;
import com.garlator.hdbid.bean.response.MsgListResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.interfaces.OnItemClickListener;
import com.garlator.hdbid.service.MsgService;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.util.Util;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用消息视图
 */
public class MsgUseView extends LinearLayout implements OnItemClickListener {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private MsgItemAdapter mAdapter;
    private List<MsgItemBean> mList;

    /**
     * Holds the next page to request. It starts at 1, is reset to 1 on refresh, and goes up by one
     * after each successful response.
     */
    private Integer mPageNum;
    /**
     * Taken from the last response and sent back unchanged with the next request; a refresh resets
     * it to 0.
     */
    private Integer mTotalNum;
    private String mBeginTime;
    private String mEndTime;
    private String mLogType;

    public MsgUseView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and wires the list, so the views exist only when
     * the view is created from XML attributes.
     */
    public MsgUseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_msg_use, this);
        initView();
        initData();
    }

    /**
     * type selects which animation to end: 1 for refresh, anything else for load-more. It also
     * decides whether the old rows are cleared.
     */
    private void getMsgList(Integer pageNum, Integer totalNum, Boolean isRefresh, String beginTime, String endTime, String logType, Integer type) {
        MsgService.getMsgList(pageNum, totalNum, isRefresh, beginTime, endTime, logType, new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String msg, Object result) {
                if (type == 1) {
                    // Both animations end before the code check, so a failed request does not
                    // leave a spinner running.
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                if (code != 0) {
                    T.showShort(msg);
                    return;
                }
                MsgListResponse.MsgData response = (MsgListResponse.MsgData) result;
                if (result == null) {
                    return;
                }
                if (type == 1 && mList.size() != 0) {
                    mList.clear();
                }
                mTotalNum = response.getTotalNum();
                // Example: a refresh requests page 1 and, on success, sets the counter to 2. The
                // next load-more requests page 2 and leaves 3. A failed request leaves the counter
                // where it was.
                mPageNum = mPageNum + 1;
                mList.addAll(response.getLogs());
                // Turns the footer into its no-more-data state unless hasNext is exactly TRUE, so
                // a null value also ends paging.
                mRefreshLayout.setNoMoreData(!Boolean.TRUE.equals(response.getHasNext()));
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        mPageNum = 1;
        mTotalNum = 0;
        mBeginTime = "";
        mEndTime = "";
        // The date filters stay empty and the log type stays "0". Nothing in this class changes
        // them, so every request uses the same filter.
        mLogType = "0";
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Util.logDebug("OnRefresh");
                // Resetting both fields before the call makes a refresh always fetch the first
                // page.
                mPageNum = 1;
                mTotalNum = 0;
                getMsgList(mPageNum, mTotalNum, true, mBeginTime, mEndTime, mLogType, 1);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Util.logDebug("OnLoad");
                getMsgList(mPageNum, mTotalNum, false, mBeginTime, mEndTime, mLogType, 2);
            }
        });
        mList = new ArrayList<>();
        mAdapter = new MsgItemAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.use_msg_recycler_view);
        mRefreshLayout = findViewById(R.id.use_msg_smart_refresh_layout);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    @Override
    public void onItemClick(View view, int position) {
        MsgItemBean bean = mList.get(position);
        Intent intent = new Intent(getContext(), MsgDetailActivity.class);
        // The detail screen receives the log id as a string extra under "logId".
        intent.putExtra("logId", String.valueOf(bean.getLogId()));
        getContext().startActivity(intent);
    }

    /**
     * Starts the refresh animation, which fires the refresh listener and loads page 1. It is the
     * only public way to start a load.
     */
    public void refreshData() {
        mRefreshLayout.autoRefresh();
    }
}
