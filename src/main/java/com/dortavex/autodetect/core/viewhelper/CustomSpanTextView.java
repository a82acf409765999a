package com.dortavex.autodetect.core.viewhelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that draws in software; the nested spans rely on canvas drawing that matches what they
 * measure.
 */
public class CustomSpanTextView extends AppCompatTextView {

    public CustomSpanTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A software layer is set in every constructor, so the view never renders through the
        // hardware pipeline, whichever way it is inflated.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public CustomSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null); //防止硬件加速绘制
    }

    public CustomSpanTextView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 背景ReplacementSpan
     * 继承自ReplacementSpan，重写了getSize、draw两个方法
     */
    public static final class BackgroundSpan extends ReplacementSpan {
        public final int color;

        public BackgroundSpan(int color) {
            this.color = color;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Width is the measured text width truncated to int; fm is left untouched, so line
            // height is not changed.
            return (int) paint.measureText(text, start, end);
        }

        @Override
        public void draw(Canvas canvas,
                         CharSequence text,
                         int start,
                         int end,
                         float x,
                         int top,
                         int y,
                         int bottom,
                         Paint paint
        ) {
            Paint paintSpan = new Paint();
            paintSpan.setColor(color);
            paintSpan.setStyle(Paint.Style.FILL);
            // The band sits from 30 to 5 pixels above the line bottom, in fixed pixels regardless
            // of text size. It measures one character past end where the text has one and adds 10,
            // so it is wider than the width getSize reports.
            RectF rectF = new RectF(x, bottom - 30, paint.measureText(text, start, Math.min(end + 1, text.length())) + x + 10, bottom - 5);
            canvas.drawRect(rectF, paintSpan);
            // A ReplacementSpan replaces the glyphs, so the text must be redrawn here or it would
            // not appear.
            canvas.drawText(text, start, end, x, y, paint);
        }
    }


    /**
     * Sets an absolute text size for measuring and for drawing, so line layout matches what is
     * painted.
     */
    public static final class TextSizeSpan extends MetricAffectingSpan {

        public final float textSize;

        public TextSizeSpan(float textSize) {
            this.textSize = textSize;
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            // Both hooks must set the same size; if only the draw state changed, the text would be
            // laid out at one size and drawn at another.
            p.setTextSize(textSize);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setTextSize(textSize);
        }
    }
}
