/*
 * Image button that stores a locked flag and reports every setLock call to a single listener,
 * whether or not the value changed. The activity reacts by syncing the pager lock and the icon. A
 * Scroller is kept for animated content scrolling.
 */
package com.dortavex.userrecycle.light;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.Scroller;

public class LockImageButton extends ImageButton {

    public Scroller scroller;

    public boolean locked;

    public OnLockChangeListener listener;

    public LockImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        locked = false;
    }

    @Override
    public final void computeScroll() {
        // While an animation runs, each frame moves the content along the scroller's path, and
        // frames stop being requested once it finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * The field is set before the listener runs, so the listener can read the new value from
     * locked.
     */
    public void setLock(boolean locked) {
        this.locked = locked;
        if (listener != null) {
            listener.onLockChanged();
        }
    }

    //只接受非空的监听器
    public void setOnLockChangeListener(OnLockChangeListener listener) {
        // A null argument keeps the previous listener, so a listener cannot be removed this way.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public static interface OnLockChangeListener {
        public void onLockChanged();
    }
}
