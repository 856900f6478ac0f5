/*
 * Shows professions in a list where edit mode only toggles a delete icon on each row. The caller's
 * OnBindViewListener supplies all other content and any click handling, and it runs after the
 * icon's visibility is set. setEditable redraws every row so that all the icons appear or
 * disappear together.
 */
package com.syroro.hdbid.zhuanjiaban.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;

import java.util.List;

public class MajorStarEditItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final OnBindViewListener<T> bindViewListener;
    private final List<T> data;
    private boolean isEditable=false;

    public MajorStarEditItemAdapter(List<T> data, OnBindViewListener<T> bindViewListener) {
        this.data = data;
        this.bindViewListener = bindViewListener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
        // Full refresh, because every visible row must switch its icon at once.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ImageView item_iv_major_delete=viewHolder.getView(R.id.item_iv_major_delete);
        if(isEditable){
            item_iv_major_delete.setVisibility(View.VISIBLE);
        }else{
            // GONE, not INVISIBLE, so the icon takes up no space outside edit mode.
            item_iv_major_delete.setVisibility(View.GONE);
        }
        // Called after the visibility is set, so the listener can wire the delete icon's click for
        // each item.
        if (bindViewListener != null) {
            bindViewListener.onBindView(viewHolder, data, position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies the layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_major_edit, viewGroup, false);
        return new ViewHolder(view);
    }

    public interface OnBindViewListener<T> {
        void onBindView(ViewHolder viewHolder, List<T> data, int position);
    }
}
