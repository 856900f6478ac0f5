package com.garlator.hdbid.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.garlator.hdbid.databinding.LayoutLoadDialogBinding;

/**
 * Modal "loading" spinner shown while a request runs; the back key and outside taps do not close
 * it, only dismiss() does.
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutLoadDialogBinding.inflate(getLayoutInflater()).getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
