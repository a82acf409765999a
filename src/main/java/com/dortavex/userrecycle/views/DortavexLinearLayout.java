/*
 * Linear layout that turns touch phases in its subtree into playback calls on the hosting
 * activity: down calls onStop, move calls onPause and up calls onPlay. The constructor's context
 * serves as the PlaybackControlListener only when it is an XActivity, and the reference is cleared
 * on detach. Callbacks come before normal dispatch, so children still receive and may consume
 * every event.
 */
package com.dortavex.userrecycle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import app.upload2.PlaybackControlListener;

import com.dortavex.userrecycle.basemvp.XActivity;

public class DortavexLinearLayout extends LinearLayout {
    public PlaybackControlListener touchListener;
    
    public DortavexLinearLayout(Context context) {
        super(context);
        // A wrapped context leaves touchListener null. An XActivity that does not implement
        // PlaybackControlListener makes the cast throw ClassCastException.
        if (context instanceof XActivity)
            touchListener = ((PlaybackControlListener) context);
    }
    
    public DortavexLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof XActivity)
            touchListener = ((PlaybackControlListener) context);
    }
    
    public DortavexLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof XActivity)
            touchListener = ((PlaybackControlListener) context);
    }
    
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Actions are compared unmasked, so cancel and secondary-pointer actions call nothing; the
        // return value is always the normal dispatch's.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) touchListener.onStop();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchListener != null) touchListener.onPause();
                break;
            case MotionEvent.ACTION_UP:
                if (touchListener != null) touchListener.onPlay();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
    
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once cleared, touches are no longer reported for the rest of this instance's life.
        touchListener = null;
    }
}
