/*
 * Shows one stop-use record. The record id comes in as the intent extra "recordId", and initData
 * asks StopPresenter for that record's detail. stopRecordDetailSuccess then fills the date,
 * duration, reason and revoke-status fields, decides whether the revoke panel shows, and lists the
 * attached file names parsed from JSON. Pressing the revoke button opens an input dialog, and the
 * text entered there goes with recordId to stopPresenter.stopRevoke. stopRevokeSuccess and
 * operateFailure both show a toast and close the screen, and the fetched detail is kept in
 * mRecordDetailBean so the click handler can read its audit status.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.stop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityStopUseDetailBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.StopPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.DateUtil;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.AlertInputDialog;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class StopUseDetailActivity extends BaseActivity implements StopContract.IStopView, View.OnClickListener {
    public ActivityStopUseDetailBinding binding;
    /**
     * Backing rows for the file list; the adapter is built on this same list object, so it is
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<LinkedTreeMap<String, String>> fileNameData;
    private RecyclerView.LayoutManager layoutManager;
    private SimpleItemAdapter<LinkedTreeMap<String, String>> adapter;

    @InjectPresenter
    private StopPresenter stopPresenter;
    private LoadDialog mLoadDlg;
    private String recordId;
    /**
     * Stays null until stopRecordDetailSuccess runs; onClick reads its audit status.
     */
    private StopRecordDetailBean.RecordDetailBean mRecordDetailBean = null;

    private TextView title;
    private ImageView iv_back;

    @Override
    public void showDialog() {
        // Both guards make repeated show calls harmless and skip the dialog if initViews has not
        // created it yet.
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
    public void initData() {
        recordId = getIntent().getStringExtra("recordId");
        L.d("停用记录id：" + recordId);

        // With no id there is nothing to query, so the screen shows a no-data toast and closes
        // instead of waiting for a presenter callback.
        if (!TextUtils.isEmpty(recordId)) {
            stopPresenter.stopRecordDetailQuery(recordId);
        } else {
            T.showShortNormal(getString(R.string.app_no_data));
            finish();
        }
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityStopUseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The title and back button live in a shared header inside the root layout, so they are
        // looked up by id rather than through binding fields.
        title = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);

        title.setText("停用详情");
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

        fileNameData = new ArrayList<>();
        // Each row shows only the "name" entry of one parsed file map, and the upload-state view
        // is hidden because this screen only lists files.
        adapter = new SimpleItemAdapter<LinkedTreeMap<String, String>>(fileNameData, R.layout.item_file_upload, new SimpleItemAdapter.OnBindViewListener<LinkedTreeMap<String, String>>() {

            @Override
            public void onBindView(ViewHolder holder, List<LinkedTreeMap<String, String>> data, int position) {
                holder.getView(R.id.item_tv_file_states).setVisibility(View.GONE);
                holder.setText(R.id.item_tv_file_name, fileNameData.get(position).get("name"));
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvStopFileUpload.setLayoutManager(layoutManager);
        binding.rvStopFileUpload.setAdapter(adapter);
        binding.btnStopRevoke.setOnClickListener(this);
    }

    @Override
    public void stopInfoQuerySuccess(StopInfoQueryBean.StopInfoBean stopInfoBean) {

    }

    @Override
    public void stopApplySuccess() {

    }

    @Override
    public void fileUploadSuccess(CommonFileUploadBean.FileUploadBean fileUploadBean) {

    }

    @Override
    public void fileDeleteSuccess(CommonFileUploadBean.FileUploadBean fileUploadBean) {

    }

    @Override
    public void checkIfDateExceedsMaxLimitSuccess(Integer days) {

    }

    @Override
    public void stopRecordListQuerySuccess(List<StopRecordBean.StopRecordPageBean> pageBeans, int page) {

    }

    @Override
    public void stopRecordDetailSuccess(StopRecordDetailBean.RecordDetailBean recordDetailBean) {
        mRecordDetailBean = recordDetailBean;

        // Both dates are reformatted to year-month-day for display, and the duration gets a day
        // suffix.
        binding.tvStopStart.setText(DateUtil.formatDateString(recordDetailBean.getStartDate(), "yyyy-MM-dd"));
        binding.tvStopEnd.setText(DateUtil.formatDateString(mRecordDetailBean.getEndDate(), "yyyy-MM-dd"));
        binding.tvStopDays.setText(mRecordDetailBean.getDuration() + "天");
        binding.tvStopReason.setText(mRecordDetailBean.getReason());
        binding.tvStopRevokeFlag.setText(mRecordDetailBean.getRevokeFlag() == 0 ? "未撤销" : "已撤销");

        // Maps the revoke flag to its label: 0 not revoked, 1 revoked, 2 revoking, and any other
        // value falls to the refused label.
        int revokeFlag = mRecordDetailBean.getRevokeFlag();
        if (revokeFlag == 0) {
            binding.tvStopRevokeFlag.setText("未撤销");
        } else if (1 == revokeFlag) {
            binding.tvStopRevokeFlag.setText("已撤销");
        } else if (2 == revokeFlag) {
            binding.tvStopRevokeFlag.setText("撤销中");
        } else {
            binding.tvStopRevokeFlag.setText("已拒绝");
        }

        // The start date is parsed at midnight, so from the first moment of the start day onward
        // now is no longer before it and revoking is closed.
        Date startDate = DateUtil.stringToDate(mRecordDetailBean.getStartDate(), "yyyy-MM-dd");
        Date now = new Date();
        if (now.before(startDate)) {
            //开始日期未到时，未撤销或撤销已被拒绝，显示撤回按钮
            if (revokeFlag == 0 || revokeFlag == 3) {
                binding.llStopRevoke.setVisibility(View.VISIBLE);
            } else {
                binding.llStopRevoke.setVisibility(View.GONE);
            }
        } else {
            //当前时间已进入开始日期，不可撤销
            binding.llStopRevoke.setVisibility(View.GONE);
        }

        // A second gate on top of the date and flag check: the panel stays visible only when audit
        // status is 1, and every other status hides it.
        if (mRecordDetailBean.getAuditStatus() == 1 && binding.llStopRevoke.getVisibility() == View.VISIBLE) {
            binding.llStopRevoke.setVisibility(View.VISIBLE);
        } else {
            binding.llStopRevoke.setVisibility(View.GONE);
        }

        // The file-name field holds a JSON array. Gson turns each JSON object in it into a
        // LinkedTreeMap, and the unchecked cast to the row type relies on that. An empty or absent
        // array leaves the current rows untouched.
        if (!TextUtils.isEmpty(mRecordDetailBean.getFileName())) {
            Gson gson = new Gson();
            List result = gson.fromJson(mRecordDetailBean.getFileName(), List.class);
            if (result != null && result.size() > 0) {
                fileNameData.clear();
                fileNameData.addAll((Collection<? extends LinkedTreeMap<String, String>>) result);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void stopRevokeSuccess() {
        T.showShortNormal("撤销成功");
        finish();
    }

    /**
     * Any failure, including a failed detail query, shows the returned message and closes the
     * screen.
     */
    @Override
    public void operateFailure(String code, String errorMsg) {
        T.showShortNormal(errorMsg);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_stop_revoke) {
            // Audit status 0 means the stop application still awaits review, so the revoke is
            // refused with a toast. Otherwise the dialog's entered text is sent along with
            // recordId to the presenter.
            if (mRecordDetailBean.getAuditStatus() != 0) {
                AlertInputDialog dialog = new AlertInputDialog(this).builder().setTitle("撤销停用").setPositiveButton("确定", new AlertInputDialog.InputPosClickListener() {
                    @Override
                    public void posClick(View v, String content) {
                        stopPresenter.stopRevoke(recordId, content);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.show();
            } else {
                T.showShortNormal("停用申请待审核,不可撤销");
            }
        }
    }
}
