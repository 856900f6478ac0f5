/*
 * Shows one invoice PDF and lets the user have it emailed. The PDF is a Base64 string held in
 * AppMgr, which the list screen sets before opening this one. It is decoded, written to a file
 * named after the billNo extra, and rendered from that file by PDFView. The title-bar button opens
 * an input dialog prefilled with the email extra, and a non-empty address is sent to
 * UnitService.sendUnitBillToEmail along with the unit code and order id. initializeData uses
 * mPDFView, so initializeViews must run before it.
 */
package com.garlator.hdbid.activity.home.unit;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.garlator.hdbid.R;
import com.garlator.hdbid.activity.common.BaseActivity;
import com.garlator.hdbid.interfaces.BaseCallBack;
import com.garlator.hdbid.model.AppMgr;
import com.garlator.hdbid.service.UnitService;
import com.garlator.hdbid.util.FileUtil;
import com.garlator.hdbid.util.T;
import com.garlator.hdbid.util.Util;
import com.garlator.hdbid.widget.InputDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.File;

/**
 * 发票详情
 * UnitBillDetailActivity
 *
 */

public class UnitBillDetailActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    private PDFView mPDFView;

    /**
     * Unit code, order id and default email come from the list screen's intent extras and are used
     * only for the email request and the dialog prefill.
     */
    private String mUnitCode;
    private String mOrderId;
    private String mEmail;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_unit_bill_detail);
    }

    @Override
    public void initializeData() {
        mUnitCode = getIntent().getStringExtra("unitCode");
        mOrderId = getIntent().getStringExtra("orderId");
        mEmail = getIntent().getStringExtra("email");

        String data = AppMgr.getInstance().getBillData();
        // With no stored invoice data the screen closes at once instead of writing and loading an
        // empty file.
        if (data == null || data.length() == 0) {
            T.showShort("发票信息为空");
            finishActivity();
            return;
        }
        String billNo = getIntent().getStringExtra("billNo");
        // The path built on the next line assumes FileUtil.writeData stores the bytes under
        // getFilesDir() with this same name.
        FileUtil.writeData(this, billNo + ".pdf", Base64.decode(data, Base64.NO_WRAP));
        String filePath = getFilesDir().getAbsolutePath() + "/" + billNo + ".pdf";
        Util.logDebug("filePath: " + filePath);
        File file = new File(filePath);
        try {
            // Page-change, load and page-error events come back to this activity's listener
            // methods, which do nothing; an exception while building the viewer is only printed.
            mPDFView.fromFile(file)
                    .defaultPage(0)
                    .onPageChange(this)
                    .enableSwipe(false)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .spacing(10) // in dp
                    .onPageError(this)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initializeViews() {
        showTitle("发票信息");
        mPDFView = findViewById(R.id.bill_pdf_view);
        getRightBtn("发票下载").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBillToEmail();
            }
        });
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    private void sendBillToEmail() {
        final InputDialog dialog = new InputDialog(this).builder();
        dialog.setTitle("电子发票接收邮箱")
                .setInputType(false)
                .setHint("请输入接收邮箱")
                .setInputText(mEmail)
                .setPositiveButton(getString(R.string.app_ok), view -> onEmailDialogConfirmed(dialog, view))
                .setNegativeButton(getString(R.string.app_cancel), view -> {
                }).show();
    }

    /**
     * Empty input only shows a toast and sends nothing; any non-empty text is accepted as an
     * address without a format check.
     */
    private void onEmailDialogConfirmed(InputDialog dialog, View view) {
        String email = dialog.getText();
        if (TextUtils.isEmpty(email)) {
            T.showShort("请输入接收邮箱");
            return;
        }
        sendBillToEmailRequest(email);
    }

    private void sendBillToEmailRequest(final String email) {
        startLoading();
        UnitService.sendUnitBillToEmail(mUnitCode, mOrderId, email, new BaseCallBack() {
            @Override
            public void onResult(Integer code, String message) {
                stopLoading();
                if (code != 0) {
                    T.showShort(message);
                    return;
                }
                // The success message names the address actually entered, which may differ from
                // the prefilled mEmail.
                T.showShort("发票已发送到" + email + "邮箱");
            }
        });
    }
}
