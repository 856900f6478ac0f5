/*
 * Feeds an ExpandableListView from two parallel lists that the caller passes in and this class
 * holds by reference, so later edits to them show once the caller notifies the adapter. Group rows
 * show the group name and bind a click on their icon to the listener with that group's position.
 * Child rows show only their text. Both row types reuse a recycled view by binding to it rather
 * than inflating again.
 */
package com.syroro.hdbid.zhuanjiaban.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.syroro.hdbid.zhuanjiaban.databinding.ItemLvChildBinding;
import com.syroro.hdbid.zhuanjiaban.databinding.ItemLvParentBinding;

import java.util.List;

/**
 * Two-level list: group names in parentList, the children of group i in childList.get(i). The
 * icon on a group row reports a detail tap for that group.
 */
public class MainExpandableAdapter extends BaseExpandableListAdapter {

    public interface parentItemDetailListener {
        void onItemDetailClick(int parentPos);
    }

    private final Context mContext;
    private final List<String> mParentList;
    private final List<List<String>> mChildList;
    private final parentItemDetailListener mListener;

    public MainExpandableAdapter(Context context, List<String> parentList, List<List<String>> childList,
                                 parentItemDetailListener listener) {
        this.mContext = context;
        this.mParentList = parentList;
        this.mChildList = childList;
        this.mListener = listener;
    }

    @Override
    public int getGroupCount() {
        return mParentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // childList may be shorter than parentList: with three groups and two child lists, group 2
        // reports no children instead of failing.
        return groupPosition < mChildList.size() ? mChildList.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mParentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are just positions and hasStableIds is false, so an id says nothing about which item a
     * row holds after the lists change.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemLvParentBinding binding = convertView == null
                ? ItemLvParentBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : ItemLvParentBinding.bind(convertView);
        binding.tvLvParent.setText(mParentList.get(groupPosition));
        // The listener is set again on every bind, so a recycled row reports the group it now
        // shows, not the one it was first created for.
        binding.ivLvParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemDetailClick(groupPosition);
            }
        });
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemLvChildBinding binding = convertView == null
                ? ItemLvChildBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : ItemLvChildBinding.bind(convertView);
        binding.tvLvChild.setText(mChildList.get(groupPosition).get(childPosition));
        return binding.getRoot();
    }

    /**
     * Returning true lets child rows receive child clicks from the list view.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
