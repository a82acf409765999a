/*
 * Connects a LiquidCrystalShowAdapter row holder to its title, nested list, row container and info
 * icon: the constructor looks up and casts each required view from the row, and unbind clears the
 * holder reference and all four fields, leaving the holder's itemDecoration field untouched.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.views.NoScrollRecyclerView;

/**
 * @fileName LiquidCrystalShowAdapter$ViewHolder_ViewBinding.java
 */
public class LiquidCrystalShowAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LiquidCrystalShowAdapter.ViewHolder target;

    @UiThread
    public LiquidCrystalShowAdapter$ViewHolder_ViewBinding(LiquidCrystalShowAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131363074, "field 'mTvTitle'", TextView.class);
        // The nested list must be a NoScrollRecyclerView in the layout, or the typed lookup fails
        // at bind time.
        target.mRv = Utils.findRequiredViewAsType(source, 2131362711, "field 'mRv'", NoScrollRecyclerView.class);
        target.mLlParent = Utils.findRequiredViewAsType(source, 2131362468, "field 'mLlParent'", LinearLayout.class);
        target.ivInfo = Utils.findRequiredViewAsType(source, 2131362336, "field 'ivInfo'", ImageView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        LiquidCrystalShowAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws rather than passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTitle = null;
        target.mRv = null;
        target.mLlParent = null;
        target.ivInfo = null;
    }
}
