/*
 * Draws grid separators for a RecyclerView using the theme's android:listDivider drawable, which
 * the constructor reads once from the activity's styled attributes. getItemOffsets reserves space
 * to the right of and below each item, and drops one side for items that isLastRow or isLastColum
 * place on the grid's edge. onDraw then paints the same drawable into those gaps. The two helpers
 * and onDraw each read the span count again from the current GridLayoutManager or
 * StaggeredGridLayoutManager, so a span change shows up on the next layout and draw pass.
 */
package com.dortavex.userrecycle.views;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dortavex.userrecycle.basemvp.XActivity;

/**
 * 网格分割线，使用 android 默认的 listDivider 绘制。
 */
public class DefDividerGridItemDecoration extends RecyclerView.ItemDecoration {
    
    /**
     * Holds a single attribute, so the styled value is read back at index 0.
     */
    public final static int[] ATTRS = new int[] {android.R.attr.listDivider};
    public final Drawable divider;
    
    public DefDividerGridItemDecoration(XActivity activity) {
        TypedArray a = activity.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // Recycling releases only the TypedArray; the Drawable already read stays in divider and
        // is reused for every offset and draw call.
        a.recycle();
    }
    
    /**
     * Offsets come from the drawable's intrinsic size. isLastRow is tested first, so an item in
     * both the last row and the last column keeps its right offset. Example with 3 spans and 7
     * items: items 0 and 1 get both offsets, item 2 gets only a bottom offset (3 % 3 == 0), and
     * item 6 gets only a right offset.
     */
    @Override
    public final void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (isLastRow(parent, itemPosition)) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);//最后一行只留右边
        } else if (isLastColum(parent, itemPosition)) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());//最后一列只留下边
        } else {
            //右边和下边
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }
    
    /**
     * Works on the children currently attached, not the adapter's item count. Horizontal lines go
     * under each child except those in the final row of attached children. Vertical lines go to
     * the right of every child, with no last-column exception. Example: 7 children with 3 spans
     * gives rows = 3, so children 0 to 5 get a bottom line and child 6 does not.
     */
    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        int childCount = parent.getChildCount();
        //最后一行不画下画线
        int rows = (int) Math.ceil(childCount * 1.0 / spanCount);
        for (int i = 0; i < childCount && i < spanCount * (rows - 1); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The line is stretched right by the divider width so it also fills the corner where
            // it meets this child's vertical line.
            final int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        //每个子项右侧画竖线
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The vertical strip starts at the child's right margin edge and is one divider wide,
            // which matches the right offset from getItemOffsets.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
    
    /**
     * In a grid or a vertical staggered grid, positions run row by row, so every spanCount-th item
     * ends a row: with 4 spans, positions 3, 7 and 11 qualify. In a horizontal staggered grid the
     * spans are rows, so the last column is the final group: with 10 items and 3 spans, (9 % 3) +
     * 1 = 1, so only position 9 counts. Any other layout manager returns false.
     */
    private boolean isLastColum(RecyclerView parent, int pos) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {//如果是最后一列，则不需要绘制右边
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                int childCount = parent.getAdapter().getItemCount();
                if (pos >= childCount - ((childCount - 1) % spanCount + 1)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    // 如果是最后一行，则不需要绘制底部
    private boolean isLastRow(RecyclerView parent, int pos) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Uses the adapter's full item count. The size of the final group is ((count - 1) %
        // spanCount) + 1, which always lies between 1 and spanCount. With 3 spans, 9 items give 3,
        // so positions 6 to 8 are the last row; 10 items give 1, so only position 9 is.
        int childCount = parent.getAdapter().getItemCount();
        layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (pos >= childCount - ((childCount - 1) % spanCount + 1)) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos >= childCount - ((childCount - 1) % spanCount + 1)) {
                    return true;
                }
            } else {
                // In a horizontal staggered grid each column is a run of spanCount positions, so
                // the item that closes each column sits on the bottom row.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
