/*
 * Shows certification messages in a pull-to-refresh list and lets the user approve or refuse each
 * one. A pull-down, and the automatic refresh started at construction, fetches the list through
 * MsgService and replaces the contents of mList, which the adapter displays. A click on approve
 * goes straight to unitCertCheck. A click on refuse first opens an input dialog, and
 * submitRefuseReason keeps reopening it until a reason is entered. unitCertCheck sends the
 * decision through UnitService behind a loading dialog and, on success, updates that one item in
 * place and redraws only its row.
 */
package com.garlator.hdbid.widget.msg;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.adapter.MsgAuthAdapter;
import com.garlator.hdbid.bean.response.MsgAuthListResponse;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.service.MsgService;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.util.Util;
import com.garlator.hdbid.widget.InputDialog;
import com.garlator.hdbid.widget.LoadDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证消息视图
 */
public class MsgAuthView extends LinearLayout implements MsgAuthAdapter.OnMsgAuthItemClickListener {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private MsgAuthAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so every change here must be followed by a notify
     * call for the rows to redraw.
     */
    private List<MsgAuthListResponse.MsgAuthData> mList;

    /**
     * Non-null while an audit request is in flight, so a second submit does not stack another
     * dialog; the request callback dismisses it and clears the field.
     */
    public LoadDialog mLoadDlg = null;

    public MsgAuthView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and runs setup. initView must run before initData,
     * because initData uses the views that initView finds.
     */
    public MsgAuthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_msg_auth, this);
        initView();
        initData();
    }

    /**
     * 提交拒绝原因
     *
     * @param dialog 输入框对话框
     * @param v      view
     */
    private void submitRefuseReason(InputDialog dialog, Context context, int position, View v) {
        String content = dialog.getText();
        // Treats both null and "" as missing. A toast is shown and a fresh dialog opens for the
        // same position, so the audit is only sent once a reason is given.
        if (TextUtils.isEmpty(content)) {
            T.showShort(context, "请填写拒绝原因");
            // 重新弹出拒绝原因输入框
            refuseReason(context, position);
            return;
        }
        unitCertCheck(context, position, false, content);
    }

    /**
     * Type 1 means a refresh and replaces the list with the server result. Type 2 comes from
     * load-more and uses the same request.
     */
    private void getMsgAuthList(Integer type) {
        MsgService.getMsgAuthList(new BaseValueCallBack() {
            @Override
            public void onResult(Integer code, String msg, Object result) {
                if (type == 1) {
                    // The header animation stops before the error check, so it ends on failure as
                    // well as on success.
                    mRefreshLayout.finishRefresh();
                    if (code != 0) {
                        T.showShort(msg);
                        return;
                    }
                    List<MsgAuthListResponse.MsgAuthData> list = (List<MsgAuthListResponse.MsgAuthData>) result;
                    if (result == null) {
                        return;
                    }
                    // Clearing before addAll makes a refresh replace the rows rather than append
                    // to them.
                    if (type == 1 && mList.size() != 0) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                // For any type other than 1, only the footer animation is ended and the response
                // is not read.
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Util.logDebug("OnRefresh");
                getMsgAuthList(1);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Util.logDebug("OnLoad");
                getMsgAuthList(2);
            }
        });
        // The list and adapter are created before autoRefresh so that the first response has a
        // list to fill.
        mList = new ArrayList<>();
        mAdapter = new MsgAuthAdapter(mList);
        mAdapter.setOnMsgAuthItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Triggers the refresh listener above, which loads the first data with type 1.
        mRefreshLayout.autoRefresh();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.auth_msg_recycler_view);
        mRefreshLayout = findViewById(R.id.auth_msg_smart_refresh_layout);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    /**
     * 拒绝原因
     */
    private void refuseReason(Context context, int position) {
        // The confirm lambda captures the dialog and the position, so the submission applies to
        // the row that was clicked.
        final InputDialog dialog = new InputDialog(context).builder();
        dialog.setTitle("拒绝原因").setInputType(false).setHint("请简洁说明拒绝原因")
                .setPositiveButton(context.getString(R.string.app_ok), v -> submitRefuseReason(dialog, context, position, v))
                .setNegativeButton(context.getString(R.string.app_cancel), v -> {
                }).show();
    }

    /**
     * The position is resolved to its item once, before the request is sent. The callback then
     * updates that same item object and notifies that same position.
     */
    private void unitCertCheck(Context context, int position, boolean isPass, String reason) {
        MsgAuthListResponse.MsgAuthData data = mList.get(position);
        Integer logId = data.getLogId();
        String unitCode = data.getUniCreditCode();

        // 2 marks approval and 3 refusal. The same number is sent as a string and is later stored
        // back into the item.
        int auditStatus;
        if (isPass) {
            auditStatus = 2;
        } else {
            auditStatus = 3;
        }
        // If a loading dialog is already showing, no new one is created.
        if (mLoadDlg == null) {
            // 加载中对话框
            mLoadDlg = new LoadDialog(context, R.style.CustomDialog);
            mLoadDlg.show();
        }
        UnitService.unitUserCertCheck(logId, unitCode, String.valueOf(auditStatus), reason, new BaseCallBack() {
            @Override
            public void onResult(Integer code, String msg) {
                if (mLoadDlg != null) {
                    mLoadDlg.dismiss();
                    mLoadDlg = null;
                }
                if (code != 0) {
                    T.showShort(msg);
                    return;
                }
                if (2 == auditStatus) {
                    T.showShort("审核通过");
                } else {
                    T.showShort("审核拒绝");
                }
                // The item is changed only after a successful response. For an approval the reason
                // stored is the empty string passed by onItemClick.
                data.setReason(reason);
                data.setAuditStatus(auditStatus);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, boolean isPass) {
        // Approval needs no input and is sent at once. Refusal waits for a reason from the dialog.
        if (isPass) {
            unitCertCheck(view.getContext(), position, true, "");
        } else {
            refuseReason(view.getContext(), position);
        }
    }
}
