/*
 * Shows a flat list of TreeNode titles in a RecyclerView, with one row inflated from
 * item_test_tree per list entry. Tapping a row flips that node's expanded flag and refreshes every
 * row. The rows come straight from treeNodes, so the flag change alone adds or removes no rows.
 */
package com.syroro.hdbid.zhuanjiaban.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;

import java.util.List;

public class TreeAdapter extends RecyclerView.Adapter<TreeAdapter.ViewHolder> {

    /**
     * Holds the most recently created view holder; each call to onCreateViewHolder replaces it.
     */
    private ViewHolder holder;
    private List<TreeNode> treeNodes;

    public TreeAdapter(List<TreeNode> treeNodes) {
        this.treeNodes = treeNodes;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list given to the constructor on every call, so later changes to
        // that list show up after a notify call.
        return treeNodes.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TreeNode node = treeNodes.get(position);
        holder.bind(node);

        // 设置节点点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the node captured when this row was bound; the full refresh that follows
                // rebinds all rows.
                node.toggle();
                notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public TreeAdapter.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_tree, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        holder = viewHolder;
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row uses the same layout.
        return 0;
    }

    /**
     * ViewHolder类 定义一个儿子树的内部类，必须继承RecyclerView中的ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llNode;
        private TextView tvTitle;
        private ImageView ivArrow;

        public ViewHolder(@NonNull View view) {
            super(view);
            llNode=view.findViewById(R.id.ll_node);
            tvTitle=view.findViewById(R.id.tv_titleNode);
            ivArrow=view.findViewById(R.id.iv_arrowNode);

        }

        /** 这里可以定义样式等 */
        public void bind(TreeNode node) {
            // Only the title is set; llNode and ivArrow are looked up but keep their inflated
            // state.
            tvTitle.setText(node.getTitle());
        }


    }
}
