/*
 * Connects a LiquidCrystalShowChildAdapter row holder to its one text view: the constructor looks
 * up the required view in the row and stores it in mTv, and unbind clears the holder reference and
 * that field, throwing if it is called a second time.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * @fileName LiquidCrystalShowChildAdapter$ViewHolder_ViewBinding.java
 */
public class LiquidCrystalShowChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LiquidCrystalShowChildAdapter.ViewHolder target;

    @UiThread
    public LiquidCrystalShowChildAdapter$ViewHolder_ViewBinding(LiquidCrystalShowChildAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mTv = Utils.findRequiredViewAsType(source, 2131362912, "field 'mTv'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        LiquidCrystalShowChildAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTv = null;
    }
}
