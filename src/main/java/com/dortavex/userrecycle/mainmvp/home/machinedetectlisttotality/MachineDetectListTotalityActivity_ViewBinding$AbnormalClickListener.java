/*
 * Forwards a debounced click on the ll_abnormal view to MachineDetectListTotalityActivity.onClick,
 * the one handler every bound button shares, and passes the clicked view along.
 */
package com.dortavex.userrecycle.mainmvp.home.machinedetectlisttotality;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MachineDetectListTotalityActivity_ViewBinding$AbnormalClickListener extends DebouncingOnClickListener {
    public final MachineDetectListTotalityActivity activity;

    public MachineDetectListTotalityActivity_ViewBinding$AbnormalClickListener(MachineDetectListTotalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
        activity.onClick(p0);
    }
}
