/*
 * Connects a group row holder to its nested list and group-name label, looking each up by id in
 * the row view. On unbind it nulls both fields and drops the holder, so a second unbind throws.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

@SuppressWarnings("ALL")
public class MachineDetectResultChildAdapter$ViewHolderMachineDetectResult2_ViewBinding implements Unbinder {
    public MachineDetectResultChildAdapter.ViewHolderMachineDetectResult2 target;

    @UiThread
    public MachineDetectResultChildAdapter$ViewHolderMachineDetectResult2_ViewBinding(MachineDetectResultChildAdapter.ViewHolderMachineDetectResult2 target, View source) {
        this.target = target;

        // Fails with an error naming the field if the id is missing from the row layout or the
        // view is not of the requested type.
        target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", NoScrollRecyclerView.class);
        target.mItemGroupNameTv = Utils.findRequiredViewAsType(source, R.id.tv_item_group_name, "field 'mItemGroupNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MachineDetectResultChildAdapter.ViewHolderMachineDetectResult2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRV = null;
        target.mItemGroupNameTv = null;
    }
}
