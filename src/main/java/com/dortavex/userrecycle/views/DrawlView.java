/*
 * Finger-drawing pad: strokes are drawn in red onto an offscreen bitmap the size of the screen,
 * and onDraw copies that bitmap onto the view's canvas at its top-left corner. initCanvas creates
 * the bitmap and its canvas, sized from UserRecycleApplication.screenWidth and screenHeight. Both
 * values must be positive, or Bitmap.createBitmap throws IllegalArgumentException.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dortavex.userrecycle.UserRecycleApplication;

/**
 * 手指绘制的画板，笔迹画在屏幕大小的 bitmap 上。
 */
public class DrawlView extends View {
    public Bitmap bitmap;
    public Canvas canvas;
    public Paint paint;
    public int lastX, lastY;
    /**
     * Makes the first onDraw call initCanvas again, which replaces the bitmap from the
     * constructor, so strokes made before the first draw are discarded.
     */
    public boolean needsInit = true;
    
    public DrawlView(Context context) {
        super(context);
        initCanvas();
    }
    
    public DrawlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initCanvas();
    }
    
    public DrawlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCanvas();
    }
    
    public final void initCanvas() {
        paint = new Paint(Paint.DITHER_FLAG);
        bitmap = Bitmap.createBitmap(UserRecycleApplication.screenWidth, UserRecycleApplication.screenHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas();
        canvas.setBitmap(bitmap);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
    }
    
    @Override
    public final void onDraw(Canvas rawCanvas) {
        if (needsInit) {
            needsInit = false;
            initCanvas();
        }
        // The bitmap is drawn unscaled, and any part outside the view's bounds is clipped.
        rawCanvas.drawBitmap(bitmap, 0, 0, null);
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A move draws a segment from the previous event's point to the current one, so a stroke
        // is a chain of straight segments joining successive events.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            canvas.drawLine(lastX, lastY, event.getX(), event.getY(), paint);
            invalidate();
        }
        // A down starts a stroke with a single dot at the touch point.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = (int) event.getX();
            lastY = (int) event.getY();
            canvas.drawPoint(lastX, lastY, paint);
            invalidate();
        }
        // Every event, including up and cancel, updates the last point, truncated to whole pixels.
        lastX = (int) event.getX();
        lastY = (int) event.getY();
        super.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
