/*
 * Reads sizes, speed, colours, ring count, stroke colour and inner radius from the SpreadView
 * styleable attributes, then draws a stroked ring fitted inside the padded bounds and a filled
 * centre circle of circleRadius, both in strokeColor. onSizeChanged works out the centre and
 * ringBounds, and onDraw paints just those two shapes from them. Through DrawStyleListener,
 * callers can change the view's visibility and switch the ring and dot paints to the colorAccent
 * resource. onDetachedFromWindow empties the two per-ring lists and sets them to null.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.upload2.DrawStyleListener;

import com.dortavex.userrecycle.R;

import java.util.ArrayList;

public class SpreadView extends View implements DrawStyleListener {

    /**
     * 最大的扩散半径
     */
    public int maxSize = 100;
    /**
     * 环的个数
     */
    public int ringCount = 5;
    /**
     * 扩散速率
     */
    public int spreadSpeed = 80;

    /**
     * 控件中心点x和y
     */
    public float centerX;
    public float centerY;

    /**
     * 画笔
     */
    public Paint colorPaint;

    /**
     * 饱和度画笔
     */
    public Paint alphaPaint;

    /**
     * 每个圆的偏移半径集合
     */
    public ArrayList ringOffsets = new ArrayList();

    /**
     * 每个圆的阿尔法值集合
     */
    public ArrayList ringAlphas = new ArrayList();

    public RectF ringBounds;

    public Paint arcPaint;

    /**
     * 圆圈的颜色
     */
    public int strokeColor;
    /**
     * Radius of the filled centre dot in pixels; 0 when the attribute is absent.
     */
    public float circleRadius;
    public Paint circlePaint;

    public SpreadView(Context context) {
        this(context, null, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each read below passes the current field value as its default, so missing attributes
        // keep maxSize 100, spreadSpeed 80 and ringCount 5.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpreadView, defStyleAttr, 0);
        maxSize = ta.getInt(R.styleable.SpreadView_maxSize, maxSize);
        spreadSpeed = ta.getInt(R.styleable.SpreadView_spreadSpeed, spreadSpeed);
        boolean animateStart = ta.getBoolean(R.styleable.SpreadView_animateStart, false);
        boolean animateEnd = ta.getBoolean(R.styleable.SpreadView_animateEnd, false);
        final int paintColor = ta.getColor(R.styleable.SpreadView_paintColor, ContextCompat.getColor(context, R.color.default_circle_theme_color));
        final int alphaColor = ta.getColor(R.styleable.SpreadView_alphaPaintColor, ContextCompat.getColor(context, R.color.default_circle_theme_color));
        ringCount = ta.getInt(R.styleable.SpreadView_ringCount, ringCount);
        this.strokeColor = ta.getColor(R.styleable.SpreadView_strokeColor, Color.WHITE);
        this.circleRadius = ta.getDimension(R.styleable.SpreadView_circleRadius, 0);
        boolean start_show = ta.getBoolean(R.styleable.SpreadView_startShow, false);

        // Recycling must come after the last read, because a recycled TypedArray can no longer be
        // queried.
        ta.recycle();
        /**
         * 扩散圆的画笔
         */
        colorPaint = new Paint();
        colorPaint.setColor(paintColor);
        colorPaint.setAntiAlias(true);
        /**
         *  第一个元素代表第一个圆的阿尔法值
         */
        ringAlphas.add(255);
        /**
         * 第一个元素代表第一个圆的偏移尺寸
         */
        ringOffsets.add(0);
        alphaPaint = new Paint();
        alphaPaint.setAntiAlias(true);
        alphaPaint.setAlpha(255);
        alphaPaint.setColor(alphaColor);

        ringBounds = new RectF();
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(strokeColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        float mRotateWidth = 5;
        // The 5 px stroke is centred on the ringBounds outline, so half of it lies outside that
        // oval.
        arcPaint.setStrokeWidth(mRotateWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(strokeColor);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setVisibilitySpread(int visible) {
        setVisibility(visible);
    }

    @Override
    public void setPaintColor(int color) {
        // Both the ring and the dot paint take the colorAccent resource here.
        arcPaint.setColor(getResources().getColor(R.color.colorAccent));
        circlePaint.setColor(getResources().getColor(R.color.colorAccent));
    }

    public void setStart(boolean isStart) {

    }

    public void setFirst(boolean start_show) {
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // w / 2 is integer division before the float assignment: w = 201 gives centerX 100.0.
        centerX = w / 2;
        centerY = h / 2;
        // The ring radius is half the smaller padded side, less 6 px. Example: 200 by 200 with no
        // padding gives (200 - 6) / 2 = 97, and ringBounds then runs from 2 to 198 on each axis.
        int mRadius = Math.min(w - getPaddingLeft() - getPaddingRight() - 6, h - getPaddingTop() - getPaddingBottom() - 6 ) / 2 ;
        ringBounds.left = centerX - mRadius - 1;
        ringBounds.top = centerY - mRadius - 1;
        ringBounds.right = centerX + mRadius + 1;
        ringBounds.bottom = centerY + mRadius + 1;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // A 360-degree sweep with useCenter false strokes the whole oval as a closed ring.
        canvas.drawArc(ringBounds, 0, 360, false, arcPaint);
        canvas.drawCircle(centerX, centerY, circleRadius, circlePaint);
        canvas.restore();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The lists are set to null here, so they stay null if the view is attached again; the
        // checks make a second detach do nothing.
        if (ringOffsets != null) {
            ringOffsets.clear();
            ringOffsets = null;
        }

        if (ringAlphas != null) {
            ringAlphas.clear();
            ringAlphas = null;
        }
    }


}
