/*
 * Draws 1-pixel light grey horizontal lines between the rows of a RecyclerView that uses
 * GridLayoutManager, without reserving any space for them. onDraw casts the layout manager to
 * GridLayoutManager and assumes every item has the size of the first attached child.
 */
package com.dortavex.userrecycle.tools;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DeviceInfoDividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Empty, so no offsets are added and the lines are drawn over the item area rather than in a
     * gap.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

    }
    //在每行之间绘制水平分割线
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int width = 1;//分割线的宽度
        GridLayoutManager mLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup mSizeLookup = mLayoutManager.getSpanSizeLookup();
        int spanCount = mLayoutManager.getSpanCount();//列数
        Paint paint = new Paint();
        paint.setStrokeWidth(width);
        paint.setColor(Color.parseColor("#E5E5E5"));//#E5E5E5
        //开始绘制分割线
        int mSplitNum = (parent.getChildCount() - 1) / spanCount;//x 轴方向分割线的数目

        // getChildCount counts only the currently attached children, not every item in the
        // adapter.
        int splitCount = parent.getChildCount();//y 轴方向分割线的数目,亦即item总数
        if (splitCount == 0) {
            return;
        }
        int childHeight = parent.getChildAt(0).getHeight();
        int childWidth = parent.getChildAt(0).getWidth();
        if (mSplitNum > 0) {//当子item的数目多于一行的数量时，才需要绘制x方向的分割线
            for (int row = 1; row < mSplitNum + 1; row++) {
                float startX = 0;
                // Line positions are derived as multiples of the first child's height, not read
                // from each row's actual position.
                float startY = row * childHeight ;
                // Spans the width of spanCount items, starting at the left edge.
                float stopX = startX + spanCount * childWidth;
                float stopY = startY;

                c.drawLine(startX, startY, stopX, stopY, paint);
            }
        }
    }
}
