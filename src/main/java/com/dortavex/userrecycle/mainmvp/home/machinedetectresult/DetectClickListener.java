/*
 * Debounced click listener for the re-check button. It forwards each click it accepts to
 * MachineDetectResultActivity.onClick, which handles it by view id.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectresult;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DetectClickListener extends DebouncingOnClickListener {

    public final MachineDetectResultActivity activity;

    public DetectClickListener(MachineDetectResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
