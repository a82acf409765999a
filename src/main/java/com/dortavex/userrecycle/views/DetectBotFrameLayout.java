/*
 * Frame layout that changes which of its children are shown while it is pressed, and restores them
 * one second after release. At the first layout after each attach it caches its direct children
 * that implement DrawStyleListener. A touch down hides the first cached child and shows the
 * others. A touch up posts ResetRunnable, which reverses this after delayMillis. The touchDown and
 * resetPending flags stop a repeated down or up from restarting the cycle. Detaching drops the
 * cache and any pending reset, and the next attach rebuilds both.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.upload2.DrawStyleListener;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.utils.DetectBotUtil;

import java.util.ArrayList;

public class DetectBotFrameLayout extends FrameLayout {
    
    /**
     * Delay in milliseconds between the finger lifting and the reset.
     */
    public final long delayMillis = 1000L;
    /**
     * Last flag passed to setSpreadVisibility: false while pressed, true after a reset.
     */
    public boolean visible = false;
    /**
     * Filled at the first layout after each attach. Index 0 gets the first value in
     * setSpreadVisibility. Set to null on detach.
     */
    public ArrayList<DrawStyleListener> botViews = new ArrayList<>();
    /**
     * While true, the next onLayout fills botViews; onAttachedToWindow sets it again whenever it
     * creates a fresh list.
     */
    public boolean firstLayout = true;
    /**
     * Set by the first down of a press and cleared on up or by the reset, so extra downs during a
     * press are ignored.
     */
    public boolean touchDown = false;
    /**
     * True from an up until the reset runs; a second up in that window returns early so the reset
     * is not posted twice.
     */
    public boolean resetPending = false;
    //可以让外部传入
    public int paintColor;
    
    
    /**
     * paintColor stays 0 here, since no attributes are read.
     */
    public DetectBotFrameLayout(@NonNull Context context) {
        super(context);
    }
    
    public DetectBotFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads the first attribute of the DetectBotFrameLayout styleable and falls back to white
        // when XML does not set it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DetectBotFrameLayout, 0, 0);
        paintColor = a.getColor(0, Color.WHITE);
    }
    
    public DetectBotFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DetectBotFrameLayout, defStyleAttr, 0);
        paintColor = a.getColor(0, Color.WHITE);
    }
    
    /**
     * 设置缓存的子 view 的显隐
     *
     * @param webView   第一个子 view 的可见性
     * @param circleNum 其余子 view 的可见性
     * @param flag      当前的可见性
     */
    public final void setSpreadVisibility(int webView, int circleNum, boolean flag) {
        // Each cached child first gets paintColor and then its visibility value; the first cached
        // child takes webView and every other child takes circleNum. While botViews is null,
        // between a detach and the next attach, visible is left unchanged and only a log line is
        // written.
        if (botViews != null) {
            visible = flag;
            for (int i = 0; i < botViews.size(); i++) {
                DrawStyleListener drawStyleListener = botViews.get(i);
                drawStyleListener.setPaintColor(paintColor);
                if (i == 0) {
                    drawStyleListener.setVisibilitySpread(webView);
                } else {
                    drawStyleListener.setVisibilitySpread(circleNum);
                }
            }
        } else {
            DetectBotUtil.log("DetectBotFrameLayout", "--mList == null--");
        }
    }
    
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the callback stops a pending reset from running against a detached view.
        if (resetTask != null) {
            removeCallbacks(resetTask);
            resetTask = null;
        }
        if (botViews != null) {
            botViews.clear();
            botViews = null;
        }
        
    }
    
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Makes again what onDetachedFromWindow released, so the next layout caches the children.
        if (resetTask == null) {
            resetTask = new ResetRunnable();
        }
        // firstLayout is raised only together with a fresh list, so the same children are never
        // added twice to one list.
        if (botViews == null) {
            botViews = new ArrayList<>();
            firstLayout = true;
        }
    }
    
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        
        // Only direct children that implement DrawStyleListener and are present at the first
        // layout after an attach are cached. Children added later are not tracked.
        if (firstLayout) {
            //首次布局时缓存需要操控显隐的子view
            firstLayout = false;
            // Children are walked in index order, so index 0 of botViews is the earliest
            // DrawStyleListener child, not necessarily child 0.
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view instanceof DrawStyleListener) {
                    botViews.add((DrawStyleListener) view);
                }
            }
        }
    }
    
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // getAction is compared unmasked, so only single-pointer down and up change state. Move,
        // cancel and all other actions fall through, and every event is consumed by returning
        // true.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchDown) {
                    return true;
                }
                touchDown = true;
                resetPending = false;
                // A new press cancels any reset still waiting from the previous release.
                removeCallbacks(resetTask);
                setSpreadVisibility(View.GONE, View.VISIBLE, false);
                break;
            case MotionEvent.ACTION_UP:
                if (resetPending) {
                    return true;
                }
                touchDown = false;
                resetPending = true;
                // The reset runs on the UI thread after delayMillis unless a later down removes it
                // first.
                postDelayed(resetTask, delayMillis);
                break;
        }
        return true;
    }
    
    //抬起后延时复位到初始状态
    public ResetRunnable resetTask = new ResetRunnable();
    
    /**
     * Returns the layout to its resting state by clearing both flags of the enclosing layout,
     * showing the first cached child and hiding the rest.
     */
    public final class ResetRunnable implements Runnable {
        
        @Override
        public final void run() {
            touchDown = false;
            resetPending = false;
            setSpreadVisibility(View.VISIBLE, View.GONE, true);
        }
    }
    
}
