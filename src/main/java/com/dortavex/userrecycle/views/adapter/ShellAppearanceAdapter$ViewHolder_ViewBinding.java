/*
 * Fills a ShellAppearanceAdapter.ViewHolder with its title text, nested NoScrollRecyclerView,
 * parent layout and info icon. The constructor looks these up from the item view, and unbind
 * clears the same four fields. The nested list is fetched as the custom view type, so the layout
 * must declare that id as a NoScrollRecyclerView or the cast fails.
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

public class ShellAppearanceAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ShellAppearanceAdapter.ViewHolder target;

    @UiThread
    public ShellAppearanceAdapter$ViewHolder_ViewBinding(ShellAppearanceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131363074, "field 'mTvTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, 2131362711, "field 'mRv'", NoScrollRecyclerView.class);
        target.mLlParent = Utils.findRequiredViewAsType(source, 2131362468, "field 'mLlParent'", LinearLayout.class);
        target.ivInfo = Utils.findRequiredViewAsType(source, 2131362336, "field 'ivInfo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShellAppearanceAdapter.ViewHolder target = this.target;
        // Clearing target first makes any later unbind fail at the check above instead of touching
        // a detached holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRv = null;
        target.mLlParent = null;
        target.ivInfo = null;
    }
}
