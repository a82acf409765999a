/*
 * Connects a KeyFunctionChildAdapter row holder to its one text view and later lets it go: the
 * constructor looks up the required view in the row and stores it in the holder's mTv, and unbind
 * clears both the holder reference and that field.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * @fileName KeyFunctionChildAdapter$KeyFunctionChildViewHolder_ViewBinding.java
 */
public class KeyFunctionChildAdapter$KeyFunctionChildViewHolder_ViewBinding implements Unbinder {
    public KeyFunctionChildAdapter.KeyFunctionChildViewHolder target;

    @UiThread
    public KeyFunctionChildAdapter$KeyFunctionChildViewHolder_ViewBinding(KeyFunctionChildAdapter.KeyFunctionChildViewHolder target, View source) {
        this.target = target;
        target.mTv = Utils.findRequiredViewAsType(source, 2131362912, "field 'mTv'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        KeyFunctionChildAdapter.KeyFunctionChildViewHolder target = this.target;
        // A second call to unbind fails at once instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTv = null;
    }
}
