/*
 * Builds a small tree of NodeBean records in maxDataList and lets the user expand or collapse
 * nodes and add deeper levels with three buttons. Each add method appends to maxDataList and then
 * calls handleSourceData, which copies the list, has TreeHelper sort it into mAllNodeBeans and
 * puts the visible nodes into mNodeBeans. The adapter is built over mNodeBeans, and every refresh
 * changes that list in place before notifying, so initView must run before initData.
 */
package com.syroro.hdbid.zhuanjiaban.test.TreeTest2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.test.TreeTest.NodeBean;
import com.syroro.hdbid.zhuanjiaban.test.TreeTest.Tree2HeaderAdapter;
import com.syroro.hdbid.zhuanjiaban.test.TreeTest.TreeHelper;

import org.apache.commons.lang3.SerializationUtils;

import java.util.ArrayList;
import java.util.List;

public class TreeList2Activity extends AppCompatActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Only initData and the add methods write here; its own NodeBean objects are never shown or
     * toggled, only the copies made of them.
     */
    public ArrayList<NodeBean> maxDataList = new ArrayList<>();
    private RecyclerView rv;
    private Button btn1, btn2, btn3;
    private ArrayList<NodeBean> mAllNodeBeans = new ArrayList<>();//全部的节点
    private ArrayList<NodeBean> mNodeBeans = new ArrayList<>();//需要显示的节点
    private RecyclerView.LayoutManager layoutManager;
    private Tree2HeaderAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tree_list);
        initView();
        initData();
    }

    private void expandOrCollapse(BaseQuickAdapter adapter, int position){
        NodeBean nodeBean = ((NodeBean) adapter.getData().get(position));
        // Null and leaf rows have nothing to open, so the tap is ignored and no refresh happens.
        if (nodeBean == null || nodeBean.isLeaf()) return;
        // mNodeBeans holds the same objects as mAllNodeBeans, so flipping the flag here changes
        // what filterVisibleNode sees next.
        nodeBean.setExpand(!nodeBean.isExpand());
        mNodeBeans.clear();
        // Visible rows are recomputed from the full sorted list, because collapsed descendants are
        // absent from mNodeBeans and could not return otherwise.
        mNodeBeans.addAll(TreeHelper.getInstance().filterVisibleNode(mAllNodeBeans));
        adapter.notifyDataSetChanged();
    }

    /**
     * 构建数据
     */
    private void handleSourceData() {
        // SerializationUtils.clone makes a deep copy, so flags set by taps stay on the previous
        // copies; after each rebuild every node starts with the flag of its original in
        // maxDataList.
        List clone = SerializationUtils.clone(maxDataList);
        mAllNodeBeans.clear();
        mAllNodeBeans.addAll(TreeHelper.getInstance().getSortedNodes(clone, 0));
        mNodeBeans.clear();
        mNodeBeans.addAll(TreeHelper.getInstance().filterVisibleNode(mAllNodeBeans));
        adapter.notifyDataSetChanged();
    }

    /**
     * Seeds six nodes whose parent id "-1" matches no node id in the list, and shows them through
     * the same rebuild path as the buttons.
     */
    private void initData() {
        maxDataList.add(new NodeBean("0", "-1", "A 1级节点"));
        maxDataList.add(new NodeBean("1", "-1", "B 1级节点"));
        maxDataList.add(new NodeBean("2", "-1", "C 1级节点"));
        maxDataList.add(new NodeBean("35", "-1", "D 1级节点"));
        maxDataList.add(new NodeBean("36", "-1", "E 1级节点"));
        maxDataList.add(new NodeBean("37", "-1", "F 1级节点"));

        handleSourceData();
    }

    private void initView() {
        rv = findViewById(R.id.mTreeListRecy);
        adapter = new Tree2HeaderAdapter(R.layout.item_major_tree, mNodeBeans);
        // The manager is kept in the layoutManager field and also set on the RecyclerView; it is
        // vertical and not reversed.
        LinearLayoutManager manager = (LinearLayoutManager) (layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        btn1 = this.findViewById(R.id.btn1);
        btn1.setOnClickListener(this);
        btn2 = this.findViewById(R.id.btn2);
        btn2.setOnClickListener(this);
        btn3 = this.findViewById(R.id.btn3);
        btn3.setOnClickListener(this);
    }

    /**
     * Adds three children under each of "0", "1" and "2". A second press appends the same ids
     * again, and how duplicates are ordered is up to TreeHelper.
     */
    private void addLevel2Nodes() {
        maxDataList.add(new NodeBean("3", "0", "A 2级节点"));
        maxDataList.add(new NodeBean("4", "0", "A 2级节点"));
        maxDataList.add(new NodeBean("5", "0", "A 2级节点"));
        maxDataList.add(new NodeBean("6", "1", "B 2级节点"));
        maxDataList.add(new NodeBean("7", "1", "B 2级节点"));
        maxDataList.add(new NodeBean("8", "1", "B 2级节点"));
        maxDataList.add(new NodeBean("9", "2", "C 2级节点"));
        maxDataList.add(new NodeBean("10", "2", "C 2级节点"));
        maxDataList.add(new NodeBean("11", "2", "C 2级节点"));

        handleSourceData();
    }


    private void addLevel3Nodes() {

        // Children of "3", "4" and "5", which only exist after addLevel2Nodes has run.
        maxDataList.add(new NodeBean("12", "3", "A 3级节点"));
        maxDataList.add(new NodeBean("13", "3", "A 3级节点"));
        maxDataList.add(new NodeBean("14", "3", "A 3级节点"));
        maxDataList.add(new NodeBean("15", "4", "A 3级节点"));
        maxDataList.add(new NodeBean("16", "4", "A 3级节点"));
        maxDataList.add(new NodeBean("17", "4", "A 3级节点"));
        maxDataList.add(new NodeBean("18", "5", "A 3级节点"));
        maxDataList.add(new NodeBean("19", "5", "A 3级节点"));
        maxDataList.add(new NodeBean("20", "5", "A 3级节点"));


        handleSourceData();
    }


    private void addLevel4Node() {
        // Its parent "12" is added by addLevel3Nodes.
        maxDataList.add(new NodeBean("21", "12", "A 4级节点"));

        handleSourceData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        expandOrCollapse(adapter, position);
    }

    @Override
    public void onClick(View view) {
        // Each button id maps to one add method; clicks from other views reach default and do
        // nothing.
        switch (view.getId()) {
            case R.id.btn1:
                addLevel2Nodes();
                break;
            case R.id.btn2:
                addLevel3Nodes();
                break;
            case R.id.btn3:
                addLevel4Node();
                break;
            default:
                break;
        }
    }

}
