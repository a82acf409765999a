/*
 * Passes the actions of the assistant dialog back to TouchManualMainDetectActivity, whose
 * DetectHandler and close logic decide what happens next.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualmain;

import android.view.View;

import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.views.AssistantDialog;

import events.EventDispatcher;

public final class AssistantDialogListener implements AssistantDialog.AssistantActionListener {
    public final TouchManualMainDetectActivity activity;

    public AssistantDialogListener(TouchManualMainDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void cancel() {
        activity.sendCloseEvent(true);
    }

    @Override
    public final void detectAbnormal() {
        TouchManualMainDetectActivity activity = this.activity;
        activity.mTv.setVisibility(View.VISIBLE);
        // The activity sets handler to null in onDestroy, so a dialog action after that posts
        // nothing.
        if (activity.handler != null) {
            // Message 2 takes the same path as cancel and timeout, and DetectHandler's
            // actionRunning flag still blocks it if an action has started.
            activity.handler.sendEmptyMessage(2);
        }
        EventCallback event = new EventCallback(223);
        EventDispatcher.getInstance().post(event);
    }
}
