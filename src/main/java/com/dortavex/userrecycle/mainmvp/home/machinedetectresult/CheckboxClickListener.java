/*
 * Debounced click listener for the select-all checkbox. It forwards each click it accepts to
 * MachineDetectResultActivity.onClick, where the action is chosen by view id.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectresult;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CheckboxClickListener extends DebouncingOnClickListener {

    public final MachineDetectResultActivity activity;

    public CheckboxClickListener(MachineDetectResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
