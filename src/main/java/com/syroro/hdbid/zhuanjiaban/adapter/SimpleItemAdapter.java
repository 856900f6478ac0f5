/*
 * Generic adapter that inflates one caller-given layout for every row and leaves all binding to
 * the OnBindViewListener. The listener receives the whole list and the position. A null list shows
 * no rows. With a null listener, rows are inflated but keep their layout defaults.
 */
package com.syroro.hdbid.zhuanjiaban.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SimpleItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final OnBindViewListener<T> bindViewListener;
    /**
     * Layout resource inflated for every view holder, so all rows share a single view type.
     */
    private final int layoutRes;
    private final List<T> data;

    public SimpleItemAdapter(List<T> data, int layoutRes, OnBindViewListener<T> bindViewListener) {
        this.data = data;
        this.layoutRes = layoutRes;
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

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        if (bindViewListener != null) {
            bindViewListener.onBindView(viewHolder, data, position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, viewGroup, false);
        ViewHolder h = new ViewHolder(view);
        return h;
    }

    /**
     * Receives the full list rather than one item, so implementations index it with position
     * themselves.
     */
    public interface OnBindViewListener<T> {
        void onBindView(ViewHolder viewHolder, List<T> data, int position);
    }
}
