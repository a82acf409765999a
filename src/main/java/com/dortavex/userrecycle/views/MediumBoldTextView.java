/*
 * Draws text with a faux medium weight by stroking the glyph outlines as well as filling them. The
 * stroke width comes from an XML attribute and defaults to 0.9, and the effect can be turned off
 * for each view.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dortavex.userrecycle.R;

public class MediumBoldTextView extends AppCompatTextView {

    public final float strokeWidth;
    public boolean boldEnabled = true;

    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView, defStyleAttr, 0);
        // Index 0 is the first attribute in the MediumBoldTextView styleable; when it is absent,
        // 0.9 is used.
        strokeWidth = typedArray.getFloat(0, 0.9F);
        typedArray.recycle();
    }

    /**
     * 设置加粗
     *
     * @param enabled true-->加粗，false-->不加粗
     */
    public void setMediumBold(boolean enabled) {
        boldEnabled = enabled;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The paint is set on every draw, so a change to boldEnabled shows up at the next draw.
        if (boldEnabled) {
            Paint paint = getPaint();
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        super.onDraw(canvas);
    }
}
