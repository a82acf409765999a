/*
 * Horizontal pager that lays its children side by side and switches between them by scrolling its
 * content in whole widths. Touch moves drag the content. On release, a VelocityTracker picks the
 * neighbouring page for a fast fling or the nearest page otherwise, and snapToScreen animates
 * there through the Scroller, which computeScroll follows frame by frame. currentScreen is the
 * shared state: onMeasure restores the scroll from it and each animation step reports it to the
 * listener. A lock flag makes touches be consumed without effect.
 */
package com.dortavex.userrecycle.light;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class FlashFrameLayout extends FrameLayout {

    //当前屏幕序号
    public int currentScreen = 0;
    //上一次移动的 x 坐标
    public float lastTouchX;
    //屏幕滑动类
    public Scroller scroller;
    //速度追踪
    public VelocityTracker velocityTracker;
    /**
     * When true, onTouchEvent swallows every touch without scrolling or snapping.
     */
    public boolean locked;
    /**
     * May be null; it is called on every animation frame while a snap runs, not once per page
     * change.
     */
    public OnViewChangeListener listener;

    public FlashFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    // defined screens to snap
    public final void snapToScreen(int nextScreen) {
        Log.d("FlashFrameLayout", "snapToScreen");
        // When the content already sits at the target offset, nothing happens, and currentScreen
        // is not updated either.
        if (getScrollX() != (getWidth() * nextScreen)) {
            Log.d("FlashFrameLayout", "snap Screen");
            // Signed distance to the target: width 1080, screen 1 and scrollX 300 give 780, so the
            // animation lasts 1560 ms, twice the pixel distance.
            final int i = getWidth() * nextScreen - getScrollX();
            //滑动
            scroller.startScroll(getScrollX(), 0, i, 0, 2 * Math.abs(i));
            //重新设置当前屏幕坐标
            currentScreen = nextScreen;
            //刷新界面
            invalidate();
        }
    }

    //计算偏移量
    @Override
    public final void computeScroll() {
        // computeScrollOffset turns false once the animation ends, which stops the postInvalidate
        // chain that keeps this method being called.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (listener != null) {
                listener.onScreenChanged(currentScreen);
            }
        }
    }

    //初始化布局
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d("FlashFrameLayout", "onLayout");
        // Children are only repositioned when the frame's bounds changed; a layout pass with the
        // same bounds leaves them where they were.
        if (changed) {
            int left = 0;
            //对所有的子view进行布局
            final int childCount = this.getChildCount();
            Log.e("childCount", "" + childCount);
            //遍历所有子view
            for (int i = 0; i < childCount; i++) {
                final View childView = this.getChildAt(i);
                // GONE children take no horizontal slot; the next visible child starts where they
                // would have.
                if (childView.getVisibility() != View.GONE) {
                    //子view宽度
                    final int childWidth = childView.getMeasuredWidth();
                    //对子view初始化位置的测量
                    childView.layout(left, 0, left + childWidth, childView.getMeasuredHeight());
                    //更新下一个子view的left位置
                    left += childWidth;
                }
            }
        }
    }

    //测量大小
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.e("b", "b");
        // The width from the spec is the page width used below to restore the scroll position.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // 遍历调用下级组件的measure()方法对所有的子view进行度量
        // onLayout方法是在onMeasure方法之后执行的
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child gets the parent's own specs, so a child that fills its parent measures as
            // wide as the frame, which makes page i start at i times the width.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        //滚动到当前屏幕的位置
        scrollTo(currentScreen * width, 0);
    }

    //触摸事件
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning true below, even when locked, consumes the whole gesture so the later MOVE and
        // UP events keep arriving here.
        if (!locked) {
            int action = event.getAction();
            float x = event.getX();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    Log.i("FlashFrameLayout", "onTouchEvent  ACTION_DOWN");
                    // A tracker is obtained on DOWN only if none exists and is recycled on UP; the
                    // DOWN event is recorded only when a new tracker was obtained.
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                        velocityTracker.addMovement(event);
                    }
                    // Touching during a snap stops the animation where it is, so the drag
                    // continues from the current offset.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                    lastTouchX = x;
                    break;
                case MotionEvent.ACTION_MOVE:
                    boolean canScroll = false;
                    // A positive distance means the finger moved left, which scrolls toward later
                    // pages; lastTouchX 500 and x 460 give 40.
                    int distance = (int) (lastTouchX - x);
                    // Dragging before the first page or past the last page, at offset (childCount
                    // − 1) × width, is refused, judged from the offset before this move.
                    if (getScrollX() <= 0 && distance < 0) {
                        canScroll = false;
                    } else if (getScrollX() >= (getChildCount() - 1) * getWidth() && distance > 0) {
                        canScroll = false;
                    } else {
                        canScroll = true;
                    }
                    if (canScroll) {
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(event);
                        }
                        // lastTouchX only advances when a scroll happens, so during a refused move
                        // the old anchor stays and that distance is added to the next allowed
                        // move.
                        lastTouchX = x;
                        scrollBy(distance, 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.i("FlashFrameLayout", "onTouchEvent  ACTION_UP " + currentScreen);
                    int xVelocity = 0;
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                        // Units of 1000 give pixels per second; a positive X velocity means a
                        // rightward fling.
                        velocityTracker.computeCurrentVelocity(1000);
                        xVelocity = (int) velocityTracker.getXVelocity();
                    }
                    // A rightward fling faster than 600 px/s goes back one page and a leftward one
                    // goes forward one page, each only if that page exists.
                    if (xVelocity > 600
                            && currentScreen > 0) {
                        Log.e("FlashFrameLayout", "snap left");
                        snapToScreen(currentScreen - 1);
                    } else if (xVelocity < -600
                            && currentScreen < getChildCount() - 1) {
                        Log.e("FlashFrameLayout", "snap right");
                        snapToScreen(currentScreen + 1);
                    } else {
                        Log.d("FlashFrameLayout", "snap x back");
                        // Otherwise the nearest page wins by rounding: width 1080 and scrollX 1700
                        // give (540 + 1700) / 1080 = 2.
                        snapToScreen((getWidth() / 2 + getScrollX()) / getWidth());
                    }
                    // The tracker is released after every UP, so the next DOWN obtains a fresh
                    // one.
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
            }
        } else {
            Log.d("FlashFrameLayout", "is locked");
        }
        return true;
    }

    //锁定期间不能滑动
    public void setLock(boolean setLock) {
        Log.d("FlashFrameLayout", "Lock is " + setLock);
        locked = setLock;
    }

    //滑动屏幕后修改按钮
    public void setOnViewChangeListener(OnViewChangeListener listener) {
        // Replaces any previous listener; passing null removes it, since computeScroll checks for
        // null.
        this.listener = listener;
    }

    /**
     * Receives the target page index, not the index of the page currently under the scroll.
     */
    public interface OnViewChangeListener {
        public void onScreenChanged(int currentScreen);
    }
}
