/*
 * Connects a MaintainAdapter row holder to its title text, nested list, parent layout and info
 * icon, each looked up by id in the row view, and releases them on unbind. It is created through
 * ButterKnife.bind in the holder's constructor, and unbind may be called only once.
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

public class MaintainAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MaintainAdapter.ViewHolder target;

    @UiThread
    public MaintainAdapter$ViewHolder_ViewBinding(MaintainAdapter.ViewHolder target, View source) {
        this.target = target;
        
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131363074, "field \'mTvTitle\'", TextView.class);
        // Lookups throw if a view is absent or of a different class, so this id has to be a
        // NoScrollRecyclerView in the layout.
        target.mRv = Utils.findRequiredViewAsType(source, 2131362711, "field \'mRv\'", NoScrollRecyclerView.class);
        target.mLlParent = Utils.findRequiredViewAsType(source, 2131362468, "field \'mLlParent\'", LinearLayout.class);
        target.ivInfo = Utils.findRequiredViewAsType(source, 2131362336, "field \'ivInfo\'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mTvTitle = null;
        target.mRv = null;
        target.mLlParent = null;
        target.ivInfo = null;
    }
}
