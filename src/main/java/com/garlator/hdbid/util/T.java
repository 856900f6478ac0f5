/*
 * Three static wrappers that build a Toast and show it at once, so callers need no Toast calls of
 * their own.
 */
package com.garlator.hdbid.util;

import android.content.Context;
import android.widget.Toast;

import com.garlator.hdbid.MyApplication;

/**
 * Toast shortcuts. The forms without a Context use the application context.
 */
public class T {

    public static void showShort(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The only long-duration form, and it always needs a Context.
     */
    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
