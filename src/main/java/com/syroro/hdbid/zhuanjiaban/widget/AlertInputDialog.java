package com.syroro.hdbid.zhuanjiaban.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garlator.hdbid.widget.DialogParts;
import com.syroro.hdbid.zhuanjiaban.databinding.LayoutMyAlertInputDialogBinding;

/**
 * Chainable dialog with a title, a text box and two buttons; the positive button hands over the
 * typed text. builder() must run before any setter.
 */
public class AlertInputDialog {

    public interface InputPosClickListener {
        void posClick(View v, String content);
    }

    private final Context mContext;
    private Dialog mDialog;
    private LayoutMyAlertInputDialogBinding mBinding;

    public AlertInputDialog(Context context) {
        this.mContext = context;
    }

    public AlertInputDialog builder() {
        mBinding = LayoutMyAlertInputDialogBinding.inflate(LayoutInflater.from(mContext));
        mDialog = DialogParts.create(mContext, mBinding.getRoot(), mBinding.lLayoutBg);
        mDialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public AlertInputDialog setTitle(String title) {
        mBinding.txtTitle.setText(title);
        return this;
    }

    /**
     * The listener gets the trimmed text, then the dialog closes.
     */
    public AlertInputDialog setPositiveButton(String text, final InputPosClickListener listener) {
        DialogParts.setButton(mDialog, mBinding.btnPos, text,
                v -> listener.posClick(v, mBinding.etReason.getText().toString().trim()));
        return this;
    }

    public AlertInputDialog setNegativeButton(String text, View.OnClickListener listener) {
        DialogParts.setButton(mDialog, mBinding.btnNeg, text, listener);
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
