/*
 * Builds a modal alert with an optional title, message and up to two buttons, using a chained
 * builder style. builder() inflates the layout and creates the dialog, so it must be called before
 * any setter. The setters only record what was requested, and show() then applies visibility and
 * backgrounds based on those flags, supplying a default title and a single OK button when none
 * were given.
 */
package com.syroro.hdbid.zhuanjiaban.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroro.hdbid.zhuanjiaban.R;

public class AlertFileDialog {
    private Context mContext;
    private Dialog mDialog;
    private TextView mTitleTv;
    private TextView mMsgTv;
    private TextView mPosBtn;
    private TextView mNegBtn;
    private Display mDisplay;
    /**
     * These flags record which setters were called; setLayout reads them at show time.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertFileDialog(Context context) {
        this.mContext = context;
        mDisplay = ((WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * Inflates the layout with every part hidden and sizes the card to 85% of the screen width,
     * for example 918 px on a 1080 px display; touches outside do not close it.
     */
    public AlertFileDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.layout_my_alert_file_dialog, null);

        // 获取自定义Dialog布局中的控件
        LinearLayout lLayout_bg = view.findViewById(R.id.lLayout_bg);
        mTitleTv = view.findViewById(R.id.txt_title);
        mTitleTv.setVisibility(View.GONE);
        mMsgTv = view.findViewById(R.id.txt_msg);
        mMsgTv.setVisibility(View.GONE);
        mNegBtn = view.findViewById(R.id.btn_neg);
        mNegBtn.setVisibility(View.GONE);
        mPosBtn = view.findViewById(R.id.btn_pos);
        mPosBtn.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(view);
        // 设置点击对话框外不消失
        mDialog.setCanceledOnTouchOutside(false);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (mDisplay.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * Dialog消失
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    public AlertFileDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    /**
     * Passing "" hides the title here, but showTitle stays true, so setLayout makes the title view
     * visible again.
     */
    public AlertFileDialog setTitle(String title) {
        showTitle = true;
        if ("".equals(title)) {
            mTitleTv.setVisibility(View.GONE);
        } else {
            mTitleTv.setText(title);
        }
        return this;
    }

    /**
     * Passing "" clears showMsg, so an empty message counts as no message when the default title
     * is chosen.
     */
    public AlertFileDialog setMessage(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            showMsg = false;
            mMsgTv.setVisibility(View.GONE);
        } else {
            mMsgTv.setText(msg);
        }
        return this;
    }

    /**
     * Empty text falls back to the app's OK string; the listener is called directly, so it must
     * not be null.
     */
    public AlertFileDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            mPosBtn.setText(mContext.getString(R.string.app_ok));
        } else {
            mPosBtn.setText(text);
        }
        mPosBtn.setBackground(mContext.getDrawable(R.drawable.button_bg_blue));
        mPosBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dismiss, so it sees the dialog still open.
                listener.onClick(v);
                mDialog.dismiss();
            }
        });
        return this;
    }

    public AlertFileDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            mNegBtn.setText(mContext.getString(R.string.app_cancel));
        } else {
            mNegBtn.setText(text);
        }
        mNegBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                mDialog.dismiss();
            }
        });
        return this;
    }

    private void setLayout() {
        // With neither title nor message requested, the title shows the app's tip string.
        if (!showTitle && !showMsg) {
            mTitleTv.setText(mContext.getString(R.string.app_tip));
            mTitleTv.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            mTitleTv.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            mMsgTv.setVisibility(View.VISIBLE);
        }

        // With no buttons requested, a single OK button appears that only dismisses.
        if (!showPosBtn && !showNegBtn) {
            mPosBtn.setText(mContext.getString(R.string.app_ok));
            mPosBtn.setVisibility(View.VISIBLE);
            mPosBtn
                    .setBackgroundResource(R.drawable.btn_alert_dlg_single);
            mPosBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }

        // With both buttons, only the negative button gets the left-side background; the positive
        // one keeps the blue background set by its setter.
        if (showPosBtn && showNegBtn) {
            mPosBtn.setVisibility(View.VISIBLE);
            mNegBtn.setVisibility(View.VISIBLE);
            mNegBtn
                    .setBackgroundResource(R.drawable.btn_alert_dlg_left);
        }

        if (showPosBtn && !showNegBtn) {
            mPosBtn.setVisibility(View.VISIBLE);
        }

        if (!showPosBtn && showNegBtn) {
            mNegBtn.setVisibility(View.VISIBLE);
            mNegBtn
                    .setBackgroundResource(R.drawable.btn_alert_dlg_single);
        }
    }

    /**
     * Layout rules are applied just before showing, so setters may be called in any order after
     * builder().
     */
    public void show() {
        setLayout();
        mDialog.show();
    }

}
