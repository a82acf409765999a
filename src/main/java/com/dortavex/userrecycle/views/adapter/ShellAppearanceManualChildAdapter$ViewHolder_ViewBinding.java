/*
 * Binds and releases the single text view of a ShellAppearanceManualChildAdapter.ViewHolder;
 * ButterKnife.bind finds this class by its name. Unbinding twice throws, since the first call
 * clears the holder reference.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShellAppearanceManualChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ShellAppearanceManualChildAdapter.ViewHolder holder;

    @UiThread
    public ShellAppearanceManualChildAdapter$ViewHolder_ViewBinding(ShellAppearanceManualChildAdapter.ViewHolder target, View source) {
        this.holder = target;
        // The lookup throws, naming field mTv, if the id is missing or the view is not a TextView.
        target.mTv = Utils.findRequiredViewAsType(source, 2131362912, "field 'mTv'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        ShellAppearanceManualChildAdapter.ViewHolder target = this.holder;

        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;
        target.mTv = null;
    }
}
