/*
 * Adds gaps around RecyclerView items. List mode gives each item a trailing gap of topSpace and
 * optionally a leading one on the first item. Grid mode splits spacing among the columns so every
 * column gets equal width.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap size in list mode; grid mode ignores it.
     */
    private int topSpace;
    /**
     * When true, the first item also gets topSpace before it.
     */
    private boolean isConvert = true;
    private boolean isGridView=false;
    private boolean isHorizontal=false;

    /**
     * Grid mode reads spanCount and spacing, which only the last constructor sets.
     */
    private int spanCount;
    private int spacing;
    private int leftSpace;
    private int rightSpace;
    private int bottomSpace;
    private boolean includeEdge;

    public SpaceItemDecoration(int topSpace) {
        this.topSpace = topSpace;
    }

    public SpaceItemDecoration(int topSpace, boolean isConvert) {
        this.topSpace = topSpace;
        this.isConvert = isConvert;
    }

    public SpaceItemDecoration(int topSpace, boolean isConvert,boolean isGridView,boolean isHorizontal) {
        this.topSpace = topSpace;
        this.isConvert = isConvert;
        this.isGridView=isGridView;
        this.isHorizontal=isHorizontal;
    }
    public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge,boolean isGridView) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.isGridView=isGridView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (!isGridView){
            if (isHorizontal){
                outRect.right = topSpace;
                if (isConvert && parent.getChildAdapterPosition(view) == 0) outRect.left = topSpace;
            }
            else {
                outRect.bottom = topSpace;
                if (isConvert && parent.getChildAdapterPosition(view) == 0) outRect.top = topSpace;
            }
        }
        if (isGridView){
            int pos=parent.getChildAdapterPosition(view);
            int col=pos%spanCount;
            if (includeEdge) {
                // With edges, spanCount 3 and spacing 30 give left/right offsets of 30/10, 20/20
                // and 10/30, so every inner gap is 30 and each column loses 40.
                outRect.left = spacing - col * spacing / spanCount;
                outRect.right = (col + 1) * spacing / spanCount;
                if (pos < spanCount)
                    outRect.top = spacing;
                outRect.bottom = spacing;
            } else {
                // Without edges, the same numbers give 0/20, 10/10 and 20/0, so inner gaps are 30
                // and the outer edges are 0.
                outRect.left = col * spacing / spanCount;
                outRect.right = spacing - (col + 1) * spacing / spanCount;
                if (pos >= spanCount){
                    outRect.top = spacing;
                }
            }
        }
    }
}
