/*
 * Builds and shows a fresh bottom dialog on each showPayDlg call. The instance keeps only the
 * context, so repeated calls create separate dialogs. The back key cannot cancel it, so the user
 * leaves through one of the two clicks, each of which dismisses the dialog before calling back.
 */
package com.garlator.hdbid.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garlator.hdbid.R;
import com.garlator.hdbid.databinding.LayoutPayDialogBinding;

/**
 * Bottom sheet with a pay button and a close icon; either closes it and reports through
 * OnPayCallBack.
 */
public class PayDialog {

    public interface OnPayCallBack {
        void onPayClick();

        void onCancel();
    }

    private final Context mContext;

    public PayDialog(Context context) {
        this.mContext = context;
    }

    public void showPayDlg(final OnPayCallBack callBack) {
        LayoutPayDialogBinding binding = LayoutPayDialogBinding.inflate(LayoutInflater.from(mContext));
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);

        binding.payDialogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so anything the callback opens appears with this
                // sheet already closed.
                dialog.dismiss();
                // With a null callback, either click still closes the sheet.
                if (callBack != null) {
                    callBack.onPayClick();
                }
            }
        });
        binding.payDialogCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });

        DialogParts.showAtBottom(dialog);
    }
}
