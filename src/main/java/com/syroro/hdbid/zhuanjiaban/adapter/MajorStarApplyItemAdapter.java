/*
 * Lists professions for a star application and lets the user pick several of them in edit mode.
 * Each item is cast to ProfessionStarBean.Data, so T must be that type. The IDs of picked
 * professions collect in proIds. In edit mode, tapping a row toggles its ID and redraws that row,
 * but a row whose starts is 2 opens a notice dialog instead. The select icon is shown only in edit
 * mode for rows whose starts is not 3, and the caller's listener binds the rest of the row.
 */
package com.syroro.hdbid.zhuanjiaban.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.bean.ProfessionStarBean;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class MajorStarApplyItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final OnBindViewListener<T> bindViewListener;
    private final List<T> data;
    /**
     * Set from the parent in onCreateViewHolder and used to build the dialog in click handlers.
     */
    private Context mContext;
    private boolean isEditable=false;
    /**
     * Public and also returned by getProIds, so callers work on the same list the adapter reads
     * during binding. proIdsClear empties it without redrawing any row.
     */
    public List<Long> proIds;
    public MajorStarApplyItemAdapter(List<T> data, OnBindViewListener<T> bindViewListener) {
        this.data = data;
        this.bindViewListener = bindViewListener;
        proIds=new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public List<Long> getProIds(){
        return proIds;
    }
    public void proIdsClear(){
        proIds.clear();
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
        // Full refresh so that every row reapplies icon visibility and text colors.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ImageView item_iv_major_starSelect = viewHolder.getView(R.id.item_iv_major_starSelect);
        TextView item_tv_major_code = viewHolder.getView(R.id.item_tv_major_code);
        TextView item_tv_major_name = viewHolder.getView(R.id.item_tv_major_name);
        // Unchecked cast, which throws here if the list holds any other type.
        ProfessionStarBean.Data item=(ProfessionStarBean.Data)data.get(position);
        // Boxed Long; contains and remove compare by equals, so matching works by value.
        Long id=item.getBidProfessionConfig().getId();
        //自编辑状态设置
        if(isEditable&&(item.getStarts()!=3)){
            item_iv_major_starSelect.setVisibility(View.VISIBLE);
            item_tv_major_code.setTextColor(AppGlobals.getApplication().getResources().getColor(R.color.getVerify));
            item_tv_major_name.setTextColor(AppGlobals.getApplication().getResources().getColor(R.color.getVerify));
        }else{
            item_iv_major_starSelect.setVisibility(View.GONE);
            item_tv_major_code.setTextColor(AppGlobals.getApplication().getResources().getColor(R.color.font_black));
            item_tv_major_name.setTextColor(AppGlobals.getApplication().getResources().getColor(R.color.font_black));

        }
        // Choosing the icon from proIds on each bind keeps selections correct when views are
        // recycled.
        if(proIds.contains(id)){
            item_iv_major_starSelect.setImageResource(R.mipmap.major_star_select);
        }else{
            item_iv_major_starSelect.setImageResource(R.mipmap.mine_auth_no);
        }

        viewHolder.getView(R.id.item_ll_major_star).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isEditable){
                    // Rows with starts 2 can't be toggled. The dialog's button handler does
                    // nothing of its own, and the early return leaves proIds unchanged.
                    if(item.getStarts()==2){
                        new AlertDialog(mContext).builder()
                                .setTitle(mContext.getString(R.string.app_tipsTitle))
                                .setMessage(mContext.getString(R.string.star_submit_tipsContent))
                                .setPositiveButton(mContext.getString(R.string.major_submit_known), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show();
                        return;
                    }

                    if(!proIds.contains(item.getBidProfessionConfig().getId())){
                        proIds.add(item.getBidProfessionConfig().getId());
                    }else{
                        // Because the argument is a Long, this calls remove(Object), not
                        // remove(int index).
                        proIds.remove(item.getBidProfessionConfig().getId());
                    }
                    // Only this row's icon changes, so only this row is redrawn.
                    notifyItemChanged(position);
                }
            }
        });
        // Runs last, after the click listener and styling are set.
        if (bindViewListener != null) {
            bindViewListener.onBindView(viewHolder, data, position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        mContext= viewGroup.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_major_star, viewGroup, false);
        return new ViewHolder(view);
    }

    public interface OnBindViewListener<T> {
        void onBindView(ViewHolder viewHolder, List<T> data, int position);

    }
}
