package com.syroro.hdbid.zhuanjiaban.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syroro.hdbid.zhuanjiaban.R;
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
        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(mBinding.getRoot());
        mDialog.setCanceledOnTouchOutside(false);
        int width = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        mBinding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (width * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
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
        mBinding.btnPos.setText(text);
        mBinding.btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.posClick(v, mBinding.etReason.getText().toString().trim());
                mDialog.dismiss();
            }
        });
        return this;
    }

    public AlertInputDialog setNegativeButton(String text, final View.OnClickListener listener) {
        mBinding.btnNeg.setText(text);
        mBinding.btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                mDialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
