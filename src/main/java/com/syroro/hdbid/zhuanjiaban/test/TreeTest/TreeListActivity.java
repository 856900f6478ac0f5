/*
 * Shows a vertical list whose rows are bound by TreeListAdapter and puts a Tree2HeaderView above
 * them. No item data is given to the adapter in this class, so only the header comes from here.
 */
package com.syroro.hdbid.zhuanjiaban.test.TreeTest;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;

public class TreeListActivity extends AppCompatActivity {
    private final LinearLayoutManager manager = new LinearLayoutManager(this);
    private final TreeListAdapter adapter  = new TreeListAdapter(R.layout.sdk_item);

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tree_list);
        RecyclerView treeListRecy = findViewById(R.id.mTreeListRecy);
        treeListRecy.setLayoutManager(manager);
        treeListRecy.setAdapter(adapter);
        Tree2HeaderView header = new Tree2HeaderView(this);
        adapter.addHeaderView(header);
    }

}
