/*
 * Shows a fresh non-cancelable bottom dialog holding an MKPinView on each showPinDlg call. It
 * wires the view's finish, cancel and forget events so each one dismisses that dialog and then
 * calls the matching caller handler, if one was given. Nothing is kept between calls except the
 * context.
 */
package com.syroro.hdbid.zhuanjiaban.ksmkey.common;

import android.app.Dialog;
import android.content.Context;

import com.garlator.hdbid.widget.DialogParts;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.ksmkey.widget.MKPinView;

/**
 * Bottom dialog around an MKPinView. It closes before it passes on the six digits, a cancel or a
 * "forgot PIN", so the handler can open the next dialog.
 */
public class MKPinDialog {

    private final Context mContext;

    public MKPinDialog(Context context) {
        mContext = context;
    }

    public void showPinDlg(String title, final MKPinView.OnPinFinish onPinFinish,
                           final MKPinView.OnPinCancel onPinCancel, final MKPinView.OnPinForget onPinForget) {
        // A new Dialog and view are made per call, so the three anonymous listeners each close
        // only the dialog they were created with.
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        MKPinView pinView = new MKPinView(mContext);
        pinView.setTitle(title);
        pinView.setOnFinishInput(new MKPinView.OnPinFinish() {
            @Override
            public void inputFinish(String psd) {
                dialog.dismiss();
                if (onPinFinish != null) {
                    onPinFinish.inputFinish(psd);
                }
            }
        });
        pinView.setOnPinCancelInput(new MKPinView.OnPinCancel() {
            @Override
            public void inputCancel() {
                dialog.dismiss();
                if (onPinCancel != null) {
                    onPinCancel.inputCancel();
                }
            }
        });
        pinView.setOnPinForgetInput(new MKPinView.OnPinForget() {
            @Override
            public void inputForget() {
                dialog.dismiss();
                if (onPinForget != null) {
                    onPinForget.inputForget();
                }
            }
        });
        dialog.setContentView(pinView);
        // With cancel disabled, the back key and outside taps leave the dialog open; the view's
        // three events are what close it here.
        dialog.setCancelable(false);
        DialogParts.showAtBottom(dialog);
    }
}
