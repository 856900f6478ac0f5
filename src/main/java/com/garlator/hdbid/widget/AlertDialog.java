package com.garlator.hdbid.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.garlator.hdbid.R;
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
        mBinding.vecLineTv.setVisibility(View.GONE);

        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(mBinding.getRoot());
        // 85% of the screen width.
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85);
        mBinding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(width, WindowManager.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        mBinding.txtTitle.setText(title);
        mBinding.txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMessage(String msg) {
        mBinding.txtMsg.setText(msg);
        mBinding.txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        mBinding.btnNeg.setText(text);
        mBinding.btnNeg.setVisibility(View.VISIBLE);
        mBinding.btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        updateLine();
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        mBinding.btnPos.setText(text);
        mBinding.btnPos.setVisibility(View.VISIBLE);
        mBinding.btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        updateLine();
        return this;
    }

    public void show() {
        mDialog.show();
    }

    // The divider between the buttons shows only when both are there.
    private void updateLine() {
        boolean both = mBinding.btnNeg.getVisibility() == View.VISIBLE && mBinding.btnPos.getVisibility() == View.VISIBLE;
        mBinding.vecLineTv.setVisibility(both ? View.VISIBLE : View.GONE);
    }
}
