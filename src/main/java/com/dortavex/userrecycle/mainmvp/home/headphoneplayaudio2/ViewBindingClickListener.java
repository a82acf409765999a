/*
 * Passes debounced clicks to the activity's onClick, so fast repeat taps on a view reach it only
 * once.
 */
package com.dortavex.userrecycle.mainmvp.home.headphoneplayaudio2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 实现view的点击事件，并且有效避免重复点击。
 */
public final class ViewBindingClickListener extends DebouncingOnClickListener {
    public final HeadphonePlayAudioActivity2 activity;

    public ViewBindingClickListener(HeadphonePlayAudioActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
        activity.onClick(p0);
    }
}
