/*
 * Shows a paged, filterable list of the user's attendance records and opens a detail screen when a
 * row is tapped. The spinner, the project-name field and the two date fields only hold filter
 * values. A refresh copies them into fields and asks the presenter for page 1 of 20 rows. A
 * refresh can start from a pull-down, the search button or every onResume. A pull-up asks for the
 * next page with the same copied filters. The presenter answers through attendListQuerySuccess or
 * operateFailure, which stop the header and footer animations and either replace or extend
 * mDataList. initLayout must run before the other setup methods because they all read binding.
 * initViews must run before initData, which writes into title.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.attend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.adapter.SimpleItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.ViewHolder;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.AttendDetailBean;
import com.syroro.hdbid.zhuanjiaban.bean.AttendListBean;
import com.syroro.hdbid.zhuanjiaban.bean.CommonFileUploadBean;
import com.syroro.hdbid.zhuanjiaban.contract.AttendContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityAttendListBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.AttendPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.DateUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * AttendListActivity
 * 功能描述:出席项目列表
 */
public class AttendListActivity extends BaseActivity implements AttendContract.IAttendView, View.OnClickListener {


    /**
     * Every list request goes through this presenter. It is not assigned anywhere in this class,
     * so it relies on whatever handles the annotation.
     */
    @InjectPresenter
    private AttendPresenter attendPresenter;

    private ImageView iv_back;

    /**
     * 标题
     */
    private TextView title;
    /**
     * One picker serves both date fields. timeFlag, set in onClick just before show, decides which
     * field gets the chosen date.
     */
    private TimePickerView timePickerView;
    /**
     * 加载框
     */
    private LoadDialog mLoadDlg;

    /**
     * 项目列表数据
     */
    private List<AttendListBean.AttendBean> mDataList = new ArrayList<>();

    /**
     * Built over mDataList itself, so changing that list and calling notifyDataSetChanged is
     * enough to redraw the rows.
     */
    private SimpleItemAdapter<AttendListBean.AttendBean> adapter;
    /**
     * RecyclerView 布局管理器
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * 数据处理标志  刷新/追加
     */
    private String dataOperation;

    /**
     * 当前页码
     */
    private int pageNum;
    /**
     * 总页码
     */
    private int pageTotal;


    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 开标开始时间
     */
    private String kbStart;
    /**
     * 开标结束时间
     */
    private String kbEnd;

    /**
     * 区分开始时间 结束时间
     */
    private String timeFlag;

    /**
     * 出席情况
     */
    private String joinState;
    /**
     * 当前列表查询使用的出席情况
     */
    private String queryJoinState;
    /**
     * A spinner position doubles as the join-state code sent to the server. Position 0 means no
     * filter and is sent as "", and positions 1 to 3 are sent as "1" to "3". That is why the
     * invoice mode's "2" matches "已参加".
     */
    public String[] attendState = {"全部", "已邀请", "已参加", "已拒绝（专家拒绝/平台满员）"};
    public ActivityAttendListBinding binding;

    @Override
    public void attendListQuerySuccess(List<AttendListBean.AttendBean> list, int projectNum) {
        // Both animations are stopped because a result may answer either a refresh or a load-more.
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        int totalPage;
        //分页
        if (projectNum < 20) {
            totalPage = 1;
        } else {
            if (projectNum % 20 != 0) {
                totalPage = projectNum / 20 + 1;
            } else {
                totalPage = projectNum / 20;
            }
        }
        pageTotal = totalPage;

        //加载数据处理
        if ("refresh".equals(dataOperation)) {
            mDataList.clear();
            mDataList.addAll(list);
        } else {
            mDataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void attendDetailQuerySuccess(AttendDetailBean.AttendDetailData attendDetailData) {

    }

    @Override
    public void attendAppealSuccess() {

    }

    @Override
    public void attendJoinActionSuccess() {

    }

    @Override
    public void dismissDialog() {
        // Checked so it can be called whether or not the dialog is open or already created.
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    @Override
    public void fileUploadSuccess(CommonFileUploadBean.FileUploadBean fileUploadBean) {

    }

    @Override
    public void fileDeleteSuccess(CommonFileUploadBean.FileUploadBean fileUploadBean) {

    }

    @Override
    public void attendStayApplySuccess() {

    }

    @Override
    public void expensesFileSuccess() {

    }

    @Override
    public void initData() {
        //将可选内容与ArrayAdapter连接起来
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, this.attendState);
        //设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spAttendState.setAdapter(adapter);
        // 设置下拉框距离顶部的方式
        binding.spAttendState.setDropDownVerticalOffset(120);
        // The "invoice" action preselects "已参加" and filters on state "2". Any other or missing
        // action shows every state.
        String action = getIntent().getStringExtra("action");
        if ("invoice".equals(action)) {
            title.setText("个人报销");
            binding.spAttendState.setSelection(adapter.getPosition("已参加"));
            joinState = "2";
        } else {
            title.setText("出席情况");
            binding.spAttendState.setSelection(adapter.getPosition("全部"));
            joinState = "";
        }
        // Only stores the state code, for example position 3 becomes "3". No query is sent until
        // the next refresh.
        binding.spAttendState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (0 == position) {
                    joinState = "";
                } else {
                    joinState = position + "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //设置刷新监听
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The filters are copied into fields here, so later pages keep this query even if
                // the inputs are edited afterwards.
                dataOperation = "refresh";
                pageNum = 1;
                projectName = binding.etAttendProjectName.getText().toString();
                kbStart = binding.tvAttendStart.getText().toString();
                kbEnd = binding.tvAttendEnd.getText().toString();
                queryJoinState = joinState;
                // Always asks for page 1 with a page size of 20, the same size the page count in
                // attendListQuerySuccess divides by.
                attendPresenter.attendListQuery(pageNum, 20, queryJoinState, projectName, kbStart, kbEnd);
            }
        });

        //设置上拉加载监听
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                dataOperation = "load";
                // The page number is raised before the request is sent. operateFailure lowers it
                // again if that load fails.
                if (pageNum < pageTotal) {
                    pageNum = pageNum + 1;
                    // Filters are kept from the refresh, not read again from the input fields.
                    attendPresenter.attendListQuery(pageNum, 20, queryJoinState, projectName, kbStart, kbEnd);
                } else {
                    // When no further page exists, no request is made. The animations must be
                    // stopped here, since no callback will arrive to stop them.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    T.showShortNormal(getString(R.string.app_loadAll));
                }
            }
        });
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityAttendListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        // Created before any request can call showDialog or dismissDialog.
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        // The back button and title come from the shared header layout, looked up by id rather
        // than through the binding's generated fields.
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is written as yyyy-MM-dd text. That text is what the next refresh reads
                // and sends as kbStart or kbEnd.
                String time = DateUtil.dateToString(date, "yyyy-MM-dd");
                // "s" targets the start field, and any other flag, in practice "e", targets the
                // end field.
                if (timeFlag.equals("s")) {
                    binding.tvAttendStart.setText(time);
                } else {
                    binding.tvAttendEnd.setText(time);
                }
            }
        }).build();


        //刷新Header
        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //刷新footer
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        //出席项目列表
        adapter = new SimpleItemAdapter<>(mDataList, R.layout.item_attend_project, new SimpleItemAdapter.OnBindViewListener<AttendListBean.AttendBean>() {
            @Override
            public void onBindView(ViewHolder holder, List<AttendListBean.AttendBean> list, int position) {
                // Status 1 shows invited, 2 shows attended, and every other value is shown as
                // refused.
                Integer attendStatus = list.get(position).getAttendStatus();
                if (attendStatus == 1) {
                    holder.setText(R.id.item_tv_attendState, "已邀请");
                } else if (attendStatus == 2) {
                    holder.setText(R.id.item_tv_attendState, "已参加");
                } else {
                    holder.setText(R.id.item_tv_attendState, "已拒绝");
                }
                // A bid-start status of 1 shows the project name and the project manager's
                // contact. Any other value shows the extraction number, the evaluation start date,
                // and the extractor's name with the phone appended directly. Both branches write
                // the heading into the same text view with different prefixes.
                if (list.get(position).getBidStartStatus() == 1) {
                    holder.getView(R.id.item_ll_yes_layout).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_ll_no_layout).setVisibility(View.GONE);
                    holder.setText(R.id.item_tv_projectNameNo, "【项目名称】" + list.get(position).getProjectName());
                    holder.setText(R.id.item_tv_pmName, list.get(position).getPmName());
                    holder.setText(R.id.iten_tv_pmPhone, list.get(position).getPmPhoneNumber());
                } else {
                    holder.getView(R.id.item_ll_yes_layout).setVisibility(View.GONE);
                    holder.getView(R.id.item_ll_no_layout).setVisibility(View.VISIBLE);
                    holder.setText(R.id.item_tv_projectNameNo, "【抽取编号】" + list.get(position).getExtractNo());
                    holder.setText(R.id.item_tv_attendPbsj, list.get(position).getBidEvaluationStartDate());
                    holder.setText(R.id.item_tv_attendNamePhone, list.get(position).getExtractor() + list.get(position).getExtractorPhonenumber());
                }
                // The listener is set again on every bind, so a reused row opens the record now at
                // this position. It passes that record's presentPeopleId to the detail screen.
                holder.getView(R.id.item_ll_attendList).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String presentPeopleId = list.get(position).getPresentPeopleId();
                        Intent intent = new Intent(AttendListActivity.this, AttendDetailActivity.class);
                        intent.putExtra("presentPeopleId", presentPeopleId);
                        startActivity(intent);
                    }
                });
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvAttendProject.setLayoutManager(layoutManager);
        binding.rvAttendProject.setAdapter(adapter);
        binding.btnAttendSearch.setOnClickListener(this);
        binding.tvAttendStart.setOnClickListener(this);
        binding.tvAttendEnd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed first so it does not cover the date picker.
        hideKeyBoard(this);
        int id = v.getId();
        if (id == R.id.tv_attend_start) {
            timeFlag = "s";
            timePickerView.setTitleText("开标开始时间");
            timePickerView.show();
        } else if (id == R.id.tv_attend_end) {
            timeFlag = "e";
            timePickerView.setTitleText("开标结束时间");
            timePickerView.show();
        } else if (id == R.id.btn_attend_search) {
            // autoRefresh runs the refresh listener, which reads the current inputs again and
            // restarts at page 1.
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume loads the first page when the screen opens and reloads it
        // after returning from the detail screen.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void operateFailure(String code, String errorMessage) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // This undoes the page increment made in onLoadMore, so the next pull-up asks for the same
        // page again. A refresh always sets page 1, so it is left as is.
        if ("load".equals(dataOperation) && pageNum > 1) {
            pageNum = pageNum - 1;
        }
        T.showShortNormal(errorMessage);
    }

    @Override
    public void showDialog() {
        // The dialog is shown only when it is not already visible, so repeated calls do not stack
        // dialogs.
        if (null != mLoadDlg && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }
}
