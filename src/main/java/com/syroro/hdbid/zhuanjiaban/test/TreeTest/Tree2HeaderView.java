/*
 * Builds a fixed six-node sample tree and keeps every node in mAllNodes in TreeHelper's sorted
 * order. A RecyclerView shows only the list that TreeHelper.filterVisibleNode derives from those
 * nodes. Each tap on a node with children flips its expand flag and recomputes that list from all
 * nodes.
 */
package com.syroro.hdbid.zhuanjiaban.test.TreeTest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.databinding.TreeHeaderLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * List header showing a small sample tree; tapping a node with children expands or collapses it.
 */
public class Tree2HeaderView extends LinearLayout {

    private final List<NodeBean> mAllNodes = new ArrayList<>();

    public Tree2HeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TreeHeaderLayoutBinding binding = TreeHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        // Parent ids link the nodes: A (0) has children 2 and 3, node 2 has child 5, and B (1) has
        // child 4.
        List<NodeBean> nodes = new ArrayList<>();
        nodes.add(new NodeBean("0", "-1", "A 1级节点"));
        nodes.add(new NodeBean("1", "-1", "B 1级节点"));
        nodes.add(new NodeBean("2", "0", "A 2级节点"));
        nodes.add(new NodeBean("3", "0", "A 2级节点"));
        nodes.add(new NodeBean("4", "1", "B 2级节点"));
        nodes.add(new NodeBean("5", "2", "A 3级节点"));
        mAllNodes.addAll(TreeHelper.getInstance().getSortedNodes(nodes, 0));

        final Tree2HeaderAdapter adapter = new Tree2HeaderAdapter(R.layout.item_major_tree,
                TreeHelper.getInstance().filterVisibleNode(mAllNodes));
        binding.mTreeHeaderViewRecy.setLayoutManager(new LinearLayoutManager(context));
        binding.mTreeHeaderViewRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                NodeBean node = adapter.getData().get(position);
                if (node.isLeaf()) {
                    return;
                }
                // Collapsing also resets every descendant, so after closing and reopening A, its
                // child 2 is shown collapsed again.
                node.setExpand(!node.isExpand());
                // The list is recomputed from mAllNodes each time, since the adapter data holds
                // only the filtered list.
                adapter.replaceData(TreeHelper.getInstance().filterVisibleNode(mAllNodes));
            }
        });
    }
}
