/*
 * Handles the server's reply to a certificate-permission check started by
 * HomeFragment.applyCertAuth. It first closes the host activity's loading indicator. It then picks
 * the next step from the returned status: a dialog that leads to activation, a dialog to request
 * or re-request permission, a toast, or an order-payment check. The fragment and unit are kept so
 * that the click listeners it creates can reach them later.
 */
package com.garlator.hdbid.activity.main;

import android.view.View;

import com.garlator.hdbid.bean.UnitInfo;
import com.garlator.hdbid.bean.response.ApplyCertAuthResponse;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.AlertDialog;

public class ApplyCertAuthCallBack implements BaseValueCallBack {
    /**
     * Public and final so that the three click listeners in this package can read the fragment and
     * unit after the dialog closes.
     */
    public final HomeFragment fragment;
    public final UnitInfo info;

    public ApplyCertAuthCallBack(HomeFragment fragment, UnitInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onResult(Integer code, String msg, Object o) {
        ((MainActivity) fragment.getActivity()).stopLoading();

        // A nonzero code means the call itself failed: only msg is shown and the payload is never
        // cast.
        if (code != 0) {
            T.showShort(msg);
            return;
        }

        ApplyCertAuthResponse.AuthData authData = (ApplyCertAuthResponse.AuthData) o;
        if (authData == null) {
            T.showShort("服务返回数据为空");
            return;
        }

        // 请求状态
        Integer status = authData.getCode();

        // Status 0, 1084 and 1082 each show a dialog whose negative button does nothing. Only the
        // positive button continues the flow.
        if (status == 0) {
            // 有证书使用权限

            new AlertDialog(fragment.getContext()).builder().setTitle("")
                    .setMessage("是否现在激活证书")
                    .setNegativeButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setPositiveButton("是", new CertActivateClickListener(this)).show();
        } else if (status == 1084) {
            // 未申请证书使用权限

            new AlertDialog(fragment.getContext()).builder().setTitle("")
                    .setMessage("申请证书使用权限")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setPositiveButton("确定", new ApplyCertRequestClickListener(this)).show();
        } else if (status == 1083) {
            // 证书审批中

            T.showShort("等待审核中");
        } else if (status == 1082) {
            // 拒绝证书使用权限

            new AlertDialog(fragment.getContext()).builder().setTitle("")
                    .setMessage("审核被拒绝，重新申请证书使用权限")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setPositiveButton("确定", new ReapplyCertClickListener(this)).show();
        } else if (status == 1081) {
            // 未知情况

            T.showShort(authData.getMsg() + "[" + authData.getCode() + "]");
        } else if (status == 1080) {
            // 证书未支付

            fragment.getOrderPayStatus(info.getUniCreditCode(), info.getEntName(), info.getTaxNo(), info.getUserType());
        } else {
            // Any status not handled above shows the server message with its code appended, for
            // example "msg[1090]".
            T.showShort(authData.getMsg() + "[" + authData.getCode() + "]");
        }
    }
}
