package com.syroro.hdbid.zhuanjiaban.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.databinding.LayoutMenuDialogZjBinding;

/**
 * Bottom menu of choices plus a cancel entry. It shows itself when constructed; a choice or
 * cancel closes it and is reported to the listener set afterwards.
 */
public class MyMenuDialog {

    public interface MenuClickListener {
        void onItemClick(int pos, String itemTitle);

        void onCancelClick(String cancelStr);
    }

    private final Dialog mDialog;
    private MenuClickListener mListener;

    /**
     * @param cancelable whether a tap outside the menu closes it
     */
    public MyMenuDialog(Context context, final String cancelText, final String[] items, Boolean cancelable) {
        LayoutMenuDialogZjBinding binding = LayoutMenuDialogZjBinding.inflate(LayoutInflater.from(context));
        binding.cancleTv.setText(cancelText);
        binding.popList.setAdapter(new ArrayAdapter<>(context, R.layout.layout_menu_item_zj, R.id.item_tv, items));
        binding.popList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onItemClick(position, items[position]);
                }
            }
        });
        binding.cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onCancelClick(cancelText);
                }
            }
        });

        mDialog = new Dialog(context, R.style.AlertDialogStyle);
        mDialog.setContentView(binding.getRoot());
        mDialog.setCanceledOnTouchOutside(cancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.menu_window_anim_style);
        }
        mDialog.show();
    }

    public void setOnMyPopClickListener(MenuClickListener listener) {
        mListener = listener;
    }
}
