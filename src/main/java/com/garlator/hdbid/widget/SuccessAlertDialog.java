/*
 * The constructor stores the message, optional colour, icon flag and callback, and onCreate
 * applies them when the dialog is first created. Both buttons go through close, which dismisses
 * the dialog and then reports the choice.
 */
package com.garlator.hdbid.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garlator.hdbid.R;
import com.garlator.hdbid.databinding.LayoutSuccessAlertDialogBinding;

/**
 * Result message with a status icon and OK / close buttons. OK reports true, close reports false;
 * both close the dialog.
 */
public class SuccessAlertDialog extends Dialog {

    public interface CommonDialogCallBack {
        void onResult(boolean ok);
    }

    private final String mMsg;
    private final Integer mColorRes;
    private final boolean mShowStatus;
    private final CommonDialogCallBack mCallBack;

    public SuccessAlertDialog(Context context, String msg, CommonDialogCallBack callBack) {
        // Short form: the layout's default text colour, with the status icon shown.
        this(context, msg, null, Boolean.TRUE, callBack);
    }

    /**
     * @param colorRes   colour resource for the message text
     * @param showStatus whether the success icon is shown (false for a failure message)
     */
    public SuccessAlertDialog(Context context, String msg, Integer colorRes, Boolean showStatus, CommonDialogCallBack callBack) {
        super(context, R.style.CustomDialog);
        mMsg = msg;
        mColorRes = colorRes;
        // A null showStatus counts as true, so only an explicit false hides the icon.
        mShowStatus = showStatus == null || showStatus;
        mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutSuccessAlertDialogBinding binding = LayoutSuccessAlertDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DialogParts.sizeCard(getContext(), binding.getRoot());
        // Neither the back key nor an outside tap closes it, so the two buttons are the way out
        // that reports to the callback.
        setCancelable(false);

        binding.alertTipTv.setText(mMsg);
        // colorRes is a resource id resolved through the context; when it is null, the colour set
        // by the layout stays.
        if (mColorRes != null) {
            binding.alertTipTv.setTextColor(ContextCompat.getColor(getContext(), mColorRes));
        }
        // GONE rather than INVISIBLE, so a hidden icon takes no space.
        binding.alertStatusIv.setVisibility(mShowStatus ? View.VISIBLE : View.GONE);
        binding.commonOkBtn.setOnClickListener(v -> close(true));
        binding.commonCloseBtn.setOnClickListener(v -> close(false));
    }

    private void close(boolean result) {
        dismiss();
        if (mCallBack != null) {
            mCallBack.onResult(result);
        }
    }
}
