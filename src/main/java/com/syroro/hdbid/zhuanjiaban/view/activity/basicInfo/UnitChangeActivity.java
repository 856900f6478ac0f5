/*
 * Lets the user change either their work unit or their recommending unit; the unitChangeFlag extra
 * "0" selects work unit and anything else selects recommending unit. Presenter query results fill
 * unitData, which the adapter displays. The user then submits either a selected row or, in
 * work-unit mode only, a typed name. Work-unit queries are paged 20 at a time, tracked by pageNum,
 * pageTotal and queryContent. Recommending-unit queries return one unpaged list. operateType
 * records whether the latest request was a refresh, a search or a load, so the success callbacks
 * know whether to replace the rows or append them.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.basicInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.adapter.UnitChangeSelectItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.ViewHolder;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.UnitBean;
import com.syroro.hdbid.zhuanjiaban.config.Constants;
import com.syroro.hdbid.zhuanjiaban.contract.BasicInfoContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityUnitChange2Binding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.BasicInfoPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心--基本信息--修改工作单位/推荐单位
 */
public class UnitChangeActivity extends BaseActivity implements BasicInfoContract.IBasicInfoView, View.OnClickListener {


    public ActivityUnitChange2Binding binding;
    @InjectPresenter
    private BasicInfoPresenter basicInfoPresenter;
    private TextView title;
    private ImageView iv_back;
    /**
     * "0" means work-unit mode. Any other value, including null when the extra is missing, means
     * recommending-unit mode.
     */
    private String unitChangeFlag;
    private LoadDialog mLoadDlg;

    /**
     * The adapter holds this same list. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned after initViews.
     */
    private List<UnitBean.OrgInfo> unitData;

    private UnitChangeSelectItemAdapter<UnitBean.OrgInfo> adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Latest text in the search view, updated on each keystroke and read only when the search
     * button is pressed.
     */
    private String searchContent;
    // The name filter of the work-unit result set currently shown, which load-more must repeat.
    private String queryContent = "";
    /**
     * pageNum is the 1-based page of work-unit results last loaded, and pageTotal is the page
     * count from the last response.
     */
    private int pageNum;
    private int pageTotal;
    /**
     * Every request path here sets this before querying. The success callbacks call equals on it,
     * so it must be set before any callback arrives.
     */
    private String operateType; // refresh,load,search

    @Override
    public void initData() {
        // title is bound in initViews, which must already have run.
        unitChangeFlag = getIntent().getStringExtra("unitChangeFlag");
        if ("0".equals(unitChangeFlag)) {
            title.setText("工作单位修改");
            // The free-text name field appears only in work-unit mode, where a unit outside the
            // list can be typed.
            binding.etUnitName.setVisibility(View.VISIBLE);
        } else {
            title.setText("推荐单位修改");
            binding.etUnitName.setVisibility(View.GONE);
        }

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                operateType = "refresh";

                if ("0".equals(unitChangeFlag)) {
                    // A refresh restarts paging at page 1 and clears the filter, so later loads
                    // page through the unfiltered list.
                    pageNum = 1;
                    queryContent = "";
                    //工作单位
                    basicInfoPresenter.workUnitQuery("", pageNum, 20);
                } else
                    basicInfoPresenter.recommendUnitQuery("");
            }

        });

        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                operateType = "load";
                if ("0".equals(unitChangeFlag)) {
                    // More is requested only while pages remain. For example, with pageNum 2 and
                    // pageTotal 3, page 3 is requested. pageNum advances only in
                    // workUnitQuerySuccess, so a failed load repeats the same page next time.
                    if (pageNum < pageTotal) {
                        //工作单位
                        basicInfoPresenter.workUnitQuery(queryContent, pageNum + 1, 20);

                    } else {
                        //全部加载完成后执行下面语句，等同于完成刷新或者取消刷新
                        refreshLayout.finishRefresh();
                        // No request is made here and no callback will arrive, so both indicators
                        // are stopped directly.
                        refreshLayout.finishLoadMore();
                        T.showShortNormal(getString(R.string.app_loadAll));
                    }

                } else {
                    // Recommending units are not paged, so load-more just ends the gesture.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    T.showShortNormal(getString(R.string.app_loadAll));
                }
            }
        });

    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityUnitChange2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        // Created before the adapter so the adapter and this activity share one list.
        unitData = new ArrayList<>();

        //加载页标题
        title = binding.getRoot().findViewById(R.id.fragment_name);
        //      返回箭头
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //下拉刷新
        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //上拉加载
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //列表
        adapter = new UnitChangeSelectItemAdapter<UnitBean.OrgInfo>(unitData, new UnitChangeSelectItemAdapter.OnBindViewListener<UnitBean.OrgInfo>() {
            @Override
            public void onBindView(ViewHolder holder, List<UnitBean.OrgInfo> array, int position) {
                // Each row shows only the unit name, which is also the value submitted.
                holder.setText(R.id.item_tv_unit_name, array.get(position).getUnitName());
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvUnit.setLayoutManager(layoutManager);
        binding.rvUnit.setAdapter(adapter);
        //搜索
        binding.svUnitSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Only records the text. Returning false leaves the SearchView's own handling in
                // place, and pressing submit on the keyboard starts no query here.
                searchContent = query;
                return false;
            }
        });
        binding.btnUnitSearch.setOnClickListener(this);
        binding.btnUnitSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for every click, including clicks that then return early.
        hideKeyBoard(this);
        switch (v.getId()) {
            case R.id.btn_unit_search:
                //搜索
                if (TextUtils.isEmpty(searchContent)) {
                    T.showShortNormal(getString(R.string.basic_info_unit_hint));
                    return;
                }
                operateType = "search";
                if ("0".equals(unitChangeFlag)) {
                    // A new search restarts paging and stores the filter so that load-more repeats
                    // it.
                    pageNum = 1;
                    queryContent = searchContent;
                    //工作单位
                    basicInfoPresenter.workUnitQuery(searchContent, 1, 20);
                } else
                    basicInfoPresenter.recommendUnitQuery(searchContent);
                break;
            case R.id.btn_unit_submit:
                //提交
                if ("0".equals(unitChangeFlag)) {
                    //工作单位
                    String workUnitInfoKey = "";
                    // A selected row and a typed name cannot both be given. A position of -1 means
                    // no row is selected.
                    if (adapter.getSelectedPosition() != -1 && !TextUtils.isEmpty(binding.etUnitName.getText().toString().trim())) {
                        T.showShortNormal("您已经选择系统单位,无需填写非系统单位名称");
                        return;
                    }
                    if (adapter.getSelectedPosition() != -1) {
                        // The unit's name is submitted, not an identifier.
                        workUnitInfoKey = unitData.get(adapter.getSelectedPosition()).getUnitName();

                    } else {
                        if (TextUtils.isEmpty(binding.etUnitName.getText().toString().trim())) {
                            T.showShortNormal("请先查询并选择工作单位,或输入非系统内单位名称");
                            return;
                        } else {
                            workUnitInfoKey = binding.etUnitName.getText().toString().trim();
                        }
                    }
                    basicInfoPresenter.workUnitChange(workUnitInfoKey);


                } else {
                    //推荐单位
                    String recommendUnitInfoKey = null;
                    // Recommending units can only come from a selected row, since free text is not
                    // accepted in this mode.
                    if (adapter.getSelectedPosition() != -1) {
                        recommendUnitInfoKey = unitData.get(adapter.getSelectedPosition()).getUnitName();
                    }
                    if (TextUtils.isEmpty(recommendUnitInfoKey)) {
                        T.showShortNormal("请先查询并选择推荐单位");
                        return;
                    }
                    basicInfoPresenter.recommendUnitChange(recommendUnitInfoKey);
                }
                break;
            default:
                break;
        }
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

    @Override
    public void basicInfoUpdateSuccess() {
        T.showShortNormal(getString(R.string.app_submit_ok));
        binding.btnUnitSearch.setEnabled(false);
        binding.btnUnitSearch.setClickable(false);
        binding.btnUnitSearch.setText(getString(R.string.basic_info_change_inReview));
        binding.btnUnitSearch.setBackground(getDrawable(R.drawable.button_bg_blue45));
        finish();
    }

    @Override
    public void basicInfoUpdateFailure(String error) {
        // Stops both indicators in case a query was pending, so the spinner does not stay up after
        // an error.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        T.showShortNormal(error);
    }

    @Override
    public void authStatusResult(int status) {
        // Any status other than in-progress restores the enabled submit button. While an audit is
        // in progress the button is left untouched.
        if (status != Constants.AUDIT_STATES_ING) {
            binding.btnUnitSubmit.setEnabled(true);
            binding.btnUnitSubmit.setClickable(true);
            binding.btnUnitSubmit.setText(getString(R.string.app_submit));
            binding.btnUnitSubmit.setBackground(getDrawable(R.drawable.button_bg_blue));
        }
    }

    @Override
    public void workUnitQuerySuccess(List<UnitBean.OrgInfo> workUnitInfoList, int total) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // pageTotal is total divided by 20, rounded up, with a minimum of 1. For example, 45 gives
        // 2 plus 1, so 3. 40 gives 2. 0 gives 1.
        if (total < 20) {
            pageTotal = 1;

        } else {
            if (total % 20 != 0)
                pageTotal = total / 20 + 1;
            else
                pageTotal = total / 20;
        }
        // Refresh and search replace the rows. A load appends them and advances pageNum: pageNum 1
        // requests page 2, and success sets pageNum to 2.
        if (operateType.equals("refresh") || operateType.equals("search"))
            unitData.clear();
        else
            pageNum++;
        unitData.addAll(workUnitInfoList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void recommendUnitQuerySuccess(List<UnitBean.OrgInfo> recommendUnitInfoList) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // Only refresh and search results are used. Load-more never queries in this mode, so there
        // is nothing to append.
        if (operateType.equals("refresh") || operateType.equals("search")) {
            unitData.clear();
            unitData.addAll(recommendUnitInfoList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();//获取当前审核状态
        // The audit type follows the mode: "1" for work unit, "2" for recommending unit.
        if ("0".equals(unitChangeFlag)) {
            basicInfoPresenter.auditStatus("1");
        } else {
            //推荐单位
            basicInfoPresenter.auditStatus("2");
        }
        // Each resume triggers the refresh listener, which reloads the unfiltered list and
        // replaces any earlier search results.
        binding.smartRefreshLayout.autoRefresh();
    }

}
