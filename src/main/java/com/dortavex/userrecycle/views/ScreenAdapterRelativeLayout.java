/*
 * RelativeLayout that rescales its direct children when Utils reports an open folding screen. On
 * the first measure it records each child's layout width, height and four margins, and it extends
 * that record when children are added. Every measure then rewrites each child's layout params from
 * the record: multiplied by Utils.scale() when the screen is open, or copied back unchanged
 * otherwise. Because values always come from the record and never from the current params,
 * repeated measures do not compound the scale, and closing the screen restores the original sizes.
 * Children must use RelativeLayout.LayoutParams.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Arrays;

import com.dortavex.userrecycle.utils.Utils;

public class ScreenAdapterRelativeLayout extends RelativeLayout {
    /**
     * 是否是第一次测量
     */
    public boolean isFirstMeasure = true;

    /**
     * 控件的最初宽度
     */
    public int[] widths;
    /**
     * 控件的最初高度
     */
    public int[] heights;

    /**
     * 控件距离顶部的距离
     */
    public int[] topMargins;

    /**
     * 控件距离底部的距离
     */
    public int[] bottomMargins;
    /**
     * 控件距离左边的距离
     */
    public int[] leftMargins;
    /**
     * 控件距离右边的距离
     */
    public int[] rightMargins;

    public ScreenAdapterRelativeLayout(Context context) {
        super(context);
    }


    public ScreenAdapterRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenAdapterRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Utils is recomputed on every measure pass, so the fold state and scale read next reflect
        // the current screen.
        Utils.getInstance(getContext()).compute(getContext());
        boolean isOpenFoldingScreen = Utils.isOpenFoldingScreen();
        // Snapshot is taken on the first measure; children added later are appended to it.
        int first = isFirstMeasure ? 0 : widths.length;
        if (isFirstMeasure || first < getChildCount()) {
            isFirstMeasure = false;
            //存储控件的资源
            int childCount = getChildCount();
            // Appended children keep existing entries. For example, with 3 recorded and 5 present,
            // the arrays grow to length 5 and only indices 3 and 4 are filled by the loop below.
            widths = first == 0 ? new int[childCount] : Arrays.copyOf(widths, childCount);
            heights = first == 0 ? new int[childCount] : Arrays.copyOf(heights, childCount);
            topMargins = first == 0 ? new int[childCount] : Arrays.copyOf(topMargins, childCount);
            bottomMargins = first == 0 ? new int[childCount] : Arrays.copyOf(bottomMargins, childCount);
            leftMargins = first == 0 ? new int[childCount] : Arrays.copyOf(leftMargins, childCount);
            rightMargins = first == 0 ? new int[childCount] : Arrays.copyOf(rightMargins, childCount);

            for (int i = first; i < getChildCount(); i++) {
                View childAt = getChildAt(i);
                LayoutParams layoutParams1 = ((LayoutParams) childAt.getLayoutParams());
                widths[i] = layoutParams1.width;
                heights[i] = layoutParams1.height;
                topMargins[i] = layoutParams1.topMargin;
                bottomMargins[i] = layoutParams1.bottomMargin;
                leftMargins[i] = layoutParams1.leftMargin;
                rightMargins[i] = layoutParams1.rightMargin;
            }
        }

        // scale stays 1 when the screen is not open. When it is open, Utils.scale() is read once
        // per pass, lazily, on the first child.
        float scale = 1;
        boolean isFirstSet = true;
        for (int i = 0; i < getChildCount(); i++) {
            if (isOpenFoldingScreen) {
                if (isFirstSet) {
                    scale = Utils.scale();
                    isFirstSet = false;
                }
                // Values truncate toward zero, e.g. 15 px at scale 1.5 gives 22. MATCH_PARENT (-1)
                // and WRAP_CONTENT (-2) are kept unscaled.
                int width = widths[i] < 0 ? widths[i] : (int) (widths[i] * scale);
                int height = heights[i] < 0 ? heights[i] : (int) (heights[i] * scale);
                // Margins are scaled with no sign check, so a negative margin is scaled too. For
                // example, -10 at 1.5 becomes -15.
                int topMargin = (int) (topMargins[i] * scale);
                int bottomMargin = (int) (bottomMargins[i] * scale);
                int leftMargin = (int) (leftMargins[i] * scale);
                int rightMargin = (int) (rightMargins[i] * scale);

                View childAt = getChildAt(i);
                LayoutParams layoutParams = ((LayoutParams) childAt.getLayoutParams());
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.topMargin = topMargin;
                layoutParams.bottomMargin = bottomMargin;
                layoutParams.leftMargin = leftMargin;
                layoutParams.rightMargin = rightMargin;

                // Writing the params back on each pass is what keeps every child in step with the
                // current fold state.
                childAt.setLayoutParams(layoutParams);
            } else {
                // Restores the recorded values, undoing any earlier scaling from an open fold.
                int width = widths[i];
                int height = heights[i];
                int topMargin = topMargins[i];
                int bottomMargin = bottomMargins[i];
                int leftMargin = leftMargins[i];
                int rightMargin = rightMargins[i];

                View childAt = getChildAt(i);
                LayoutParams layoutParams = ((LayoutParams) childAt.getLayoutParams());
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.topMargin = topMargin;
                layoutParams.bottomMargin = bottomMargin;
                layoutParams.leftMargin = leftMargin;
                layoutParams.rightMargin = rightMargin;

                childAt.setLayoutParams(layoutParams);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
