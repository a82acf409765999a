/*
 * Gives a RecyclerView driven by a GridLayoutManager even gaps around and between its cells, and
 * paints a drawable into some of those gaps. getItemOffsets reserves space for each item from its
 * span group, span index and span size. onDraw then places the divider strips using the decoration
 * sizes the layout manager recorded for each child, so both methods depend on the gap sizes held
 * in leftRight and topBottom. Both branches work the same way with the axes swapped: vertical
 * grids treat span groups as rows and horizontal grids treat them as columns.
 */
package com.dortavex.userrecycle.tools;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap in pixels along the horizontal axis, used both for the outer edges and for the space
     * between cells.
     */
    private int leftRight;
    /**
     * Gap in pixels along the vertical axis, used the same way on the other axis.
     */
    private int topBottom;
    private final Drawable mDivider;

    public DividerGridItemDecoration(Drawable paramDrawable) {
        this.mDivider = paramDrawable;
        // The gap sizes come from the drawable's own size, and Drawable reports -1 when it has no
        // intrinsic dimension.
        this.leftRight = paramDrawable.getIntrinsicWidth();
        this.topBottom = paramDrawable.getIntrinsicHeight();
    }

    /**
     * Lets the gaps differ from the drawable's size; the divider may be null here, and then onDraw
     * paints nothing while spacing is still applied.
     */
    public DividerGridItemDecoration(Drawable divider, int leftRight, int topBottom) {
        mDivider = divider;
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    //留出分割线view的位置
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Both casts assume a GridLayoutManager and its LayoutParams; any other manager throws
        // ClassCastException here.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        //item position
        int childPosition = parent.getChildAdapterPosition(view);
        //列数
        int spanCount = layoutManager.getSpanCount();

        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            // Group 0 is the first row, and only it gets a top gap, while every row gets a bottom
            // gap, so the outer top edge and each space between rows are both topBottom.
            int value = layoutManager.getSpanSizeLookup().getSpanGroupIndex(childPosition, spanCount);
            if (value == 0) {//第一行
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom;//item的底部
            // An item spanning the whole row gets the full gap on both sides.
            if (lp.getSpanSize() == spanCount) { //独占一行
                outRect.left = leftRight;
                outRect.right = leftRight;
            } else {
                // Splits leftRight*(spanCount+1) of horizontal space so that cells lose equal
                // width and neighbours share one gap. With spanCount 3 and leftRight 30, span
                // index 0 gets left 30 and right 10, index 1 gets 20 and 20, and index 2 gets 10
                // and 30, so each cell loses 40 and each inner gap is 10+20=30. Only the span
                // index enters the formula.
                outRect.left = (int) ((spanCount - lp.getSpanIndex()) / (float) spanCount * leftRight);
                outRect.right = (int) ((float) leftRight * (spanCount + 1) / spanCount - outRect.left);
            }
        } else {
            // Same scheme turned on its side: group 0 is the first column and alone gets a left
            // gap, every column gets a right gap, and topBottom is split across the spans.
            int value = layoutManager.getSpanSizeLookup().getSpanGroupIndex(childPosition, spanCount);
            if (value == 0) {//第一列
                outRect.left = leftRight;
            }
            outRect.right = leftRight;//item的右部
            if (lp.getSpanSize() == spanCount) { //独占一列
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            } else {
                outRect.top = (int) ((spanCount - lp.getSpanIndex()) / (float) spanCount * topBottom);
                outRect.bottom = (int) ((float) topBottom * (spanCount + 1) / spanCount - outRect.top);
            }

        }
    }

    @Override
    public void onDraw(Canvas paramCanvas, RecyclerView parent,
                       RecyclerView.State paramState) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();

        // Offsets are still reserved when there is no divider; only the painting is skipped.
        if (mDivider == null)
            return;

        if (layoutManager.getChildCount() == 0)
            return;

        int spanCount = layoutManager.getSpanCount();
        int childCount = parent.getChildCount();
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int childSizeNoDecoration = layoutManager.getLeftDecorationWidth(child) + layoutManager.getRightDecorationWidth(child);
                // Works back from the recorded decoration widths to the edge of the visible gap.
                // With spanCount 3 and leftRight 30 the widths sum to 40, 40*3/4 = 30, and (30 + 1
                // - 30)/2 gives an extraSpace of 0.5.
                float extraSpace = ((float) childSizeNoDecoration * spanCount / (spanCount + 1) + 1.0F - leftRight) / 2.0F;
                int childSizeNoDecorationV = layoutManager.getBottomDecorationHeight(child) + 1;
                // The subtraction and halving here are int arithmetic done before the float
                // conversion, so a bottom decoration equal to topBottom gives 1/2 = 0.
                float extraSpaceV = (childSizeNoDecorationV - topBottom) / 2;

                int curPos = parent.getChildAdapterPosition(child);//child在list中的位置
                int spanSizeC = lookup.getSpanSize(curPos);//child占用的宽
                int spanIndex = lookup.getSpanIndex(curPos, layoutManager.getSpanCount());//当前左偏移
                boolean firstRaw = layoutManager.getSpanSizeLookup().getSpanGroupIndex(curPos, spanCount) == 0;

                // Each row after the first gets one horizontal divider, drawn once from its item
                // at span index 0 and ending just above that child's top.
                if (!firstRaw && spanIndex == 0) {
                    //画上面的分割线
                    int left = layoutManager.getLeftDecorationWidth(child);
                    int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    int top = (int) (child.getTop() - extraSpaceV);
                    mDivider.setBounds(left, top - topBottom,
                            right, top);
                    mDivider.draw(paramCanvas);

                }
                //画右边的分割线
                boolean reachEdge = spanIndex + spanSizeC == spanCount;
                // Items whose spans end on the last column get no divider on their right. The
                // others get a vertical strip leftRight wide, stretched by extraSpaceV below the
                // item and also above it outside the first row.
                if (!reachEdge) {
                    int left = (int) (child.getRight() + extraSpace);
                    int top = child.getTop();
                    if (!firstRaw) {
                        top = (int) (child.getTop() - extraSpaceV);
                    }
                    int right = left + leftRight;
                    int bottom = (int) (child.getBottom() + extraSpaceV);
                    mDivider.setBounds(left, top,
                            right, bottom);
                    mDivider.draw(paramCanvas);
                }
            }
        } else {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                int childSizeNoDecoration = layoutManager.getRightDecorationWidth(child);
                // This is int arithmetic again: rightDecorationWidth+1-leftRight is halved as an
                // int.
                float extraSpace = (childSizeNoDecoration + 1 - leftRight) / 2;
                float extraSpaceV = ((float) (layoutManager.getTopDecorationHeight(child) + layoutManager.getBottomDecorationHeight(child)) * spanCount / (spanCount + 1) - topBottom) / 2.0F;

                int curPos = parent.getChildAdapterPosition(child);//child在list中的位置
                int spanSizeC = lookup.getSpanSize(curPos);//child占用的宽
                int spanIndex = lookup.getSpanIndex(curPos, layoutManager.getSpanCount());//当前左偏移
                boolean firstRaw = layoutManager.getSpanSizeLookup().getSpanGroupIndex(curPos, spanCount) == 0;

                // Each column after the first gets one strip leftRight wide to its left, drawn
                // from its item at span index 0. The strip runs from the child's right decoration
                // width down to the parent height minus its top decoration height.
                if (!firstRaw && spanIndex == 0) {
                    //画左边的分割线
                    int top = layoutManager.getRightDecorationWidth(child);
                    int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    int left = (int) (child.getLeft() - extraSpace);
                    mDivider.setBounds(left - leftRight, top,
                            left, bottom);

                    mDivider.draw(paramCanvas);

                }
                //画下边的分割线
                boolean reachEdge = spanIndex + spanSizeC == spanCount;//最下边
                // Items not ending on the last span get a strip below them. The local names are
                // reused: the x range runs from the child's left (less extraSpace after the first
                // column) to its right plus extraSpaceV, and the y range starts extraSpace below
                // the child's bottom and is leftRight tall.
                if (!reachEdge) {

                    int top = child.getLeft();
                    if (!firstRaw) {
                        top = (int) (child.getLeft() - extraSpace);
                    }
                    int right = (int) (child.getRight() + extraSpaceV);
                    int left = (int) (child.getBottom() + extraSpace);
                    int bottom = left + leftRight;
                    mDivider.setBounds(top, left,
                            right, bottom);
                    mDivider.draw(paramCanvas);
                }
            }
        }
    }
}
