package com.garlator.hdbid.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garlator.hdbid.R;

/**
 * What the dialogs of both editions share: the alert card 85% of the screen wide, buttons that
 * close the dialog after their listener has run, and showing full width at the bottom.
 */
public final class DialogParts {

    private DialogParts() {
    }

    /**
     * A new AlertDialogStyle dialog showing root, with card sized to 85% of the screen width.
     */
    public static Dialog create(Context context, View root, View card) {
        Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(root);
        sizeCard(context, card);
        return dialog;
    }

    /**
     * Sizes card, a child of a dialog's content frame, to 85% of the screen width.
     */
    public static void sizeCard(Context context, View card) {
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        card.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the button's text; a click runs listener (when there is one), then closes dialog.
     */
    public static void setButton(final Dialog dialog, TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
    }

    /**
     * The divider between the buttons shows only when both are shown.
     */
    public static void updateLine(View line, View neg, View pos) {
        boolean both = neg.getVisibility() == View.VISIBLE && pos.getVisibility() == View.VISIBLE;
        line.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows dialog full width at the bottom of the screen.
     */
    public static void showAtBottom(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
    }
}
