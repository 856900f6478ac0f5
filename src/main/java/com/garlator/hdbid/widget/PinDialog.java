/*
 * Shows a PinView in a dialog and turns every way the dialog can end into a call of the caller's
 * callback. Each showPinDlg call builds a new binding and Dialog, so one PinDialog can show the
 * PIN pad again and again. The context kept from the constructor is used for both.
 */
package com.garlator.hdbid.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.garlator.hdbid.R;
import com.garlator.hdbid.databinding.LayoutPinDialogBinding;

/**
 * Bottom sheet holding a PinView. The dialog closes on the PinView's result, which is then passed
 * on; closing it with the back key reports PIN_RESULT_CANCEL.
 */
public class PinDialog {

    private final Context mContext;

    public PinDialog(Context context) {
        this.mContext = context;
    }

    public void showPinDlg(String title, final PinView.OnResultCallBack callBack) {
        LayoutPinDialogBinding binding = LayoutPinDialogBinding.inflate(LayoutInflater.from(mContext));
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.setContentView(binding.getRoot());
        // Taps outside do not close the dialog, so it ends only through the back key or a PinView
        // result.
        dialog.setCanceledOnTouchOutside(false);

        binding.pinView.setTitle(title);
        binding.pinView.setOnResultCallBack(new PinView.OnResultCallBack() {
            @Override
            public void onResult(Integer result, String pin) {
                // Clears the cancel listener first, so once a PinView result has been passed on,
                // only that path reports to the callback.
                dialog.setOnCancelListener(null);
                dialog.dismiss();
                if (callBack != null) {
                    callBack.onResult(result, pin);
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (callBack != null) {
                    callBack.onResult(PinView.PIN_RESULT_CANCEL, "");
                }
            }
        });

        // Shown last, once the content and both listeners are in place.
        DialogParts.showAtBottom(dialog);
    }
}
