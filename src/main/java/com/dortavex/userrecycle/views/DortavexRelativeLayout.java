/*
 * Relative layout that intercepts every touch event, so its children get no touches and the
 * layout's own onTouchEvent alone decides whether a gesture is consumed.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class DortavexRelativeLayout extends RelativeLayout {
    
    
    public DortavexRelativeLayout(Context context) {
        super(context);
    }
    
    public DortavexRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public DortavexRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // 拦截所有触摸事件，不再传给子 view
        return true;
    }
}
