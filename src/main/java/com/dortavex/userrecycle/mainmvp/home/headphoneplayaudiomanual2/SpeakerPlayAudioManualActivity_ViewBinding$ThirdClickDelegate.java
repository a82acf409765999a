/*
 * Forwards clicks on the btn_third view to SpeakerPlayAudioManualActivity.onClick, as wired by the
 * activity's view binding; the ButterKnife base class filters rapid repeat clicks before doClick
 * is reached.
 */
package com.dortavex.userrecycle.mainmvp.home.headphoneplayaudiomanual2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SpeakerPlayAudioManualActivity_ViewBinding$ThirdClickDelegate extends DebouncingOnClickListener {
    public final SpeakerPlayAudioManualActivity activity;

    public SpeakerPlayAudioManualActivity_ViewBinding$ThirdClickDelegate(SpeakerPlayAudioManualActivity speakerPlayAudioManualActivity) {
        this.activity = speakerPlayAudioManualActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
