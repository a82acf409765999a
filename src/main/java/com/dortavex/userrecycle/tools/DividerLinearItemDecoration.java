/*
 * Draws a divider after each item of a linear list. getItemOffsets reserves the space and onDraw
 * paints the drawable into it, and both pick the axis from mOrientation. Each divider spans the
 * RecyclerView's extent inside its padding and starts after the child's margin.
 */
package com.dortavex.userrecycle.tools;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的分割线
 */
public class DividerLinearItemDecoration extends RecyclerView.ItemDecoration {
    //列表垂直方向
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;
    //列表水平方向
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    /**
     * Must be non-null, because every offset and draw call reads its intrinsic size.
     */
    private Drawable mDivider;

    /**
     * Holds either VERTICAL_LIST or HORIZONTAL_LIST, since setOrientation rejects anything else.
     */
    private int mOrientation;

    public DividerLinearItemDecoration(int orientation, Drawable divider) {
        mDivider = divider;

        // Validating here makes an invalid orientation fail at construction rather than on the
        // first layout.
        setOrientation(orientation);
    }

    /**
     * Paints one strip to the right of each attached child, starting after its right margin and
     * clipped vertically to the RecyclerView's padding.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * Paints one strip below each attached child, starting after its bottom margin and spanning
     * the width inside the horizontal padding; the last visible child gets one too.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The vertical list reserves the intrinsic height below each item, and the horizontal list
        // reserves the intrinsic width to the right of each item; these insets must match the space
        // drawVertical and drawHorizontal paint into.
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    /**
     * 设置分隔线的方向
     */
    public void setOrientation(int orientation) {
        // Any value other than the two LinearLayoutManager constants throws
        // IllegalArgumentException and leaves the current orientation as it was.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }
}
