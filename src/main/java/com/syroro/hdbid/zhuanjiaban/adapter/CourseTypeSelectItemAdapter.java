/*
 * Shows tags as a single-choice list. The adapter holds selectedPosition, and each tag's click
 * listener moves it and redraws the old and new rows. onBindViewHolder draws the selected tag as
 * white text on a blue background at full opacity, and every other tag as black text on grey at
 * 0.85 alpha. It then hands the row to the caller's listener to fill in its data.
 * setSelectedPosition lets outside code set or clear the choice.
 */
package com.syroro.hdbid.zhuanjiaban.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;

import java.util.List;

public class CourseTypeSelectItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final OnBindViewListener<T> bindViewListener;
    private final List<T> data;

    /**
     * -1 means nothing is selected, and since no row has that position, every row draws
     * unselected.
     */
    private int selectedPosition = -1;

    public CourseTypeSelectItemAdapter(List<T> data, OnBindViewListener<T> bindViewListener) {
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

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Refreshes every row because the previously selected position is overwritten before any
        // redraw.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The listener captures the position from bind time, which is why the lint check on that
        // parameter is suppressed.
        holder.getView(R.id.tv_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: with tag 2 selected, tapping tag 5 redraws row 2 as unselected and row
                // 5 as selected. Tapping the selected tag again keeps it selected.
                notifyItemChanged(selectedPosition);
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
            }
        });
        if (selectedPosition == position) {
            holder.setTextColor(R.id.tv_tag, Color.parseColor("#ffffff"));
            holder.getView(R.id.tv_tag).setAlpha(1);
            holder.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_blue_radius24);
        } else {
            holder.setTextColor(R.id.tv_tag, Color.parseColor("#000000"));
            holder.getView(R.id.tv_tag).setAlpha((float) 0.85);
            holder.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_f5f5f5_radius24);

        }

        // Runs after the styling above, so the caller can still override colors or the background.
        if (bindViewListener != null) {
            bindViewListener.onBindView(holder, data, position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.study_item, viewGroup, false);
        ViewHolder h = new ViewHolder(view);
        return h;
    }


    public interface OnBindViewListener<T> {
        void onBindView(ViewHolder holder, List<T> data, int position);
    }
}
