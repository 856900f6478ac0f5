/*
 * Wraps a PopupWindow whose settings are collected by PopupWindowBuilder and handed to the private
 * constructor by create(). Both show methods first dim the host Activity's window when dimming is
 * enabled. The dismiss listener sets that window's alpha back to 1 however the popup closes. The
 * only state shared outside this object is the Activity window's alpha.
 */
package com.syroro.hdbid.zhuanjiaban.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow set up through a builder; it can dim the activity behind it while shown.
 */
public class CustomPopWindow {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final boolean mBackgroundDark;
    private final float mBgDarkAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        mContext = builder.context;
        mBackgroundDark = builder.backgroundDark;
        mBgDarkAlpha = builder.bgDarkAlpha;
        mPopupWindow = new PopupWindow(builder.view, builder.width, builder.height, builder.focusable);
        // A background is what lets a tap outside reach the window and close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(builder.outsideTouchable);
        // -1 is the builder's marker for "not set", which leaves the PopupWindow's own animation
        // in place.
        if (builder.animationStyle != -1) {
            mPopupWindow.setAnimationStyle(builder.animationStyle);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs even when dimming was never enabled, resetting the window to fully
                // opaque.
                setWindowAlpha(1f);
            }
        });
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        // Dimming is applied just before the popup appears, so both change together.
        dim();
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        dim();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    private void dim() {
        if (mBackgroundDark) {
            setWindowAlpha(mBgDarkAlpha);
        }
    }

    private void setWindowAlpha(float alpha) {
        // With a non-Activity context there is no window to change, so dimming is skipped without
        // error.
        if (!(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Alpha applies to the whole activity window; the default 0.7 draws it at 70% opacity
        // behind the popup.
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        /**
         * The defaults are wrap-content size, focusable, closable by an outside touch, no dimming,
         * 0.7 alpha and no custom animation.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private boolean backgroundDark = false;
        private float bgDarkAlpha = 0.7f;
        private int animationStyle = -1;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Values go straight to the PopupWindow, so pixel sizes or LayoutParams constants such as
         * MATCH_PARENT are accepted.
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        /**
         * This has an effect only together with enableBackgroundDark(true).
         */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CustomPopWindow create() {
            // Each call builds a separate PopupWindow from the builder's current values, so one
            // builder can create several.
            return new CustomPopWindow(this);
        }
    }
}
