/*
 * Wires a SelectModelAdapter.ViewHolder to its item view. The constructor looks up three required
 * child views by id and stores them in the holder's fields, and unbind clears those fields again.
 * Calls must come in order: the constructor first, then at most one unbind, since a second unbind
 * throws.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectModelAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
     */
    public SelectModelAdapter.ViewHolder target;

    @UiThread
    public SelectModelAdapter$ViewHolder_ViewBinding(SelectModelAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTv = Utils.findRequiredViewAsType(source, 2131362912, "field 'mTv'", TextView.class);
        target.mIv = Utils.findRequiredViewAsType(source, 2131362303, "field 'mIv'", ImageView.class);
        target.mRlParent = Utils.findRequiredViewAsType(source, 2131362692, "field 'mRlParent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectModelAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv = null;
        target.mIv = null;
        target.mRlParent = null;
    }
}
