package com.dortavex.userrecycle.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing for 3 columns with 20 px gaps and no outer edges. Top spacing applies only from the
 * second row.
 */
public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {
    public final boolean includeEdge;
    public final int spanCount;
    public final int spacing;

    public SpacesItemDecoration2() {
        this.spanCount = 3;
        this.spacing = 20;
        includeEdge = false;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Integer division splits each 20 px gap between two neighbours. Column 0 gets 0/14,
            // column 1 gets 6/7 and column 2 gets 13/0, so the adjacent pairs add to 14+6 and
            // 7+13, which is 20.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
