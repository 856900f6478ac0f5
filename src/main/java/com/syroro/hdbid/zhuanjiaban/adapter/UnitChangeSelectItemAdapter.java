package com.syroro.hdbid.zhuanjiaban.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;

import java.util.List;

/**
 * Lets the user pick at most one unit from a list, and tapping the picked unit again clears the
 * choice. selectedPosition is the only state. Row clicks change it and redraw the rows involved.
 * onBindViewHolder gives the selected row a grey background, a colored name and a visible check
 * icon, and gives every other row white. Callers read the choice through getSelectedPosition,
 * where -1 means none; there is no setter. The caller's listener binds the row content after the
 * styling.
 */
public class UnitChangeSelectItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final OnBindViewListener<T> bindViewListener;
    private final List<T> data;

    /**
     * -1 means no unit is selected.
     */
    private int selectedPosition = -1;

    public UnitChangeSelectItemAdapter(List<T> data, OnBindViewListener<T> bindViewListener) {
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


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.getView(R.id.item_ll_unit_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPosition != -1) {//点击事件
                    // Example: with row 1 selected, tapping row 1 redraws it and clears the choice
                    // to -1, while tapping row 4 redraws rows 1 and 4 and selects 4.
                    if (selectedPosition == position) {//点击为单选状态
                        notifyItemChanged(selectedPosition);
                        selectedPosition = -1;
                    } else {//点击非单选 切换item
                        notifyItemChanged(selectedPosition);
                        selectedPosition = position;
                        notifyItemChanged(selectedPosition);
                    }
                } else {//初次点击
                    // Example: with nothing selected, tapping row 3 selects it and redraws row 3
                    // as highlighted.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                }
            }
        });
        if (selectedPosition == position) {
            holder.getView(R.id.item_ll_unit_change).setBackgroundColor(AppGlobals.getApplication().getResources().getColor(R.color.gray_bg_color));
            holder.setTextColor(R.id.item_tv_unit_name, AppGlobals.getApplication().getResources().getColor(R.color.getVerify));
            holder.getView(R.id.item_iv_unit_select).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.item_ll_unit_change).setBackgroundColor(AppGlobals.getApplication().getResources().getColor(R.color.white));
            holder.setTextColor(R.id.item_tv_unit_name, AppGlobals.getApplication().getResources().getColor(R.color.font_black));
            // INVISIBLE keeps the icon's space, so the row's layout is the same whether or not it
            // is selected.
            holder.getView(R.id.item_iv_unit_select).setVisibility(View.INVISIBLE);

        }

        // Runs after styling, so the caller can still change the colors it just set.
        if (bindViewListener != null) {
            bindViewListener.onBindView(holder, data, position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_unit_select_change, viewGroup, false);
        ViewHolder h = new ViewHolder(view);
        return h;
    }


    public interface OnBindViewListener<T> {
        void onBindView(ViewHolder holder, List<T> data, int position);
    }
}
