package com.syroro.hdbid.zhuanjiaban.widget;

import android.content.Context;

import com.garlator.hdbid.widget.MenuDialog;

/**
 * The expert edition's name for MenuDialog: a bottom menu of choices plus a cancel entry that
 * shows itself when constructed.
 */
public class MyMenuDialog extends MenuDialog {

    /**
     * @param cancelable whether a tap outside the menu closes it
     */
    public MyMenuDialog(Context context, String cancelText, String[] items, Boolean cancelable) {
        super(context, cancelText, items, cancelable);
    }
}
