/*
 * Turns a finished screen capture on a FullPathTouchManualActivity into an EventBus event, then
 * schedules a follow-up on the eraser view. A single-shot capture posts one event code with only
 * the image path. Any other capture posts a different code that also carries the activity's
 * currentIndex and the position given at construction.
 */
package com.dortavex.userrecycle.mainmvp.home.detect;

import com.dortavex.userrecycle.eventbus.event.EventCallback;


import org.greenrobot.eventbus.EventBus;

public final class ScreenCapCallback implements screencap.ScreenCapCallback {

    public final FullPathTouchManualActivity activity;
    public final boolean isSingleShot;
    public final int eventPosition;

    public ScreenCapCallback(FullPathTouchManualActivity activity, boolean isSingleShot, int eventPosition) {
        this.activity = activity;
        this.isSingleShot = isSingleShot;
        this.eventPosition = eventPosition;
    }

    @Override
    public void onScreenCapSuccess(String resultPath) {
        EventCallback event;
        if (isSingleShot) {
            event = new EventCallback(105, resultPath);
            EventBus.getDefault().post(event);
        } else {
            // currentIndex is read when the capture finishes, not when this callback was built.
            event = new EventCallback(104, resultPath, activity.currentIndex, eventPosition);
            EventBus.getDefault().post(event);
        }
        // Runs after both branches. The follow-up task receives this callback and fires 500 ms
        // later through the view's message queue.
        activity.touchEraserView.postDelayed(new androidx.core.app.DelayedFollowUpTask(this, 4), 500);
    }
}
