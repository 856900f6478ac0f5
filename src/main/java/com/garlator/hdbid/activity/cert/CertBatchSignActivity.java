/*
 * Signs several scanned documents with the sign unit's certificate after one PIN entry.
 * initializeData loads the batch for the qrcodeId extra through CertService.getBatchQrcodeData. It
 * closes the screen on an error or an empty list; otherwise it opens the PIN dialog at once, and
 * the button can reopen it later. batchSign checks the PIN locally with KSCertificate before any
 * signing. signNext then signs the items one after another through CertUtil.certSign, and each
 * callback starts the next item.
 */
package com.garlator.hdbid.activity.cert;

import android.app.Dialog;
import android.view.View;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.bean.QrcodeDataBean;
import com.garlator.hdbid.certificate.KSCertificate;
import com.garlator.hdbid.databinding.ActivityCertBatchSignBinding;
import com.garlator.hdbid.databinding.LayoutBatchSignFailDialogBinding;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.interfaces.BaseValueCallBack;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.service.CertService;
import com.garlator.hdbid.util.ButtonUtil;
import com.garlator.hdbid.util.CertUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.widget.DialogParts;
import com.garlator.hdbid.widget.PinDialog;
import com.garlator.hdbid.widget.PinView;

import java.util.List;

/**
 *
 *   归属模块 : cert
 *   描述    : 扫码批量签名（一次输入证书密码，逐条签名）
 *
 * */
public class CertBatchSignActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCertBatchSignBinding binding;

    /**
     * Filled by the batch lookup in initializeData; signing starts only after it succeeded.
     */
    private List<QrcodeDataBean> mQrcodeList;

    @Override
    public void setContentView() {
        binding = ActivityCertBatchSignBinding.inflate(getLayoutInflater(), body, true);
    }

    @Override
    public void initializeViews() {
        showTitle("批量签名");
        binding.certBatchSignBtn.setOnClickListener(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initializeData() {
        String qrcodeId = getIntent().getStringExtra("qrcodeId");
        if (qrcodeId == null || qrcodeId.isEmpty()) {
            T.showShort("扫码标识为空");
            finish();
            return;
        }

        CertService.getBatchQrcodeData(qrcodeId, new BaseValueCallBack() {
            @Override
            public void onResult(Integer errCode, String errMsg, Object value) {
                if (errCode != 0) {
                    T.showShort(errMsg);
                    finishActivity();
                    return;
                }

                // This is an unchecked cast, because the service hands the list over as Object;
                // the null and empty check below covers a missing list.
                mQrcodeList = (List<QrcodeDataBean>) value;
                if (mQrcodeList == null || mQrcodeList.isEmpty()) {
                    T.showShort("获取待签名信息为空");
                    finishActivity();
                    return;
                }

                // Every type "1" item is reported before any signing starts, and these reports
                // pass no callbacks, so their outcome is not awaited.
                for (QrcodeDataBean item : mQrcodeList) {
                    if (item.getType().equals("1")) {
                        // As on CertSignActivity, type "1" reports mode "6" before signing starts.
                        CertService.certSignMode(item, "6", null, null, null);
                    }
                }
                binding.certBatchSignBtn.setText("签名（共" + mQrcodeList.size() + "条）");
                binding.certBatchSignLl.setVisibility(View.VISIBLE);
                // The PIN dialog opens right away, so the user need not press the button first.
                certSignVerifyPin();
            }
        });
    }

    private void certSignVerifyPin() {
        PinDialog pinDialog = new PinDialog(this);
        pinDialog.showPinDlg("验证证书密码", new PinView.OnResultCallBack() {
            public void onResult(Integer resultCode, String pinValue) {
                // Any result other than OK or CANCEL is ignored with no message.
                if (resultCode == PinView.PIN_RESULT_OK) {
                    batchSign(pinValue);
                } else if (resultCode == PinView.PIN_RESULT_CANCEL) {
                    T.showShort("取消输入密码");
                }
            }
        });
    }

    private void batchSign(String pinValue) {
        // The unit's unified credit code names the certificate for verifyPin and is also passed to
        // every certSign call.
        String account = AppMgr.getInstance().getSignUnitInfo().getUniCreditCode();
        int retVal = KSCertificate.getInstance().verifyPin(CertUtil.genCertUserId(account), pinValue);
        if (retVal != 0) {
            // Reading the toasts: 8720 means locked, and 8705 to 8719 mean wrong with retVal minus
            // 8704 tries left, so 8707 shows 3 remaining. Any other non-zero code gives the plain
            // wrong-PIN message.
            if (retVal == 8720) {
                T.showShort("证书密码锁死");
            } else if (retVal > 8704 && retVal < 8720) {
                T.showShort("证书密码错误，剩余输入" + (retVal - 8704) + "次");
            } else {
                T.showShort("证书密码错误");
            }
            return;
        }

        // Loading stays up for the whole batch and is stopped only in signNext, once the index
        // passes the end.
        startLoading();
        signNext(pinValue, account, 0, 0);
    }

    /**
     * Signs the items one after another with the same PIN; a failed item is counted and the rest
     * go on.
     */
    private void signNext(final String pinValue, final String account, final int index, final int failCount) {
        // This ends the chain. For example, 5 items with 2 failures give 共5条，成功3条，失败2条 in the
        // dialog, while zero failures show a toast and close the screen.
        if (index >= mQrcodeList.size()) {
            stopLoading();
            if (failCount == 0) {
                T.showShort("签名成功");
                finishActivity();
            } else {
                showFailDialog("共" + mQrcodeList.size() + "条，成功" + (mQrcodeList.size() - failCount)
                        + "条，失败" + failCount + "条");
            }
            return;
        }
        // The next item starts only from this callback, so items are never signed in parallel and
        // the list order is kept.
        CertUtil.certSign(pinValue, mQrcodeList.get(index), account, new BaseCallBack() {
            @Override
            public void onResult(Integer errCode, String errMsg) {
                // A non-zero errCode counts as one failure, and its message is not shown for that
                // item.
                signNext(pinValue, account, index + 1, errCode == 0 ? failCount : failCount + 1);
            }
        });
    }

    private void showFailDialog(String text) {
        // The dialog is not cancelable, so its OK button is the only way out, and that button
        // closes the screen as well.
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        LayoutBatchSignFailDialogBinding dialogBinding = LayoutBatchSignFailDialogBinding.inflate(getLayoutInflater());
        dialogBinding.batchSignShowTv.setText(text);
        dialogBinding.batchSignOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishActivity();
            }
        });
        dialog.setContentView(dialogBinding.getRoot());
        DialogParts.sizeCard(this, dialogBinding.getRoot());
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (ButtonUtil.isFastDoubleClick(v.getId()))
            return;
        // mQrcodeList stays null until the lookup succeeds, so taps before that do nothing.
        if (v.getId() == binding.certBatchSignBtn.getId() && mQrcodeList != null) {
            certSignVerifyPin();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the sign unit that batchSign reads, so each signing screen needs it set again.
        AppMgr.getInstance().setSignUnitInfo(null);
    }
}
