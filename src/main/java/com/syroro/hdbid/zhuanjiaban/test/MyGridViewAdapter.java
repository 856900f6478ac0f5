/*
 * Drives a RecyclerView of picture cells from a caller-owned list of image paths, which it edits
 * in place when a delete label is tapped. The item count comes from the list size and selectMax,
 * and position list.size() is the add cell whenever that cell exists; onBindViewHolder branches on
 * that. Tapping a picture goes to the optional item listener, and tapping the add cell goes to the
 * add listener.
 */
package com.syroro.hdbid.zhuanjiaban.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syroro.hdbid.zhuanjiaban.databinding.ItemTestSelectorBinding;

import java.util.List;

/**
 * Picture grid: one cell per image path, then an "add" cell while fewer than selectMax images
 * are shown. In delete mode each picture shows a delete label that removes it.
 */
public class MyGridViewAdapter extends RecyclerView.Adapter<MyGridViewAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final List<String> mList;
    private final Context mContext;
    private final onAddPicClickListener mAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private int selectMax = 9;
    private boolean showDelete = false;

    public MyGridViewAdapter(List<String> list, Context context, onAddPicClickListener addPicClickListener) {
        this.mList = list;
        this.mContext = context;
        this.mAddPicClickListener = addPicClickListener;
    }

    /**
     * getItemCount reads this value, and each bind reads showDelete; neither setter notifies the
     * adapter, so the caller refreshes it afterwards.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    private boolean isAddCell(int position) {
        return position == mList.size();
    }

    /**
     * With selectMax 9, three paths give four cells, the fourth being the add cell; nine or more
     * paths give exactly that many cells and no add cell.
     */
    @Override
    public int getItemCount() {
        return mList.size() < selectMax ? mList.size() + 1 : mList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTestSelectorBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (isAddCell(position)) {
            holder.binding.itemIv.setImageResource(android.R.drawable.ic_menu_add);
            // A recycled holder may have shown a picture in delete mode, so the add cell hides the
            // label explicitly.
            holder.binding.itemDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        Glide.with(mContext).load(mList.get(position)).into(holder.binding.itemIv);
        holder.binding.itemDel.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        holder.binding.itemDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the current adapter position rather than the bound one, because earlier
                // removals shift cells; NO_POSITION or an index past the list is ignored.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < mList.size()) {
                    mList.remove(index);
                    // A full refresh is needed, since dropping below selectMax brings back the add
                    // cell and every later cell moves up one.
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemTestSelectorBinding binding;

        ViewHolder(ItemTestSelectorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
