/*
 * RecyclerView asks getItemOffsets for each child. The offsets come from the adapter position
 * alone, so the grid is assumed to fill left to right with one cell per item.
 */
package com.syroro.hdbid.zhuanjiaban.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: spacing pixels between columns and between rows, none
 * on the outer edges.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // The left and right shares add up to spacing across each gap and give every cell the same
        // total. For example, with spanCount 3 and spacing 30, column 0 gets 0/20, column 1 gets
        // 10/10 and column 2 gets 20/0, so each inner gap is 20+10=30.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only rows after the first get a top gap.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
