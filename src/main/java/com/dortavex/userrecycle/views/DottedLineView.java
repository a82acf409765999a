/*
 * View that draws one black dashed horizontal line across its full width at half its height; each
 * constructor builds the paint once through initPaint.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DottedLineView extends View {
    public Paint paint;
    
    public DottedLineView(Context context) {
        super(context);
        initPaint();
    }
    
    public DottedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    
    public DottedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
    
    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Dashes are 10 pixels on and 10 pixels off, starting with a dash at phase 0. The stroke
        // width stays at the Paint default of 0, which draws a one-pixel hairline.
        paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // height / 2 is integer division, so a height of 5 puts the line at y = 2.
        canvas.drawLine(0, height / 2, width, height / 2, paint);
    }
}
