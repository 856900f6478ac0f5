/*
 * A profession-editing screen that keeps a list of chosen professions (at most 8, at least 1) and
 * offers two ways to add to it: a paged flat list loaded by pull-to-refresh, and a tree that can
 * be searched. Presenter callbacks fill three lists that are shared with their adapters: the
 * chosen list, the flat page list and the tree node lists. Any local add or delete sets
 * majorChangeFlag. When the host activity turns edit mode off through toFragment(false), a dialog
 * either submits the chosen ids or discards the edits and reloads them. onResume starts the loads,
 * and the full tree is fetched only while its cache maxDataList is empty, then cloned before each
 * display.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.major;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.adapter.MajorStarEditItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.SimpleItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.ViewHolder;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseFragment;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionAllBean;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionStarBean;
import com.syroro.hdbid.zhuanjiaban.contract.MajorStarContract;
import com.syroro.hdbid.zhuanjiaban.databinding.FragmentMajorEditBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.MajorStarPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.view.activity.major.treelist.MajorNodeBean;
import com.syroro.hdbid.zhuanjiaban.view.activity.major.treelist.MajorTreeAdapter;
import com.syroro.hdbid.zhuanjiaban.view.activity.major.treelist.MajorTreeHelper;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;
import com.syroro.hdbid.zhuanjiaban.widget.CustomPopWindow;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.apache.commons.lang3.SerializationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 专业修改界面fragment
 *
 */
public class FragmentMajorEdit extends BaseFragment<FragmentMajorEditBinding> implements
        MajorStarContract.IMajorStarView,View.OnClickListener, MajorStarActivity.OnToStarEditFragmentListener, BaseQuickAdapter.OnItemClickListener{
    /**
     * Created in initViews; showDialog and dismissDialog check for null, so they are harmless
     * before that.
     */
    private LoadDialog mLoadDlg;
    /**
     * Filled in by the injection mechanism behind the annotation; this class never assigns it.
     */
    @InjectPresenter
    private MajorStarPresenter majorStarPresenter;
    /**
     * The same instance is handed to adapterSelect, so it is only changed in place (add, remove,
     * clear, addAll) and then notified; reassigning it would detach the adapter.
     */
    private ArrayList<ProfessionStarBean.Data> professionSelectData;
    /**
     * Shared with adapterAll in the same way; holds every flat-list page fetched since the last
     * refresh.
     */
    private ArrayList<ProfessionAllBean.BidProfessionConfig> professionAllData;
    private MajorStarEditItemAdapter<ProfessionStarBean.Data> adapterSelect;
    private SimpleItemAdapter<ProfessionAllBean.BidProfessionConfig> adapterAll;
    private RecyclerView.LayoutManager selectLayoutManager;
    private RecyclerView.LayoutManager allLayoutManager;
    /**
     * Set through setMajorToActivity and used without a null check in the failure and cancel
     * paths, so the host must set it before those can run.
     */
    private ToMajorStarActivityInterface majorToActivity;
    private TextView tvMajorNameDetails;
    private CustomPopWindow customPopWindow;
    /**
     * Last flat-list page shown: set to 1 on refresh and raised only in the success handler, so a
     * failed load-more asks for the same page again.
     */
    private int pageNum;
    /**
     * Page count derived from the server total in allProfessionSearchSuccess and compared with
     * pageNum before each load-more.
     */
    private int pageTotal;
    /**
     * Set to "refresh" or "load" by the listeners in initData; the success handler clears the flat
     * list for "refresh" or "search" and appends otherwise.
     */
    private String operateType;
    /**
     * Mirrors the search box on every keystroke and is read by the search button, the refresh
     * listener and the tree callback.
     */
    private String searchContent="";
    //当前平铺专业列表使用的搜索内容，上拉加载沿用
    private String listContent="";

    /**
     * 专业修改标志位，提交后重置该标志位
     */
    private Boolean majorChangeFlag = false;

    //完整专业树数据
    public ArrayList<MajorNodeBean> maxDataList = new ArrayList<>();

    //完整专业树请求是否尚未返回
    private boolean fullTreeLoading = false;

    /**
     * Displays mNodeBeans; its item clicks go to onItemClick.
     */
    private MajorTreeAdapter majorTreeAdapter;

    private RecyclerView.LayoutManager treeLayoutManager;

    /**
     * 树后台总数据
     */
    private ArrayList<MajorNodeBean> mAllNodeBeans = new ArrayList<>();

    /**
     * 树显示数据
     */
    private ArrayList<MajorNodeBean> mNodeBeans = new ArrayList<>();


    /**
     * attachToParent is false because the fragment framework adds the returned root view itself.
     */
    @Override
    public FragmentMajorEditBinding setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentMajorEditBinding.inflate(inflater,container,false);
    }

    /**
     * Casts the host to MajorStarActivity to register for edit-mode changes, so this fragment only
     * works inside that activity.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        ((MajorStarActivity)getActivity()).setOnToStarEditFragmentListener(this);
        //加载对话框
        mLoadDlg = new LoadDialog(getActivity(), R.style.CustomDialog);
        //已选中专业
        professionSelectData = new ArrayList<>();
        //全部专业
        professionAllData = new ArrayList<>();
        //已选中专业adapter
        adapterSelect = new MajorStarEditItemAdapter<>(professionSelectData, new MajorStarEditItemAdapter.OnBindViewListener<ProfessionStarBean.Data>() {
            // Binds code and name from the wrapped config; the listeners capture position, which
            // stays valid because every change to the list calls notifyDataSetChanged.
            @Override
            public void onBindView(ViewHolder holder, List<ProfessionStarBean.Data> mData, int position) {
                holder.setText(R.id.item_tv_major_code,mData.get(position).getBidProfessionConfig().getMajorCode());
                holder.setText(R.id.item_tv_major_name,mData.get(position).getBidProfessionConfig().getMajorName());
                TextView tvMajorName = holder.getView(R.id.item_tv_major_name);
                // Tapping the name shows its majorWay text in the shared popup, anchored under the
                // name and shifted 180 pixels up.
                tvMajorName.setOnClickListener(v->{
                    tvMajorNameDetails.setText(mData.get(position).getBidProfessionConfig().getMajorWay());
                    customPopWindow.showAsDropDown(tvMajorName,0,-180);
                });
                ImageView ivDelete = holder.getView(R.id.item_iv_major_delete);
                ivDelete.setOnClickListener(v->{
                    // Deleting is refused when one item is left, so the chosen list never becomes
                    // empty through this path.
                    if(professionSelectData.size()>1) {
                        majorChangeFlag = true;
                        professionSelectData.remove(position);
                        adapterSelect.notifyDataSetChanged();
                    }else{
                        T.showShortNormal(getString(R.string.major_change_limit1));
                    }
                });
            }
        });
        selectLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        getBinding().rvMajorSelect.setLayoutManager(selectLayoutManager);
        getBinding().rvMajorSelect.setAdapter(adapterSelect);

        getBinding().smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        getBinding().smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //全部专业adapter
        adapterAll = new SimpleItemAdapter<>(professionAllData, R.layout.item_major_edit, new SimpleItemAdapter.OnBindViewListener<ProfessionAllBean.BidProfessionConfig>() {
            @Override
            public void onBindView(ViewHolder holder, List<ProfessionAllBean.BidProfessionConfig> mData, int position) {
                holder.setText(R.id.item_tv_major_code,mData.get(position).getMajorCode());
                holder.setText(R.id.item_tv_major_name,mData.get(position).getMajorName());
                holder.getView(R.id.item_ll_major_all).setOnClickListener(v->{
                    //判断该项专业是否已存在
                    boolean flagExist = false;
                    // Duplicate check by config id; Objects.equals also treats two null ids as
                    // equal.
                    for(ProfessionStarBean.Data data : professionSelectData){
                        if(Objects.equals(data.getBidProfessionConfig().getId(), mData.get(position).getId())){
                            flagExist = true;
                            break;
                        }
                    }
                    // The cap is checked before the duplicate flag, so with 8 chosen the max toast
                    // appears even for an item already in the list.
                    if(professionSelectData.size()<8) {
                        if (!flagExist) {
                            ProfessionStarBean.Data data = new ProfessionStarBean.Data();
                            // The flat-list config object itself is wrapped, not copied, so the
                            // two lists share it.
                            ProfessionAllBean.BidProfessionConfig config = mData.get(position);
                            data.setBidProfessionConfig(config);
                            professionSelectData.add(data);
                            adapterSelect.notifyDataSetChanged();
                            majorChangeFlag = true;
                        } else {
                            T.showShortNormal(getString(R.string.major_current_already));
                        }
                    }else {
                        T.showShortNormal(getString(R.string.major_max));
                    }
                });
            }
        });
        //设置适配器
        allLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        getBinding().rvMajorAll.setLayoutManager(allLayoutManager);
        getBinding().rvMajorAll.setAdapter(adapterAll);
        /*
         *@aim:树状专业选择相关设置
         */
        majorTreeAdapter = new MajorTreeAdapter(R.layout.item_major_tree);
        treeLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        getBinding().rvMajorTree.setLayoutManager(treeLayoutManager);
        getBinding().rvMajorTree.setAdapter(majorTreeAdapter);
        majorTreeAdapter.setOnItemClickListener(this);

        //搜索监听
        getBinding().svMajor.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Returning false leaves submit to SearchView; a search only runs from the button.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //搜索内容清空时恢复完整专业树
                searchContent = newText;
                if(TextUtils.isEmpty(newText)){
                    // Deep copy through Java serialization, so MajorNodeBean must be Serializable;
                    // sorting and expand toggles then act on the copy and leave maxDataList as it
                    // arrived.
                    List<MajorNodeBean> allBeans = SerializationUtils.clone(maxDataList);
                    mAllNodeBeans.clear();
                    mAllNodeBeans.addAll(MajorTreeHelper.getInstance().getSortedNodes(allBeans, 0));
                    //筛选可见节点
                    mNodeBeans.clear();
                    // mAllNodeBeans keeps every sorted node so expand/collapse can re-filter it;
                    // mNodeBeans holds only the visible ones that the adapter shows.
                    mNodeBeans.addAll(MajorTreeHelper.getInstance().filterVisibleNode(mAllNodeBeans));
                    majorTreeAdapter.replaceData(mNodeBeans);
                }
                return false;
            }
        });



        // The only tree search trigger; see onClick.
        getBinding().btnMajorSearch.setOnClickListener(this);
        //专业名称弹窗详情
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_major_name_detail,null);
        // Kept in a field so each name tap can set the popup text before showing it.
        tvMajorNameDetails = contentView.findViewById(R.id.tv_majorName_details);
        //PopupWindow创建
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .setFocusable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .enableBackgroundDark(false)
                .create();
    }

    @Override
    public void initData() {
        // Also fired by autoRefresh in onResume, which is what loads the first flat page.
        getBinding().smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and copies searchContent into listContent, so later load-more
                // pages use the same filter even if the box has changed.
                operateType = "refresh";
                pageNum = 1;
                listContent = searchContent;
                // A page size of 20 matches the pageTotal arithmetic in
                // allProfessionSearchSuccess.
                majorStarPresenter.professionList(listContent, pageNum, 20);
            }
        });
        getBinding().smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                operateType = "load";
                // Requests the next page only while pages remain; for example pageNum 2 and
                // pageTotal 3 ask for page 3, while pageNum 3 ends the load with a toast.
                if(pageNum<pageTotal){
                    majorStarPresenter.professionList(listContent, pageNum + 1, 20);
                }else{
                    // Both finish calls are needed because no request is made, so no callback
                    // would stop the spinner.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    T.showShortNormal(getString(R.string.app_loadAll));
                }
            }
        });
    }

    @Override
    public void showDialog() {
        //加载对话框
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }

    @Override
    public void dismissDialog() {
        // Dismiss runs only while it is showing, so repeated calls from several callbacks do no
        // harm.
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    @Override
    public void allProfessionSearchSuccess(ProfessionAllBean bean) {
        // Both indicators are stopped because this callback answers both refresh and load-more.
        getBinding().smartRefreshLayout.finishRefresh();
        getBinding().smartRefreshLayout.finishLoadMore();
        // Integer.parseInt throws when total is null or not a number, and the list is not updated
        // then.
        int total = Integer.parseInt(bean.getTotal());
        // Ceiling division by the page size: 45 gives 45/20 = 2 with remainder 5, so 3 pages; 40
        // gives 2; anything below 20, including 0, gives 1.
        if(total<20) {
            pageTotal = 1;
        }else{
            if (total % 20 != 0) {
                pageTotal = total / 20 + 1;
            } else {
                pageTotal = total / 20;
            }
        }
        // A refresh replaces the list, while a load appends and only then advances pageNum to the
        // page just received.
        if(operateType.equals("refresh")||operateType.equals("search")){
            professionAllData.clear();
        }else {
            pageNum++;
        }
        professionAllData.addAll(bean.getRows());
        adapterAll.notifyDataSetChanged();
    }

    @Override
    public void allProfessionSearchNewSuccess(ArrayList<MajorNodeBean> result) {
        // This callback serves both the one-time full tree load and the search results. The
        // pending full tree request is answered first and kept in maxDataList. An empty search
        // text shows the full tree, otherwise the result replaces the adapter content.
        if(fullTreeLoading) {
            // Cleared before the cache is filled; addAll appends, so the cache stays correct only
            // because onResume requests the full tree while maxDataList is empty.
            fullTreeLoading = false;
            maxDataList.addAll(result);
        }
        if(TextUtils.isEmpty(searchContent)) {
            List<MajorNodeBean> allBeans = SerializationUtils.clone(maxDataList);
            mAllNodeBeans.clear();
            mAllNodeBeans.addAll(MajorTreeHelper.getInstance().getSortedNodes(allBeans, 0));
            //筛选可见节点
            mNodeBeans.clear();
            mNodeBeans.addAll(MajorTreeHelper.getInstance().filterVisibleNode(mAllNodeBeans));
            majorTreeAdapter.replaceData(mNodeBeans);
        }else {
            //搜索结果按层级排序展示
            mAllNodeBeans.clear();
            // The helper takes an ArrayList, hence the cast of the callback's result.
            mAllNodeBeans.addAll(MajorTreeHelper.getInstance().getSortedNodes((ArrayList<MajorNodeBean>) result, 0));
            //筛选可见节点
            mNodeBeans.clear();
            mNodeBeans.addAll(MajorTreeHelper.getInstance().filterVisibleNode(mAllNodeBeans));
            majorTreeAdapter.replaceData(mNodeBeans);
        }
        // Hides the loading dialog whichever branch ran.
        dismissDialog();
    }


    @Override
    public void selectedProfessionSearchSuccess(List<ProfessionStarBean.Data> result) {
        // Server data replaces any local edits in place, keeping the adapter's list instance.
        professionSelectData.clear();
        professionSelectData.addAll(result);
        adapterSelect.notifyDataSetChanged();
    }

    @Override
    public void professionSearchFailure(String error) {
        // Detected by message text: clearing the flag stops a later search result from being taken
        // as the full tree, and the empty cache makes the next onResume retry.
        if (error.contains("专业列表树形查询失败")) {
            fullTreeLoading = false;
        }
        getBinding().smartRefreshLayout.finishRefresh();
        getBinding().smartRefreshLayout.finishLoadMore();
        // Messages and edit-state restores happen only while pager page 0 is current.
        ViewPager2 vpMajor = getActivity().findViewById(R.id.vp_major_star);
        if(vpMajor.getCurrentItem()==0) {
            T.showShortNormal(error);
            // Returns the activity and adapter to edit mode; after a failed submit the saved
            // selection is reloaded, replacing the unsaved list.
            majorToActivity.majorToActivity(true);
            adapterSelect.setEditable(true);
            if (error.contains("专业修改失败")) {
                majorStarPresenter.selectedProfession();
            }
        }
    }

    @Override
    public void professionChangeSuccess() {
        ViewPager2 vpMajor = getActivity().findViewById(R.id.vp_major_star);
        if (vpMajor.getCurrentItem() == 0) {
            T.showShortNormal(getString(R.string.major_submit_success));
        }
        // Cleared so onResume reloads the chosen list from the server again.
        majorChangeFlag = false;
        new AlertDialog(getActivity()).builder().setTitle(getString(R.string.app_tipsTitle))
                .setMessage(getString(R.string.major_submit_tipsContent))
                .setPositiveButton(getString(R.string.major_submit_known), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming the dialog moves the pager to page 1.
                        vpMajor.setCurrentItem(1);
                    }
                }).show();
    }

    @Override
    public void auditStatusProfessionStarsSuccess(Integer data) {
    }

    /**
     * Called by the host activity when edit mode toggles; leaving edit mode with unsaved changes
     * on page 0 asks whether to submit.
     */
    @Override
    public void toFragment(Boolean editable) {
        if(editable){
            adapterSelect.setEditable(true);
        }else{
            adapterSelect.setEditable(false);
            //退出专业修改页面时，如果已经进行了专业选择则弹出提示框直接提交
            ViewPager2 vpMajor = getActivity().findViewById(R.id.vp_major_star);
            if (majorChangeFlag&&vpMajor.getCurrentItem()==0) {
                new AlertDialog(getActivity()).builder().setTitle(getString(R.string.app_tipsTitle))
                        .setMessage(getString(R.string.major_change_tips))
                        .setPositiveButton(getString(R.string.app_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Ids are sent in display order; the outcome arrives in
                                // professionChangeSuccess or professionSearchFailure.
                                List<Long> ids = new ArrayList<>();
                                for (ProfessionStarBean.Data data : professionSelectData) {
                                    Long id = data.getBidProfessionConfig().getId();
                                    ids.add(id);
                                }
                                majorStarPresenter.professionChange(ids);
                            }
                        }).setNegativeButton(getString(R.string.app_cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Discards the edits by reloading the saved selection and putting
                                // the screen back into edit mode.
                                majorStarPresenter.selectedProfession();
                                majorToActivity.majorToActivity(true);
                                adapterSelect.setEditable(true);
                                majorChangeFlag = false;
                                dismissDialog();//取消恢复原来的状态，同时关闭对话框
                            }
                        }).show();
            }
        }
        // Runs on both branches so every row rebinds after the editable state changes.
        adapterSelect.notifyDataSetChanged();
    }

    /*
     *@aim:搜索标签触发代码
     */
    @Override
    public void onClick(View v) {
        // Hides the keyboard before handling any click.
        hideKeyBoard(getActivity());
        switch (v.getId()) {
            case R.id.btn_major_search:
                // searchContent tracks the search box through onQueryTextChange, so an empty box
                // is rejected here. The same text also filters the paged flat list on refresh, and
                // load-more repeats the refresh's text.
                if (TextUtils.isEmpty(searchContent)) {
                    T.showShortNormal(getString(R.string.major_search));
                    return;
                }
                // The search goes to the tree request; its result reaches
                // allProfessionSearchNewSuccess with searchContent non-empty and so replaces the
                // shown tree.
                majorStarPresenter.professionListNew(searchContent,"");
                break;
            default:                break;
        }
    }
    @Override
    public void onResume() {
        // Skips reloading the chosen list while edits are pending, so returning to the screen does
        // not overwrite them.
        super.onResume();
        //已选中专业名称
        if(!majorChangeFlag) {
            majorStarPresenter.selectedProfession();
        }
        //全部专业名称
        //自动出发当前界面的下拉刷新时获得数据
        getBinding().smartRefreshLayout.autoRefresh();
        if(maxDataList==null||maxDataList.size()==0) {
            // Set before the request so the callback can tell the full-tree answer from a search
            // result.
            fullTreeLoading = true;
            majorStarPresenter.professionListNew("","");
        }
    }

    public void setMajorToActivity(ToMajorStarActivityInterface majorToActivity) {
        this.majorToActivity = majorToActivity;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Branch nodes toggle first; for a leaf nothing changes, so position still points at the
        // clicked node below.
        expandOrCollapse(adapter, position);
        MajorNodeBean professionStarBean = (MajorNodeBean) adapter.getData().get(position);
        // Both leaf checks must pass before a node can be added.
        if(professionStarBean != null && professionStarBean .isLeaf()
                && professionStarBean.getIsLeaf() == 1) {
            boolean flagExist = false;
            for (ProfessionStarBean.Data data : professionSelectData) {
                //主要用户判定搜索名称重复
                if (data.getBidProfessionConfig().getId().equals(
                        Long.parseLong(professionStarBean.getId()))) {
                    flagExist = true;
                    break;
                }
            }
            // Same 8-item cap and cap-before-duplicate order as the flat list.
            if(professionSelectData.size()<8) {
                if (!flagExist) {
                    ProfessionStarBean.Data data = new ProfessionStarBean.Data();
                    // Wraps the node's own config object, which is not copied.
                    data.setBidProfessionConfig(professionStarBean.getBidProfessionConfig());
                    professionSelectData.add(data);
                    adapterSelect.notifyDataSetChanged();
                    majorChangeFlag = true;
                } else {
                    T.showShortNormal(getString(R.string.major_current_already));
                }
            }else {
                T.showShortNormal(getString(R.string.major_max));
            }
        }
    }
    /**
     * 节点点击事件的处理
     */
    private void expandOrCollapse(BaseQuickAdapter adapter, int position) {
        MajorNodeBean professionStarBean = (MajorNodeBean) adapter.getData().get(position);
        if(professionStarBean != null && !professionStarBean.isLeaf()) {
            // Flips the flag on the node object taken from the adapter data; re-filtering
            // mAllNodeBeans then decides which descendants are visible.
            professionStarBean.setExpand(!professionStarBean.isExpand());
            // mNodeBeans is reassigned to the helper's new list here, not refilled in place as in
            // the other paths.
            mNodeBeans=MajorTreeHelper.getInstance().filterVisibleNode(mAllNodeBeans);
            adapter.replaceData(mNodeBeans);
        }
    }
}
