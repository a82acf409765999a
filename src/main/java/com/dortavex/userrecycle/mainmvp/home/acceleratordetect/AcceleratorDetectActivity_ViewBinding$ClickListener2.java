/*
 * Forwards a debounced click on the notDetected view to AcceleratorDetectActivity.onClick;
 * DebouncingOnClickListener drops clicks that arrive right after one it has just handled.
 */
package com.dortavex.userrecycle.mainmvp.home.acceleratordetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AcceleratorDetectActivity_ViewBinding$ClickListener2 extends DebouncingOnClickListener {

    public final AcceleratorDetectActivity activity;

    public AcceleratorDetectActivity_ViewBinding$ClickListener2(AcceleratorDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
