/*
 * Shows a notice list that can be pulled to refresh and paged with load-more, together with a tab
 * bar of three filters (全部, 已读, 未读) bound to a ViewPager2. Selecting a tab sets the isRead filter
 * and starts an auto refresh. The refresh and load-more listeners ask the presenter for 20 items
 * per page, and noticeListQuerySuccess either replaces noticeData or appends to it, depending on
 * dataOperation. Paging state is shared: pageNum counts the pages loaded and pageTotal comes from
 * the server's total. Tapping a row asks the presenter for its detail, which arrives through
 * noticeDetailSuccess and opens the detail screen.
 */
package com.syroro.hdbid.zhuanjiaban.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.adapter.SimpleItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.ViewHolder;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseFragment;
import com.syroro.hdbid.zhuanjiaban.bean.NoticeListBean;
import com.syroro.hdbid.zhuanjiaban.contract.NoticeContract;
import com.syroro.hdbid.zhuanjiaban.databinding.FragmentNoticeZjBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.NoticePresenter;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.view.activity.MessageDetailActivity;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/****
 *
 * 消息公告Fragment界面（全部，已读，未读）
 *
 */
public class ZjNoticeFragment extends BaseFragment<FragmentNoticeZjBinding> implements NoticeContract.INoticeView {
    /**
     * Indexed by tab position; this order must match the filter mapping in onTabSelected and the
     * pages built in createFragment.
     */
    private String[] titles = {"全部","已读","未读"};
    /**
     * Only its size is read, as the pager's page count; the pager builds fresh page instances of
     * its own.
     */
    private List<Fragment>fragmentList = new ArrayList<>();

    private RecyclerView.LayoutManager layoutManager;
    private SimpleItemAdapter<NoticeListBean.NoticeBean> adapter;
    /**
     * The same list object is handed to the adapter and changed in place (cleared or appended), so
     * notifyDataSetChanged shows the new contents.
     */
    private List<NoticeListBean.NoticeBean> noticeData = new ArrayList<>();

    /**
     * Title-bar views looked up by id on the root view rather than through the binding.
     */
    private TextView fragment_name,fragment_right;

    private LoadDialog mLoadDlg = null;
    /**
     * Filter sent with each query: "" for all, "1" for read, "0" for unread.
     */
    private String isRead;
    /**
     * The last page loaded, counting from 1. It is reset to 1 on refresh and raised only when a
     * load-more succeeds.
     */
    private int pageNum;
    /**
     * Either "refresh" or "load", set before each query so the success callback knows whether to
     * replace the list or append to it.
     */
    private String dataOperation;
    /**
     * Derived from the server total. It starts at 0, so a load-more before the first success falls
     * into the everything-loaded branch.
     */
    private int pageTotal;

    @InjectPresenter
    private NoticePresenter noticePresenter;

    @Override
    public FragmentNoticeZjBinding setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentNoticeZjBinding.inflate(inflater,container,false);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        // getView() returns the root only after onCreateView has returned; before then it is null.
        fragment_name = getView().findViewById(R.id.fragment_name);
        fragment_right = getView().findViewById(R.id.fragment_right);

        fragment_name.setText("消息");
        fragment_right.setVisibility(View.GONE);

        mLoadDlg = new LoadDialog(getActivity(), R.style.CustomDialog);

        ((FragmentNoticeZjBinding) getBinding()).smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        ((FragmentNoticeZjBinding) getBinding()).smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // The binder runs for every row shown, reading from the list it is given by position.
        adapter = new SimpleItemAdapter<NoticeListBean.NoticeBean>(noticeData, R.layout.item_all_message, new SimpleItemAdapter.OnBindViewListener<NoticeListBean.NoticeBean>() {
            @Override
            public void onBindView(ViewHolder holder, final List<NoticeListBean.NoticeBean>list, final int position) {
                // Only isRead 0 shows the unread dot; every other value hides it, which also
                // resets a recycled row that showed it before.
                if(list.get(position).getIsRead() == 0){//未读
                    holder.getView(R.id.item_read_no).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.item_read_no).setVisibility(View.GONE);
                }
                holder.setText(R.id.item_type_message, "【消息通知】");
                holder.setText(R.id.item_type_time, list.get(position).getReleasDate());
                holder.setText(R.id.item_message, list.get(position).getContent());

                // The listener is set on every bind, replacing any listener the recycled row
                // carried, so a tap uses the row's current position.
                holder.getView(R.id.rl_item_notice).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the notice id is sent; the detail comes back later through
                        // noticeDetailSuccess.
                        noticePresenter.noticeDetailClick(list.get(position).getId());
                    }
                });
            }
        });
        // A vertical linear layout, one notice per line.
        layoutManager = new LinearLayoutManager(getActivity());
        ((FragmentNoticeZjBinding) getBinding()).rvNotice.setLayoutManager(layoutManager);
        ((FragmentNoticeZjBinding) getBinding()).rvNotice.setAdapter(adapter);
    }

    @Override
    public void initData() {
        ((FragmentNoticeZjBinding)getBinding()).noticeViewpager.setPageTransformer(new FadePageTransformer());
        ((FragmentNoticeZjBinding)getBinding()).noticeViewpager.setAdapter(new FragmentStateAdapter(getActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // A new page is created each time, so a rebuilt view never re-adds an existing one.
                switch (position) {
                    case 1: return new NoticeReadMessageFragment();
                    case 2: return new NoticeUnReadMessageFragment();
                    // Position 0, and any position outside 1 and 2, gets the all-messages page.
                    default: return new NoticeAllMessageFragment();
                }
            }

            @Override
            public int getItemCount() {
                // Three, because onCreate adds three entries; titles must have at least as many
                // labels, or onConfigureTab indexes past its end.
                return fragmentList.size();
            }
        });

        //默认全部
        isRead = "";

        ((FragmentNoticeZjBinding)getBinding()).tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow titles: 0 clears the filter, 1 selects read, 2 selects unread,
                // and any other position leaves isRead as it was.
                int position = tab.getPosition();
                if (position == 0){//全部
                    isRead = "";
                }else if (position == 1){//已读
                    isRead = "1";
                }else if (position == 2){//未读
                    isRead = "0";
                }
                //刷新
                ((FragmentNoticeZjBinding)getBinding()).smartRefreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //使TableLayout与viewPager绑定
        new TabLayoutMediator(((FragmentNoticeZjBinding)getBinding()).tabLayout,((FragmentNoticeZjBinding)getBinding()).noticeViewpager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Takes the label from titles by position, so tab text follows the array
                        // order.
                        tab.setText(titles[position]);
                    }
                }).attach();

        ((FragmentNoticeZjBinding)getBinding()).smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every refresh, pulled or automatic, restarts at page 1 and marks its result to
                // replace the list.
                pageNum = 1;
                dataOperation = "refresh";
                // 访问网络查询数据
                noticePresenter.noticeListQuery(isRead, pageNum, 20);
            }
        });

        ((FragmentNoticeZjBinding) getBinding()).smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                dataOperation = "load";
                // For example, with pageTotal 3 and pageNum 2, page 3 is requested. pageNum
                // becomes 3 only on success, so after a failure the same page is asked for again.
                if (pageNum < pageTotal) {
                    noticePresenter.noticeListQuery(isRead, pageNum + 1, 20);
                } else {
                    // Both indicators are stopped, since no request will complete them, before the
                    // user is told everything is loaded.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    T.showShortNormal(getString(R.string.app_loadAll));
                }
            }
        });
    }

    /**
     * 联网获取成功，展示在列表中
     */

    @Override
    public void noticeListQuerySuccess(List<NoticeListBean.NoticeBean> data, int total) {
        ((FragmentNoticeZjBinding) getBinding()).smartRefreshLayout.finishRefresh();
        ((FragmentNoticeZjBinding) getBinding()).smartRefreshLayout.finishLoadMore();
        // total counts items, not pages; anything under 20, including 0, counts as one page.
        if (total < 20) {
            pageTotal = 1;
        } else {
            // Rounds up: a total of 45 gives 45 / 20 = 2 with remainder 5, so 3 pages, while a
            // total of 40 gives exactly 2.
            if (total % 20 == 0) {
                pageTotal = total / 20;
            } else {
                pageTotal = total / 20 + 1;
            }
        }

        // 访问成功，更新UI，重新展示List
        if ("refresh".equals(dataOperation)) {
            // A refresh discards the old rows, so switching filters never mixes results.
            noticeData.clear();
        } else {
            // Advances only here, after the page requested as pageNum + 1 has actually arrived.
            pageNum++;
        }
        noticeData.addAll(data);
        // The whole list is rebound because either clearing or appending may have changed it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void noticeDetailSuccess(NoticeListBean.NoticeDetailBean noticeDetailBean) {
        // A null detail shows a short notice instead of opening an empty screen.
        if(noticeDetailBean != null){
            Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
            // The bean travels as an intent extra under the key noticeDetailBean, which the detail
            // screen has to read back under the same key.
            intent.putExtra("noticeDetailBean", noticeDetailBean);
            startActivity(intent);
        }else {
            T.showShortNormal("暂无详情数据");
        }
    }

    /**
     * This callback from the contract triggers no action on this screen.
     */
    @Override
    public void noticeAttendOrNotSuccess() {

    }

    /**
     * 添加Fragments
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added in the same order as titles; only the number of entries matters to the pager.
        fragmentList.add(new NoticeAllMessageFragment());
        fragmentList.add(new NoticeReadMessageFragment());
        fragmentList.add(new NoticeUnReadMessageFragment());
    }

    @Override
    public void onResume() {
        // Reloads from page 1 every time the fragment resumes, for example after returning from
        // the detail screen.
        super.onResume();
        ((FragmentNoticeZjBinding)getBinding()).smartRefreshLayout.autoRefresh();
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

    /**
     * 操作失败，刷新列表状态
     */

    @Override
    public void operateFailure(String errorMessage) {
        ((FragmentNoticeZjBinding) getBinding()).smartRefreshLayout.finishRefresh();
        ((FragmentNoticeZjBinding) getBinding()).smartRefreshLayout.finishLoadMore();
        // Both indicators are stopped first so a failed request doesn't leave a spinner running,
        // then the presenter's message is shown.
        T.showShortNormal(errorMessage);
    }

    /**
     * viewpager切换动画配置类
     */
    public class FadePageTransformer implements ViewPager2.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // position is the page's offset in page widths: 0 is centred and -1 or 1 is one page
            // to either side. Pages further out are made invisible, and every page within one
            // width is fully opaque, so no gradual fade is applied.
            if (position < -1){ // [-Infinity,-1)
                page.setAlpha(0f);
            }else if (position <= 1){ // [-1,1]
                page.setAlpha(1f);
            }else { // (1,+Infinity]
                page.setAlpha(0f);
            }
        }
    }

}
