/*
 * Adds gaps around grid items: every item gets space on its right and bottom. With direction 1,
 * items in the first row (layout position below spanNum) also get top space; for example, space 10
 * and spanNum 3 give positions 0 to 2 a top of 10 and position 3 a top of 0.
 */
package com.dortavex.userrecycle.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceGridItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spanNum;
    private int direction;
    public SpaceGridItemDecoration( int space,int spanNum,int direction) {
        this.space = space;
        this.spanNum=spanNum;
        this.direction = direction;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // With space 0 the rect is left exactly as passed in.
        if (space == 0) {
            return;
        }
        if (direction == 1) {
            //第一行的Item设置顶部边距
            if (parent.getChildLayoutPosition(view) < spanNum) {
                outRect.top = this.space;
            } else {
                outRect.top = 0;
            }
            outRect.left = 0;
        }else {
            outRect.left = 0;
            outRect.top=0;
        }
        //底部边距
        outRect.bottom = this.space;
        //右边距
        outRect.right = this.space;
    }
}
