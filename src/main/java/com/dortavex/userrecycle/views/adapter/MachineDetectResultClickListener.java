/*
 * Flips the tapped result group's showRv flag and redraws every row, so each tap toggles that
 * group between its two display states while other groups keep theirs.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.reponse.DetectFunctionResultList;

public final class MachineDetectResultClickListener implements View.OnClickListener {
    public final MachineDetectResultAdapter adapter;
    public final DetectFunctionResultList list;

    public MachineDetectResultClickListener(final MachineDetectResultAdapter adapter, final DetectFunctionResultList list) {
        super();
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onClick(final View view) {
        this.list.setShowRv(!this.list.isShowRv());
        this.adapter.notifyDataSetChanged();
    }
}
