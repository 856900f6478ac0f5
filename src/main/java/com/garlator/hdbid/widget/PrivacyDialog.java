/*
 * A Dialog subclass that builds its layout from a view binding in onCreate and sizes the card
 * through DialogParts.sizeCard. Both buttons go through close, which dismisses the dialog and then
 * passes the choice to the callback given in the constructor.
 */
package com.garlator.hdbid.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.garlator.hdbid.R;
import com.garlator.hdbid.databinding.LayoutPrivacyDialogBinding;

/**
 * Asks the user to accept the service agreement and privacy policy. Agree reports true, cancel
 * false; both close the dialog.
 */
public class PrivacyDialog extends Dialog {

    public interface PrivacyDialogCallBack {
        void onResult(boolean isAgree);
    }

    private final PrivacyDialogCallBack mCallBack;

    public PrivacyDialog(Context context, PrivacyDialogCallBack callBack) {
        super(context, R.style.CustomDialog);
        mCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutPrivacyDialogBinding binding = LayoutPrivacyDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DialogParts.sizeCard(getContext(), binding.getRoot());
        // Only outside taps are blocked. The back key still cancels the dialog, and that path
        // reports nothing to the callback.
        setCanceledOnTouchOutside(false);

        binding.privacyContentTv.setText(getContext().getString(R.string.login_privacy_protocol));
        binding.privacyOkBtn.setOnClickListener(v -> close(true));
        binding.privacyCancelBtn.setOnClickListener(v -> close(false));
    }

    private void close(boolean result) {
        // Dismisses before reporting; with a null callback the dialog only closes.
        dismiss();
        if (mCallBack != null) {
            mCallBack.onResult(result);
        }
    }
}
