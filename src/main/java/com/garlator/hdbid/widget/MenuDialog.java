package com.garlator.hdbid.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.garlator.hdbid.R;
import com.garlator.hdbid.databinding.LayoutMenuDialogBinding;
import com.garlator.hdbid.databinding.LayoutMenuItemBinding;

/**
 * A list of choices with a cancel line, sliding up from the bottom. It shows itself as soon as it
 * is constructed; a choice or cancel closes it and reports through the MenuClickListener. The
 * expert edition uses it as MyMenuDialog.
 */
public class MenuDialog {

    public interface MenuClickListener {
        void onItemClick(int position, String item);

        void onCancelClick(String cancel);
    }

    private final Dialog mDialog;
    private MenuClickListener mListener;

    /**
     * @param cancelText text of the cancel line
     * @param items      the choices, top to bottom
     * @param cancelable whether the back key and a tap outside also close the menu (reported as
     *                   nothing chosen)
     */
    public MenuDialog(Context context, final String cancelText, final String[] items, boolean cancelable) {
        LayoutMenuDialogBinding binding = LayoutMenuDialogBinding.inflate(LayoutInflater.from(context));
        mDialog = new Dialog(context, R.style.CustomDialog);
        mDialog.setContentView(binding.getRoot());
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onCancelClick(cancelText);
                }
            }
        });

        binding.cancleTv.setText(cancelText);
        binding.cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onCancelClick(cancelText);
                }
            }
        });

        binding.popList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items == null ? 0 : items.length;
            }

            @Override
            public Object getItem(int position) {
                return items[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutMenuItemBinding item = convertView == null
                        ? LayoutMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                        : LayoutMenuItemBinding.bind(convertView);
                item.itemTv.setText(items[position]);
                return item.getRoot();
            }
        });
        binding.popList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onItemClick(position, items[position]);
                }
            }
        });

        mDialog.getWindow().setWindowAnimations(R.style.menu_window_anim_style);
        DialogParts.showAtBottom(mDialog);
    }

    public void setOnMyPopClickListener(MenuClickListener listener) {
        this.mListener = listener;
    }
}
