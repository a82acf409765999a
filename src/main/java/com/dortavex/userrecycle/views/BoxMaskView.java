package com.dortavex.userrecycle.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Darkens the whole view except the scan box, so the scanner's window stands out.
 */
public class BoxMaskView extends View {

    public final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect scanBox;

    public BoxMaskView(Context context) {
        this(context, null);
    }

    public BoxMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setStyle(Paint.Style.FILL);
        mMaskPaint.setColor(0x80000000);
    }

    public void setmMaskPaintColor(int color) {
        mMaskPaint.setColor(color);
        invalidate();
    }

    /**
     * The box, in this view's coordinates, that stays clear.
     */
    public void setScanBox(Rect rect) {
        scanBox = rect == null ? null : new Rect(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        Rect box = scanBox;
        if (box == null) {
            canvas.drawRect(0, 0, width, height, mMaskPaint);
            return;
        }
        // Four bands around the box: above, below, left and right of it.
        canvas.drawRect(0, 0, width, box.top, mMaskPaint);
        canvas.drawRect(0, box.bottom, width, height, mMaskPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, mMaskPaint);
        canvas.drawRect(box.right, box.top, width, box.bottom, mMaskPaint);
    }
}
