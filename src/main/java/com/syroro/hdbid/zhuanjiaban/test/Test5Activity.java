/*
 * Shows a two-level expandable list of parent rows through MainExpandableAdapter, and logs clicks,
 * expands and collapses or turns them into toasts. initData must run before initExpandableViews,
 * because the adapter is built from parentList and childList. The listeners index those same lists
 * by group and child position. Group clicks are consumed here and passed to initChildData with the
 * group index.
 */
package com.syroro.hdbid.zhuanjiaban.test;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.syroro.hdbid.zhuanjiaban.utils.T;

import java.util.ArrayList;
import java.util.List;

public class Test5Activity extends AppCompatActivity {

    private ExpandableListView ex_lv;
    private List<String> parentList;
    private List<List<String>> childList;
    private MainExpandableAdapter mainExpandableAdapter;

    private void initData(){
        parentList=new ArrayList<>();
        childList=new ArrayList<>();
        String fatherName="父级";

        // Starting at 1 with i < 20 gives 19 parents, labelled 父级1 through 父级19.
        for (int i = 1; i < 20; i++) {
            parentList.add(fatherName+i);
        }

    }

    private void initExpandableViews() {

        ex_lv=findViewById(R.id.ex_lv);
        mainExpandableAdapter = new MainExpandableAdapter(this, parentList, childList, new MainExpandableAdapter.parentItemDetailListener() {
            @Override
            public void onItemDetailClick(int parentPos) {

            }
        });
        ex_lv.setAdapter(mainExpandableAdapter);
        ex_lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                L.d("---父菜单点击事件--->"+parentList.get(groupPosition));

                initChildData(groupPosition);
                // Returning true marks the group click as handled, so the list does not expand or
                // collapse that group on its own.
                return true;
            }
        });
        ex_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Reads the child text by group index, then by child index, so childList needs an
                // inner list for every group whose children are shown.
                T.showShortNormal("选择了"+childList.get(groupPosition).get(childPosition));
                return true;
            }
        });
        ex_lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                L.d("---展开了--->"+parentList.get(groupPosition));
            }
        });

        ex_lv.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                L.d("---折叠了--->"+parentList.get(groupPosition));
            }
        });

    }

    private void initChildData(int groupPosition) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test5);

        initData();
        initExpandableViews();
    }
}
