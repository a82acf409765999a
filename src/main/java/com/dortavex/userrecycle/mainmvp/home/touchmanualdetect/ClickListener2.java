/*
 * Forwards a click to TouchManualDetectActivity.onClick through Butter Knife's
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickListener2 extends DebouncingOnClickListener {

    public final TouchManualDetectActivity activity;

    public ClickListener2(TouchManualDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
