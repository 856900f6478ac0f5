/*
 * Builds a dialog from an inflated layout whose image, title, message, buttons and button divider
 * all start hidden. Each setter fills its view and records a flag. setLayout, run by show(), turns
 * those flags into visibility and supplies a default title or OK button when the caller gave none.
 * mBinding and mDialog are both created in builder(), so setCancelable, show and dismiss depend on
 * it having run as well.
 */
package com.syroro.hdbid.zhuanjiaban.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garlator.hdbid.widget.DialogParts;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.databinding.LayoutMyAlertDialogBinding;

/**
 * Chainable alert dialog with an optional image, title, message and up to two buttons.
 * builder() must run before any setter; show() applies the visibility rules.
 */
public class AlertDialog {
    private final Context mContext;
    private Dialog mDialog;
    private LayoutMyAlertDialogBinding mBinding;
    /**
     * These flags are set by the setters and read only in setLayout. setLayout may also switch
     * showTitle and showPosBtn on for its defaults, and they stay on for any later show().
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showImage = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertDialog(Context context) {
        this.mContext = context;
    }

    public AlertDialog builder() {
        mBinding = LayoutMyAlertDialogBinding.inflate(LayoutInflater.from(mContext));
        // This sets only the initial state; setLayout reassigns every one of these visibilities
        // before the dialog appears.
        mBinding.alertImage.setVisibility(View.GONE);
        mBinding.txtTitle.setVisibility(View.GONE);
        mBinding.txtMsg.setVisibility(View.GONE);
        mBinding.btnNeg.setVisibility(View.GONE);
        mBinding.btnPos.setVisibility(View.GONE);
        mBinding.vecLineTv.setVisibility(View.GONE);

        mDialog = DialogParts.create(mContext, mBinding.getRoot(), mBinding.lLayoutBg);
        // A tap outside never closes the dialog; the back key still follows setCancelable.
        mDialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public AlertDialog setImage(int resId) {
        showImage = true;
        mBinding.alertImage.setImageResource(resId);
        return this;
    }

    public AlertDialog setTitle(String title) {
        // The latest call wins: "" hides the title even after an earlier non-empty one. A null
        // title counts as shown, since "".equals(null) is false.
        showTitle = !"".equals(title);
        mBinding.txtTitle.setText(title);
        return this;
    }

    public AlertDialog setMessage(String msg) {
        showMsg = !"".equals(msg);
        mBinding.txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    /**
     * The listener runs, then the dialog closes. Empty text falls back to the OK label.
     */
    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        showPosBtn = true;
        // Only the empty string takes the default label; null is passed on unchanged.
        DialogParts.setButton(mDialog, mBinding.btnPos, "".equals(text) ? mContext.getString(R.string.app_ok) : text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        showNegBtn = true;
        DialogParts.setButton(mDialog, mBinding.btnNeg, "".equals(text) ? mContext.getString(R.string.app_cancel) : text, listener);
        return this;
    }

    private void setLayout() {
        // Neither title, message nor image: a default tip title keeps the dialog from being blank.
        if (!showTitle && !showMsg && !showImage) {
            mBinding.txtTitle.setText(mContext.getString(R.string.app_tip));
            showTitle = true;
        }
        mBinding.alertImage.setVisibility(showImage ? View.VISIBLE : View.GONE);
        mBinding.txtTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        mBinding.txtMsg.setVisibility(showMsg ? View.VISIBLE : View.GONE);

        // No button set: a single OK button that only closes the dialog.
        if (!showPosBtn && !showNegBtn) {
            // A lone negative button skips this default, so it stays the only button.
            DialogParts.setButton(mDialog, mBinding.btnPos, mContext.getString(R.string.app_ok), null);
            showPosBtn = true;
        }
        mBinding.btnPos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        mBinding.btnNeg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        // The divider shows only between two buttons, so it stays hidden with just the default OK
        // or with just one set button.
        mBinding.vecLineTv.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
    }

    public AlertDialog show() {
        // Visibility must be settled before the dialog is displayed; a second show() re-applies
        // the same flags.
        setLayout();
        mDialog.show();
        return this;
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
