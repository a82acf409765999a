/*
 * Sets right and top offsets for a three-column grid so that spacing falls only between cells.
 * Rows after the first get topSpacing. Each cell gets rightSpacing except those in the third
 * column and, when there are more than three items, the final item. rowCount is worked out once
 * from the itemCount given to the constructor, and getItemOffsets uses it to find the last row.
 */
package com.dortavex.userrecycle.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration3 extends RecyclerView.ItemDecoration {
    /**
     * Fixed at construction, so a later change in the adapter's item count does not reach this
     * value.
     */
    public int rowCount;
    public final int spanCount;
    public final int topSpacing;
    public final int rightSpacing;
    public final int itemCount;

    public SpacesItemDecoration3(int topSpacing, int rightSpacing, int itemCount) {
        this.rowCount=0;
        this.spanCount = 3;
        this.topSpacing = topSpacing;
        this.rightSpacing = rightSpacing;
        this.itemCount = itemCount;
        int count = this.itemCount / this.spanCount;
        // Example: itemCount 7 gives count 2 with remainder 1, so rowCount is 3. itemCount 6 gives
        // rowCount 2. itemCount 2 gives count 0 and rowCount 0, but that case goes through the
        // single-row branch below.
        boolean b = count==0 || this.itemCount % this.spanCount == 0;
        if (b){
            this.rowCount = count;
        }else{
            this.rowCount = count+1;
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position(第n个)
        int column = position % spanCount; // item column(列数)
        int row = position/ spanCount;//行数(0开始)

        // With three items or fewer there is one row, so no top offset is set and only the third
        // position loses its right offset.
        if (itemCount<=spanCount) {
            //只有一行
            if (position + 1 == spanCount){
                //没边距
            }else {
                outRect.right = rightSpacing;
            }
        }else {
            if (row == 0) {
                //第一行(只有右边距)
                if (position + 1 == spanCount){
                    //没边距
                }else {
                    outRect.right = rightSpacing;
                }
            } else {
                // In the last row, the test is on the final item instead of the column. Example:
                // with 7 items, position 6 gets only a top offset.
                if (row+1 == rowCount){
                    //最后一行
                    if (position+1 == itemCount){
                        //没右边距
                        outRect.top = topSpacing;
                    }else{
                        outRect.top = topSpacing;
                        outRect.right = rightSpacing;
                    }
                }else{
                    if ((position+1)%spanCount == 0){
                        //只有顶边距
                        outRect.top = topSpacing;
                    }else{
                        outRect.top = topSpacing;
                        outRect.right = rightSpacing;
                    }

                }

            }

        }
    }
}
