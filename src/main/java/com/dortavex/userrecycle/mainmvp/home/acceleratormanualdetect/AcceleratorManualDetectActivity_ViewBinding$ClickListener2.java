/*
 * Forwards a debounced click on the notDetected view to AcceleratorManualDetectActivity.onClick,
 * which posts 124 and finishes; DebouncingOnClickListener drops a click that arrives right after
 * one it has just handled.
 */
package com.dortavex.userrecycle.mainmvp.home.acceleratormanualdetect;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AcceleratorManualDetectActivity_ViewBinding$ClickListener2 extends DebouncingOnClickListener {

    public final AcceleratorManualDetectActivity activity;

    public AcceleratorManualDetectActivity_ViewBinding$ClickListener2(AcceleratorManualDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
