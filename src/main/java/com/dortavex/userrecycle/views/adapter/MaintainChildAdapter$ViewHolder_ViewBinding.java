/*
 * Binds the single text view of a MaintainChildAdapter cell by id when ButterKnife.bind runs, and
 * clears it on unbind, which throws if called a second time.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MaintainChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MaintainChildAdapter.ViewHolder target;

    @UiThread
    public MaintainChildAdapter$ViewHolder_ViewBinding(MaintainChildAdapter.ViewHolder target, View source) {
        this.target = target;
        
        // Throws if the cell layout has no such id or the view found there is not a TextView.
        target.mTv = Utils.findRequiredViewAsType(source, 2131362912, "field \'mTv\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainChildAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mTv = null;
    }
}
