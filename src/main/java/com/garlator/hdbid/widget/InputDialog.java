/*
 * Built in the same two steps as AlertDialog: the constructor stores the context, and builder()
 * inflates the input layout, hides the title, buttons and divider, and creates the Dialog through
 * DialogParts. Every later method reads mBinding or mDialog, so builder() must come first. The
 * text field stays visible throughout and is read back with getText(). The button listeners run
 * before DialogParts dismisses the dialog, so they can read getText().
 */
package com.garlator.hdbid.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.garlator.hdbid.databinding.LayoutInputDialogBinding;

/**
 * AlertDialog with a one-line text field. Use: new InputDialog(ctx).builder().setTitle(..)
 * .setHint(..).setPositiveButton(..).setNegativeButton(..).show(), and read getText() in the
 * positive listener. Either button closes the dialog after its listener has run.
 */
public class InputDialog {

    private final Context mContext;
    private Dialog mDialog;
    private LayoutInputDialogBinding mBinding;

    public InputDialog(Context context) {
        this.mContext = context;
    }

    public InputDialog builder() {
        mBinding = LayoutInputDialogBinding.inflate(LayoutInflater.from(mContext));
        mBinding.txtTitle.setVisibility(View.GONE);
        mBinding.btnNeg.setVisibility(View.GONE);
        mBinding.btnPos.setVisibility(View.GONE);
        mBinding.vecLineTv.setVisibility(View.GONE);

        mDialog = DialogParts.create(mContext, mBinding.getRoot(), mBinding.lLayoutBg);
        return this;
    }

    public InputDialog setTitle(String title) {
        mBinding.txtTitle.setText(title);
        mBinding.txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * true hides the typed characters (password entry), false shows plain text.
     */
    public InputDialog setInputType(boolean isPassword) {
        // Replaces the whole input type, so any other input-type flags set on the field in its
        // layout are dropped for both choices.
        mBinding.inputEt.setInputType(isPassword
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT);
        return this;
    }

    public InputDialog setHint(String hint) {
        mBinding.inputEt.setHint(hint);
        return this;
    }

    public InputDialog setInputText(String text) {
        mBinding.inputEt.setText(text);
        // Moves the cursor to the end of the prefilled text; this step is skipped for null.
        if (text != null) {
            mBinding.inputEt.setSelection(mBinding.inputEt.getText().length());
        }
        return this;
    }

    /**
     * The entered text, trimmed.
     */
    public String getText() {
        // Trimming means an entry of only spaces comes back as an empty string.
        return mBinding.inputEt.getText().toString().trim();
    }

    public InputDialog setPositiveButton(String text, View.OnClickListener listener) {
        DialogParts.setButton(mDialog, mBinding.btnPos, text, listener);
        mBinding.btnPos.setVisibility(View.VISIBLE);
        // The divider appears only after both setPositiveButton and setNegativeButton have run, in
        // either order.
        DialogParts.updateLine(mBinding.vecLineTv, mBinding.btnNeg, mBinding.btnPos);
        return this;
    }

    public InputDialog setNegativeButton(String text, View.OnClickListener listener) {
        DialogParts.setButton(mDialog, mBinding.btnNeg, text, listener);
        mBinding.btnNeg.setVisibility(View.VISIBLE);
        DialogParts.updateLine(mBinding.vecLineTv, mBinding.btnNeg, mBinding.btnPos);
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
