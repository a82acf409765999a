/*
 * Adapts three stored slots to two callback shapes. As a microphone detect listener it forwards
 * each result, with the stored owner and file, to BatchDetectHelper. As a ListenerSet event it
 * calls one AnalyticsListener method chosen by kind. Owner and value are cast only on use, so a
 * kind that does not match the stored objects fails with ClassCastException.
 */
package com.dortavex.userrecycle.tools;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.File;

public final class DetectEventForwarder implements MicrophoneDetectResultListener, ListenerSet.Event {
    public final int kind;
    public final Object owner;
    public final Object value;

    public DetectEventForwarder(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void detectResult(int result) {
        BatchDetectHelper.dispatchBackMicrophoneResult((BatchDetectHelper) this.owner, (File) this.value, result);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 1 reports a player error and kind 2 a video size change. Every other kind,
        // including 0, reports an audio sink error; owner is always the event time.
        switch (this.kind) {
            case 1:
                ((AnalyticsListener) obj).onPlayerError((AnalyticsListener.EventTime) this.owner, (PlaybackException) this.value);
                return;
            case 2:
                // The size goes out twice, once as the object and once split into width, height,
                // rotation and pixel ratio, so a listener that overrides either overload receives
                // it.
                VideoSize videoSize = (VideoSize) this.value;
                ((AnalyticsListener) obj).onVideoSizeChanged((AnalyticsListener.EventTime) this.owner, videoSize);
                ((AnalyticsListener) obj).onVideoSizeChanged((AnalyticsListener.EventTime) this.owner, videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
                return;
            default:
                ((AnalyticsListener) obj).onAudioSinkError((AnalyticsListener.EventTime) this.owner, (Exception) this.value);
                return;
        }
    }
}
