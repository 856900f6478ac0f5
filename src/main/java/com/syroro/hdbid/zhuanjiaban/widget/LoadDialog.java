package com.syroro.hdbid.zhuanjiaban.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.syroro.hdbid.zhuanjiaban.databinding.LayoutLoadDialogBinding;

/**
 * 加载框: a ProgressDialog showing the app's own spinner-and-text layout; a tap outside does not
 * close it.
 */
public class LoadDialog extends ProgressDialog {

    public LoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the stock progress layout that ProgressDialog has just installed.
        setContentView(LayoutLoadDialogBinding.inflate(LayoutInflater.from(getContext())).getRoot());
    }
}
