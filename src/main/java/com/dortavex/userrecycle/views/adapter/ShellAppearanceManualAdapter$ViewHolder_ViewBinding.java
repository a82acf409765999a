/*
 * Binds the four views of a ShellAppearanceManualAdapter.ViewHolder and later releases them.
 * ButterKnife.bind in the holder's constructor finds this class by name, so the name must stay the
 * holder's binary name plus _ViewBinding.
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

public class ShellAppearanceManualAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ShellAppearanceManualAdapter.ViewHolder holder;

    @UiThread
    public ShellAppearanceManualAdapter$ViewHolder_ViewBinding(com.dortavex.userrecycle.views.adapter.ShellAppearanceManualAdapter.ViewHolder target, View source) {
        this.holder = target;
        // Each lookup throws, naming the field, if the id is missing or the view has another type,
        // so the inflated row layout must contain all four views.
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131363074, "field 'mTvTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, 2131362711, "field 'mRv'", NoScrollRecyclerView.class);
        target.mLlParent = Utils.findRequiredViewAsType(source, 2131362468, "field 'mLlParent'", LinearLayout.class);
        target.ivInfo = Utils.findRequiredViewAsType(source, 2131362336, "field 'ivInfo'", ImageView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        ShellAppearanceManualAdapter.ViewHolder target = this.holder;

        // A second unbind call throws because the first one already cleared the holder reference.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;
        target.mTvTitle = null;
        target.mRv = null;
        target.mLlParent = null;
        target.ivInfo = null;
    }
}
