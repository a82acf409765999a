/*
 * A RelativeLayout that watches for a rightward horizontal swipe and posts an EventCallback built
 * with 186 to the default EventBus. onInterceptTouchEvent takes the gesture from child views once
 * a single move step is mostly horizontal and longer than 20 px. onTouchEvent then records the x
 * of the first move, notes when the drag turns horizontal, and on release checks whether the
 * finger ended more than a third of the measured width to the right of that x. canFinish is
 * cleared on the first post and nothing here sets it back, so each instance posts at most once.
 * computeScroll makes the content follow the Scroller while the Scroller is running.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.eventbus.event.EventCallback;

import eventbus.EventBus;

public class SildingFinishLayout extends RelativeLayout {

    /**
     * computeScroll reads the current x from this Scroller while it is running.
     */
    public Scroller scroller;
    /**
     * The down point of the x
     */
    public int downX = 0;
    /**
     * Loose point of the x
     */
    public int upX = 0;

    /**
     * Pointer position from the previous event seen by onInterceptTouchEvent, so each delta covers
     * one event step, not the distance from the down point.
     */
    public int lastInterceptX;
    public int lastInterceptY;
    /**
     * Pointer x from the previous event in onTouchEvent, used for the per-step horizontal delta.
     */
    public int lastTouchX;
    /**
     * Press the edges
     */
    public int touchDownX;
    public int lastTouchY;
    /**
     * Guards the EventBus post so it happens only once; it is cleared just before the first post.
     */
    public boolean canFinish = true;
    /**
     * Is sliding
     */
    public boolean isSliding = false;
    /**
     * Set back to true on every ACTION_UP so that downX records the first move of the next
     * gesture.
     */
    public boolean isFirstMove = true;

    public SildingFinishLayout(Context context) {
        this(context, null);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        getResources().getDrawable(R.drawable.shadow_left);
        float density = getResources().getDisplayMetrics().density;
    }

    @Override
    public final void computeScroll() {
        // computeScrollOffset stays true while the scroll runs, and postInvalidate leads to
        // another computeScroll, so the loop repeats until the Scroller ends; the vertical scroll
        // is kept at 0.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        } else {
            if (Math.abs(getScrollX()) > getWidth() / 2) {
            }

        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        // getAction is not masked, so secondary-pointer actions match none of these cases and
        // leave intercepted false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastInterceptX = x;
                lastInterceptY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastInterceptX;
                int deltaY = y - lastInterceptY;

                // Example: a step of 25 px right and 10 px down intercepts; a step of 15 px right
                // does not, however far the whole drag has gone.
                if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > 20) {
                    intercepted = true;
                } else {
                    intercepted = false;
                }
                lastInterceptX = x;
                lastInterceptY = y;
                break;
            case MotionEvent.ACTION_UP:
                intercepted = false;
                lastInterceptX = lastInterceptY = 0;
                break;
        }
        return intercepted;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                lastTouchX = x;
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                //Get the first not to execute again
                if (isFirstMove) {
                    isFirstMove = false;
                    // downX is taken from the first ACTION_MOVE, not from ACTION_DOWN.
                    downX = x;
                }

                int deltaX = x - lastTouchX;
                int deltaY = y - lastTouchY;
                // Once a step is more horizontal than vertical, isSliding stays true until
                // ACTION_UP.
                if (!isSliding && touchDownX < getWidth() && Math.abs(deltaX) > Math.abs(deltaY)) {
                    isSliding = true;
                }
                lastTouchX = x;
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
                isFirstMove = true;
                upX = x;//Relax point
                if (isSliding) {
                    if (x > downX) {//Only right slide for closed event
                        int topDelta = x - downX;//The total distance
                        // Example: measured width 900 gives a threshold of 300. With downX 100, a
                        // release at 450 covers 350 and posts, and a release at 380 covers 280 and
                        // does not.
                        if (topDelta > getMeasuredWidth() / 3) {
                            androidx.activity.IntLogHelper.log(new StringBuilder("SildingFinishLayout--mUp=").append(upX)
                                    .append(",mDownX="), downX);
                            if (canFinish) {
                                canFinish = false;
                                EventCallback callback = new EventCallback(186);
                                EventBus.getDefault().post(callback);
                            }
                        }
                    }
                }
                isSliding = false;
                // Clears the per-gesture positions so the next ACTION_DOWN starts fresh.
                lastTouchX = lastTouchY = touchDownX = 0;
                break;
        }

        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

}
