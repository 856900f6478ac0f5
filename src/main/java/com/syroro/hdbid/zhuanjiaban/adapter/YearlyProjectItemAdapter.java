/*
 * Lists projects in a RecyclerView and, in edit mode, lets the user toggle each row's project id
 * in and out of proIds. onCreateViewHolder inflates one row layout. onBindViewHolder reads the
 * row's id, sets the marker's visibility and the name color from isEditable, picks the marker
 * image by whether proIds holds the id, and installs a click toggle. proIds is shared: binding
 * reads it, clicks change it, setEditable(true) and proIdsClear empty it, and getProIds returns
 * it. The optional listener then gets the holder, full list and position.
 */
package com.syroro.hdbid.zhuanjiaban.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.bean.TestYearlyBean;
import com.syroro.hdbid.zhuanjiaban.utils.AppGlobals;

import java.util.ArrayList;
import java.util.List;

public class YearlyProjectItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final List<T> data;
    public List<Long> proIds;
    //回调
    private final OnBindViewListener<T> bindViewListener;
    private boolean isEditable = false;
    public YearlyProjectItemAdapter(List<T> data,OnBindViewListener<T> bindViewListener) {
        this.data = data;
        this.bindViewListener=bindViewListener;
        proIds = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public List<Long> getProIds() {
        return proIds;
    }

    public void proIdsClear(){
        proIds.clear();
    }

    /**
     * Entering edit mode starts with an empty selection, while leaving it keeps the ids so
     * getProIds can still return them; either way every row rebinds.
     */
    public void setEditable(boolean editable) {
        isEditable = editable;
        if(isEditable){
            proIds.clear();
        }
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageView selectIv=holder.getView(R.id.item_iv_yearly_projectSelect);
        TextView nameTv=holder.getView(R.id.item_tv_yearly_projectName);
        TextView gradeTv=holder.getView(R.id.item_tv_yearly_projectGrade);
        // Although the adapter is generic, every item is cast to TestYearlyBean, so a list of any
        // other type throws ClassCastException on bind.
        TestYearlyBean bean=(TestYearlyBean)data.get(position);
        Long projectId=bean.getProjectId();

        if(isEditable){
            selectIv.setVisibility(View.VISIBLE);
            nameTv.setTextColor(AppGlobals.getApplication().getResources().getColor(R.color.getVerify));
        }else{
            selectIv.setVisibility(View.GONE);
            nameTv.setTextColor(AppGlobals.getApplication().getResources().getColor(R.color.font_black));
        }
        // List.contains compares Long values with equals, so equal ids held in different boxed
        // objects still match.
        if(proIds.contains(projectId)){
            selectIv.setImageResource(R.mipmap.major_star_select);
        }else {
            selectIv.setImageResource(R.mipmap.mine_auth_no);
        }

        holder.getView(R.id.item_ll_yearly_project).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing outside edit mode; the toggle adds the id once or removes it,
                // then rebinds only this row so its marker image updates.
                if(isEditable){
                    if(!proIds.contains(bean.getProjectId())){
                        proIds.add(bean.getProjectId());
                    }else{
                        // Passing the boxed Long selects remove(Object), so the id is removed by
                        // value instead of being read as an index.
                        proIds.remove(bean.getProjectId());
                    }
                    notifyItemChanged(position);
                }
            }
        });

        if (bindViewListener != null) {
            //回调出去
            bindViewListener.onBindView(holder, data, position);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yearly_project, parent, false);
        return new ViewHolder(view);
    }

    public interface OnBindViewListener<T> {
        void onBindView(ViewHolder holder, List<T> data, int position);
    }
}
