/*
 * Frame layout that offers each touch event to all of its children in turn, whatever the touch
 * position, then runs its own normal dispatch, and never intercepts.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DortavexFrameLayout extends FrameLayout {
    
    public DortavexFrameLayout(@NonNull Context context) {
        super(context);
    }
    
    public DortavexFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    
    public DortavexFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // 先把事件交给每个子 view，再交给自身；只有最后一个子 view 和自身都处理了才返回 true
        boolean result = false;
        // result keeps only the last child's answer. With no children it stays false, so false is
        // returned whatever the normal dispatch reports. The super call is evaluated first, so it
        // always runs.
        for (int i = 0; i < getChildCount(); i++) {
            result = getChildAt(i).dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev) && result;
    }
    
    /**
     * Returning false keeps the later events of a gesture going to the children.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
