/*
 * Holds two untyped values and reads them according to the interface being called: a detect helper
 * and file for a microphone result, an event time and audio attributes for an analytics event, or
 * an activity and view on batch exit. The caller must pass the pair that matches the one callback
 * it registers this object as, or the casts throw ClassCastException.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.view.View;

import com.dortavex.userrecycle.tools.BatchDetectHelper;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.tools.MicrophoneDetectResultListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.File;

public final class CaptureCallback implements BatchDetectHelper.OnExitBatchCallback, MicrophoneDetectResultListener, ListenerSet.Event {
    public final Object object1;
    public final Object object2;

    public CaptureCallback(Object object1, Object object2) {
        this.object1 = object1;
        this.object2 = object2;
    }

    @Override
    public final void detectResult(int result) {
        DetectHelper.onManualBackMicrophoneResult((DetectHelper) object1, (File) object2, result);
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onAudioAttributesChanged((AnalyticsListener.EventTime) object1, (AudioAttributes) object2);
    }

    @Override
    public final void onExit() {
        FlashlightManualDetectActivity activity = (FlashlightManualDetectActivity) object1;
        View view = (View) object2;
        // Disabling the view first keeps a repeat press from starting a second close while this
        // exit is under way.
        view.setEnabled(false);
        activity.sendCloseEvent(true);
    }
}
