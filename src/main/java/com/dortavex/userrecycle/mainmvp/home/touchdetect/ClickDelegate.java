/*
 * Forwards clicks from a bound view to TouchBatchDetectActivity.onClick. Butter Knife's debouncing
 * base class drops rapid repeat clicks before doClick runs.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickDelegate extends DebouncingOnClickListener {
    private final TouchBatchDetectActivity activity;

    public ClickDelegate(TouchBatchDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
