/*
 * ImageView that clips its drawing to a rectangle with independently rounded corners. Radii come
 * from the RoundCornerImageView styleable, and any corner left at zero takes the shared radius.
 * onLayout records the view size, and onDraw uses it to build the clip path before the image is
 * drawn.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dortavex.userrecycle.R;

public class RoundCornerImageView extends AppCompatImageView {

    public int topLeftRadius, bottomLeftRadius, topRightRadius, bottomRightRadius, radius;
    public float viewWidth;
    public float viewHeight;


    public RoundCornerImageView(Context context) {
        // Chains down to the three-argument constructor, which already calls init. init then runs
        // again here, re-reading the same attributes into the same fields, so the result does not
        // change.
        this(context, null);
        init(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        // Styleable indices as read here: 2 is the shared radius, 1 top-left, 4 top-right, 3
        // bottom-right and 0 bottom-left. A missing attribute reads as 0.
        radius = ta.getDimensionPixelOffset(2, 0);

        topLeftRadius = ta.getDimensionPixelOffset(1, 0);
        topRightRadius = ta.getDimensionPixelOffset(4, 0);
        bottomRightRadius = ta.getDimensionPixelOffset(3, 0);
        bottomLeftRadius = ta.getDimensionPixelOffset(0, 0);

        // Zero means "not set". For example, with radius 12 and only topLeft 20 given, the corners
        // become 20, 12, 12, 12. An explicit 0 cannot override a nonzero shared radius.
        if (topLeftRadius == 0) {
            topLeftRadius = radius;
        }
        if (topRightRadius == 0) {
            topRightRadius = radius;
        }
        if (bottomRightRadius == 0) {
            bottomRightRadius = radius;
        }
        if (bottomLeftRadius == 0) {
            bottomLeftRadius = radius;
        }

        ta.recycle();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        // Minimum size that fits the radii side by side. For example, topLeft 10, bottomLeft 5,
        // topRight 20 and bottomRight 10 give w = 10 + 20 = 30 and h = 20 + 10 = 30. Smaller
        // views, and views not yet laid out (size 0), draw unclipped.
        int w = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        int h = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        if (viewWidth >= w && viewHeight > h) {
            Path path = new Path();
            // The path is traced clockwise from the end of the top-left arc. Each corner is a
            // quadratic curve whose control point is the view's true corner, joining the two
            // straight edges that meet there.
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);
            // The clip is applied before super.onDraw, so the image is drawn only inside the
            // rounded path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached here for onDraw, which reads the size from these fields rather than querying the
        // view.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
