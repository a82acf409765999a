/*
 * Adds spacing to list items: every item gets space on its right and bottom. Direction 0 also puts
 * space above every item, while direction 1 puts it to the left of every item and above position 0
 * only. Any other direction leaves left and top as passed, and space 0 leaves all four sides as
 * passed.
 */
package com.dortavex.userrecycle.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceLinearItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int direction;

    public SpaceLinearItemDecoration(int space, int direction) {
        this.space = space;
        this.direction = direction;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (space == 0) {
            return;
        }
        if (direction == 0) {
            //顶部边距
            outRect.top = this.space;
            //左边距
            outRect.left = 0;
        }
        else if (direction == 1) {
            //左边距
            outRect.left = this.space;
            if (parent.getChildLayoutPosition(view) == 0) {
                //第一个Item设置顶部边距
                outRect.top = this.space;
            } else {
                outRect.top = 0;
            }

        }
        //底部边距
        outRect.bottom = this.space;
        //右边距
        outRect.right = this.space;
    }
}
