/*
 * Debounced click listener that the view binding attaches to the skip view; each click ButterKnife
 * lets through goes unchanged to the activity's onClick.
 */
package com.dortavex.userrecycle.mainmvp.home.fivetouchmanualdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickForwarder extends DebouncingOnClickListener
{
    private final FiveTouchManualDetectActivity activity;

    public ClickForwarder(FiveTouchManualDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.onClick(v);
    }
}
