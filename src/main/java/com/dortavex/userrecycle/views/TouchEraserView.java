package com.dortavex.userrecycle.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A grey cover over the whole view that the finger wipes away, so the parts of the screen that
 * did not answer to touch stay grey. The callback is told at each touch down.
 */
public class TouchEraserView extends View {

    public interface TouchCallback {
        void callback();
    }

    public TouchCallback callback;
    public final Paint eraserPaint = new Paint();
    public final Path path = new Path();
    public Bitmap coverBitmap;
    public Canvas coverCanvas;

    public TouchEraserView(Context context) {
        this(context, null);
    }

    public TouchEraserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchEraserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        eraserPaint.setAntiAlias(true);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeWidth(60 * getResources().getDisplayMetrics().density);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setCallback(TouchCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            coverBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(coverBitmap);
            coverCanvas.drawColor(Color.GRAY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (coverBitmap != null) {
            canvas.drawBitmap(coverBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(event.getX(), event.getY());
                if (callback != null) {
                    callback.callback();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                break;
        }
        if (coverCanvas != null) {
            coverCanvas.drawPath(path, eraserPaint);
        }
        invalidate();
        return true;
    }

    /**
     * What the view shows now: the cover with the wiped parts cleared.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
