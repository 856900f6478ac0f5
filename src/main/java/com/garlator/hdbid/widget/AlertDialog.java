/*
 * Builds a confirm dialog in two steps: the constructor only stores the context, and builder()
 * inflates the layout, hides every part and creates the Dialog through DialogParts. Every setter
 * and show() reads mBinding or mDialog, so builder() must run first. Each setter reveals the part
 * it fills and returns this for chaining.
 */
package com.garlator.hdbid.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.garlator.hdbid.databinding.LayoutAlertDialogBinding;

/**
 * Title, message and up to two buttons. Use: new AlertDialog(ctx).builder().setTitle(..)
 * .setMessage(..).setNegativeButton(..).setPositiveButton(..).show(). An empty title hides the
 * title line; a button shows only once it is set, and any button closes the dialog after running
 * its listener.
 */
public class AlertDialog {

    private final Context mContext;
    private Dialog mDialog;
    private LayoutAlertDialogBinding mBinding;

    public AlertDialog(Context context) {
        this.mContext = context;
    }

    public AlertDialog builder() {
        mBinding = LayoutAlertDialogBinding.inflate(LayoutInflater.from(mContext));
        mBinding.txtTitle.setVisibility(View.GONE);
        mBinding.txtMsg.setVisibility(View.GONE);
        mBinding.btnNeg.setVisibility(View.GONE);
        mBinding.btnPos.setVisibility(View.GONE);
        // The divider starts hidden; updateLine reveals it only once both buttons are visible.
        mBinding.vecLineTv.setVisibility(View.GONE);

        mDialog = DialogParts.create(mContext, mBinding.getRoot(), mBinding.lLayoutBg);
        return this;
    }

    public AlertDialog setTitle(String title) {
        mBinding.txtTitle.setText(title);
        mBinding.txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMessage(String msg) {
        mBinding.txtMsg.setText(msg);
        // Unlike setTitle, the message is shown even when empty or null.
        mBinding.txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        DialogParts.setButton(mDialog, mBinding.btnNeg, text, listener);
        mBinding.btnNeg.setVisibility(View.VISIBLE);
        // Checked again after each button is set: with only the negative button shown the divider
        // stays hidden, and once setPositiveButton has also run, both are visible and it appears.
        // Setting a button twice replaces its listener.
        DialogParts.updateLine(mBinding.vecLineTv, mBinding.btnNeg, mBinding.btnPos);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        DialogParts.setButton(mDialog, mBinding.btnPos, text, listener);
        mBinding.btnPos.setVisibility(View.VISIBLE);
        DialogParts.updateLine(mBinding.vecLineTv, mBinding.btnNeg, mBinding.btnPos);
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
