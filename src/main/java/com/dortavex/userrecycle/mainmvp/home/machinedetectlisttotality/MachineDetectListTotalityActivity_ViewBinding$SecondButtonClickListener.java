package com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the btn_back view to the activity's shared onClick, which must branch
 * on the view passed.
 */
public final class MachineDetectListTotalityActivity_ViewBinding$SecondButtonClickListener extends DebouncingOnClickListener {
    public final MachineDetectListTotalityActivity activity;

    public MachineDetectListTotalityActivity_ViewBinding$SecondButtonClickListener(MachineDetectListTotalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
        activity.onClick(p0);
    }
}
