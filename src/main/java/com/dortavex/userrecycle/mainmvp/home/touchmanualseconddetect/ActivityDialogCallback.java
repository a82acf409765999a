/*
 * Routes the two choices of the hint dialog back into the touch-test activity. Cancelling asks the
 * activity to send a close event. The other choice shows the activity's text view and queues the
 * handler's next-step message so the flow moves on.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualseconddetect;

import android.view.View;

import com.dortavex.userrecycle.views.ProtagonistDialog;

public final class ActivityDialogCallback implements ProtagonistDialog.Callback {
    private final TouchManualSecondDetectActivity activity;

    public ActivityDialogCallback(TouchManualSecondDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void cancel() {
        activity.sendCloseEvent(true);
    }

    @Override
    public final void detectAbnormal() {
        activity.mTv.setVisibility(View.VISIBLE);
        // The handler is nulled in onDestroy, so a late callback only shows the text and skips the
        // step.
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(TouchManualSecondDetectActivity.DetectHandler.NORMAL_NEXT_STEP);
        }
    }
}
