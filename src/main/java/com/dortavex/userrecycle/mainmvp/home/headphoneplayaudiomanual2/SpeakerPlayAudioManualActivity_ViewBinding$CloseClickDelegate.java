/*
 * Forwards clicks on the view with id iv_close to SpeakerPlayAudioManualActivity.onClick, as wired
 * by the activity's view binding; the ButterKnife base class drops rapid repeat clicks before
 * doClick runs.
 */
package com.dortavex.userrecycle.mainmvp.home.headphoneplayaudiomanual2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SpeakerPlayAudioManualActivity_ViewBinding$CloseClickDelegate extends DebouncingOnClickListener {
    public final SpeakerPlayAudioManualActivity activity;

    public SpeakerPlayAudioManualActivity_ViewBinding$CloseClickDelegate(SpeakerPlayAudioManualActivity speakerPlayAudioManualActivity) {
        this.activity = speakerPlayAudioManualActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
