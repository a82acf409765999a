/*
 * Forwards each click that Butter Knife's debouncing base class lets through to
 * SensorActivity.onClick, passing along the clicked view.
 */
package com.dortavex.userrecycle.mainmvp.home.sensor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickListener2 extends DebouncingOnClickListener {
    public final SensorActivity activity;

    public ClickListener2(SensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
