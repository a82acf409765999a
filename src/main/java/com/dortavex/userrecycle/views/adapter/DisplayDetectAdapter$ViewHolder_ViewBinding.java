/*
 * Binds the four views of a DisplayDetectAdapter.ViewHolder from its inflated row and clears them
 * again on unbind. The constructor writes each looked-up view straight into the holder's
 * package-private fields. unbind drops the target and nulls those fields.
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

public class DisplayDetectAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DisplayDetectAdapter.ViewHolder target;

    @UiThread
    public DisplayDetectAdapter$ViewHolder_ViewBinding(DisplayDetectAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view has another
        // type. A row layout lacking any of these ids therefore fails when the holder is created.
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131363074, "field 'mTvTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, 2131362711, "field 'mRv'", NoScrollRecyclerView.class);
        target.mLlParent = Utils.findRequiredViewAsType(source, 2131362468, "field 'mLlParent'", LinearLayout.class);
        target.ivInfo = Utils.findRequiredViewAsType(source, 2131362336, "field 'ivInfo'", ImageView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        DisplayDetectAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRv = null;
        target.mLlParent = null;
        target.ivInfo = null;
    }
}
