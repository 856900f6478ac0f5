/*
 * Shows a pull-to-refresh vertical list of notice messages and opens the message detail screen
 * when a row is tapped. onCreate fills a list with fifteen sample notices. initViews wraps that
 * list in a SimpleItemAdapter that uses the item_all_message row layout, then attaches the adapter
 * to the RecyclerView. initData wires the swipe gesture. The list must exist before initViews
 * builds the adapter, and the Fragment lifecycle runs onCreate before the view is created.
 */
package com.syroro.hdbid.zhuanjiaban.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.adapter.SimpleItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.ViewHolder;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseFragment;
import com.syroro.hdbid.zhuanjiaban.bean.NoticeMessageBean;
import com.syroro.hdbid.zhuanjiaban.databinding.FragmentNoticeAllBinding;
import com.syroro.hdbid.zhuanjiaban.view.activity.MessageDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class NoticeUnReadMessageFragment extends BaseFragment<FragmentNoticeAllBinding> {

    /**
     * Built in initViews over the data list, so the rows show whatever that list holds when the
     * RecyclerView binds them.
     */
    private SimpleItemAdapter<NoticeMessageBean> adapter;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * Null until onCreate runs. The adapter is handed this same reference.
     */
    private List<NoticeMessageBean> data;

    @Override
    public void initData() {
        getBinding().swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the refreshing flag right away, so the spinner hides once the pull ends
                // and the list is left as it was.
                getBinding().swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        adapter = new SimpleItemAdapter<>(data, R.layout.item_all_message, new SimpleItemAdapter.OnBindViewListener<NoticeMessageBean>() {
            @Override
            public void onBindView(ViewHolder holder, List<NoticeMessageBean> list, int which) {
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Intent carries no extras, so every row opens the same detail screen
                        // with nothing about which notice was tapped.
                        startActivity(new Intent(getActivity(), MessageDetailActivity.class));
                    }
                });
            }
        });


        //创建线性布局
        layoutManager = new LinearLayoutManager(getActivity());

        // 设置布局管理器
        getBinding().rlAllMessage.setLayoutManager(layoutManager);

        // 设置Adapter
        getBinding().rlAllMessage.setAdapter(adapter);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = new ArrayList<>();
        // i runs from 0 to 14, adding fifteen separate beans that share the same type, time and
        // content.
        for (int i = 0; i < 15; i++) {
            NoticeMessageBean bean = new NoticeMessageBean();
            bean.setMessageType("消息通知");
            bean.setTime("2025-02-06 17:43:45");
            bean.setMessageContent("致:[评标专家姓名]根据[项目名称] (项目编号:[填写项目编号]) 的招标公告及相关文件要求，经资格预审/招标过程，您已被确定为合格的投标人之一。现诚邀您参加本项目评标活动，具体事项如下:");
            data.add(bean);
        }


    }

    @Override
    public FragmentNoticeAllBinding setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself. Passing true would attach it a second time.
        return FragmentNoticeAllBinding.inflate(inflater, container, false);
    }
}
