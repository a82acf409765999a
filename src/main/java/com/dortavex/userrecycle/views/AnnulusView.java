/*
 * Custom view that draws a ring: a filled base circle, an optional full-circle track and an
 * optional progress arc, all rotated about the centre. The constructor reads styling from XML
 * attributes into paints once. onMeasure falls back to a 150dp default, onSizeChanged derives the
 * radius, centre, arc bounds and a text baseline, and onDraw only paints with those values. The
 * sweep comes from setSweepAngle or setColorsAndSweep, and neither of them requests a redraw.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.utils.MiscUtil;

public class AnnulusView extends View {
    // 画一个圆环
    public Context context;
    /**
     * Square box for the track and progress arcs; onSizeChanged sets it to enclose the base circle
     * plus half the widest stroke.
     */
    public RectF arcBounds;
    public Point center;
    public int trackColor, progressColor, baseColor;
    public boolean antiAlias, showTrack, showProgress, adjustTextPosition;
    public float strokeWidth, textSize, subtitleSize, titleSize;
    /**
     * A non-zero fixedTextY overrides the computed textBaseline.
     */
    public float trackWidth, fixedTextY = 0, textBaseline;
    /**
     * rotation turns the whole canvas, and startAngle and sweepAngle are measured in that rotated
     * frame.
     */
    public float startAngle, rotation, sweepAngle, radius;
    public int textColor, subtitleColor, titleColor;
    public Paint basePaint, trackPaint, progressPaint;
    public int defaultSize;
    public TextPaint subtitlePaint, titlePaint, textPaint;

    public AnnulusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 150dp converted to pixels and given to MiscUtil.measure for both dimensions in
        // onMeasure.
        defaultSize = MiscUtil.dipToPx(context, 150f);
        arcBounds = new RectF();
        center = new Point();

        // Attributes are read by index into the AnnulusView styleable array, so these indices must
        // match that array's order. Each getter returns the given default when the attribute is
        // unset.
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.AnnulusView);
        baseColor = typedArray.getColor(7, getResources().getColor(R.color.white));
        antiAlias = typedArray.getBoolean(1, true);
        showTrack = typedArray.getBoolean(9, false);
        showProgress = typedArray.getBoolean(10, false);
        adjustTextPosition = typedArray.getBoolean(8, false);
        String text = typedArray.getString(11);
        textColor = typedArray.getColor(12, Color.BLACK);
        textSize = typedArray.getDimension(14, 15f);
        float startProgress = typedArray.getFloat(25, 0f);
        float maxProgress = typedArray.getFloat(16, 100f);
        fixedTextY = typedArray.getDimension(13, 0f);
        float defaultValue = typedArray.getDimension(15, 0f);
        int precision = typedArray.getInt(17, 0);
        MiscUtil.getPrecisionFormat(precision);
        titleColor = typedArray.getColor(26, Color.WHITE);
        titleSize = typedArray.getDimension(27, 15f);
        String titleText = typedArray.getString(22);
        subtitleColor = typedArray.getColor(23, Color.BLACK);
        subtitleSize = typedArray.getDimension(24, 30f);
        strokeWidth = typedArray.getDimension(3, 15f);
        rotation = typedArray.getFloat(18, 270f);
        startAngle = typedArray.getFloat(19, 270f);
        trackColor = typedArray.getColor(4, Color.WHITE);
        progressColor = typedArray.getColor(5, Color.WHITE);
        trackWidth = typedArray.getDimension(6, 15f);
        float value = typedArray.getFloat(21, 0.33f);
        float motionDuration = typedArray.getInt(0, 1000);
        // recycle() must follow the last read, because the TypedArray cannot be used afterwards.
        typedArray.recycle();

        textPaint = new TextPaint();
        basePaint = new Paint();
        basePaint.setColor(baseColor);
        textPaint.setAntiAlias(antiAlias);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        titlePaint = new TextPaint();
        titlePaint.setAntiAlias(antiAlias);
        titlePaint.setTextSize(titleSize);
        titlePaint.setColor(titleColor);
        // Loads the title font from assets; createFromAsset throws if the file is missing, which
        // fails construction.
        Typeface font = Typeface.createFromAsset(this.context.getAssets(), "fonts/circle_bold.ttf");
        titlePaint.setTypeface(font);
        titlePaint.setTextAlign(Paint.Align.CENTER);

        subtitlePaint = new TextPaint();
        subtitlePaint.setAntiAlias(antiAlias);
        subtitlePaint.setTextSize(subtitleSize);
        subtitlePaint.setColor(subtitleColor);
        subtitlePaint.setTextAlign(Paint.Align.CENTER);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(antiAlias);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps extend each arc end past the swept angle by half the stroke width.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(progressColor);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(antiAlias);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(trackWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        basePaint.setColor(baseColor);
    }

    /**
     * The subtitleColor argument is applied to titlePaint. No invalidate() is called, so callers
     * must trigger a redraw.
     */
    public final void setColorsAndSweep(@ColorInt int textColor, @ColorInt int subtitleColor, @ColorInt int baseColor, float sweepAngle) {
        basePaint.setColor(baseColor);
        textPaint.setColor(textColor);
        titlePaint.setColor(subtitleColor);
        this.sweepAngle = sweepAngle;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Example: with rotation and startAngle both at their default of 270, the arc starts 540
        // degrees clockwise from drawArc's 3 o'clock zero, which is 9 o'clock.
        canvas.rotate(rotation, center.x, center.y);
        // The base circle uses the default fill style, so it paints the whole disc inside the
        // ring.
        canvas.drawCircle(center.x, center.y, radius, basePaint);
        if (showTrack) {
            // The track is always a full circle, drawn under the progress arc.
            canvas.drawArc(arcBounds, 0, 360, false, trackPaint);
        }

        if (showProgress) {
            canvas.drawArc(arcBounds, startAngle, sweepAngle, false, progressPaint);
        }

        // Restoring undoes the rotation, so later drawing on this canvas is unrotated.
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MiscUtil.measure(widthMeasureSpec, defaultSize), MiscUtil.measure(heightMeasureSpec, defaultSize));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float maxStrokeWidth = Math.max(strokeWidth, trackWidth);
        // The int cast applies to the stroke before doubling, and the min is halved in integer
        // arithmetic. Example: a 400x400 view with no padding and stroke 15 gives (400 - 30) / 2 =
        // 185.
        radius = (Math.min(w - getPaddingLeft() - getPaddingRight() - (int) maxStrokeWidth * 2,
                h - getPaddingTop() - getPaddingBottom() - (int) maxStrokeWidth * 2)) / 2;

        center.x = w / 2;
        center.y = h / 2;

        // Continuing the example: centre 200 and bounds 7.5 to 392.5, so the 15px stroke spans
        // radii 185 to 200, hugging the base circle and staying inside the view.
        arcBounds.left = center.x - radius - maxStrokeWidth / 2;
        arcBounds.top = center.y - radius - maxStrokeWidth / 2;
        arcBounds.right = center.x + radius + maxStrokeWidth / 2;
        arcBounds.bottom = center.y + radius + maxStrokeWidth / 2;

        // 更新文字 baseline
        textBaseline = center.y + MiscUtil.measureTextHeight(titlePaint) / 2.0f;
        MiscUtil.measureTextHeight(textPaint);
        MiscUtil.measureTextHeight(subtitlePaint);

        // 不使用默认值而是使用自定义的值
        if (fixedTextY != 0) {
            textBaseline = fixedTextY;
        } else if (adjustTextPosition) {
            // adjustTextPosition reuses the baseline just computed. With centre 200 and a title
            // height of 30, 215 becomes 200 + 215 / 3 ≈ 271.7.
            textBaseline = center.y + textBaseline / 3;
        }

        invalidate();
    }

    public void setDenominator(int denominator) {
    }

    /**
     * Does not invalidate, so the arc changes on the next draw.
     */
    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }
}
