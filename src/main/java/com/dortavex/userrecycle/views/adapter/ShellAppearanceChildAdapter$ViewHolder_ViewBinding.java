/*
 * Injects the single option TextView of a ShellAppearanceChildAdapter.ViewHolder from its item
 * view and clears it in unbind. After unbind the binding no longer holds the holder, so the
 * constructor must run before any unbind.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShellAppearanceChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ShellAppearanceChildAdapter.ViewHolder target;

    @UiThread
    public ShellAppearanceChildAdapter$ViewHolder_ViewBinding(ShellAppearanceChildAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTv = Utils.findRequiredViewAsType(source, 2131362912, "field 'mTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShellAppearanceChildAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the field releases the view from the holder, which outlives this binding.
        target.mTv = null;
    }
}
