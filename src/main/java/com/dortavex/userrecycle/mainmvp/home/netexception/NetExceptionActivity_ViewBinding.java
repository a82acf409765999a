/*
 * Binds the network-error screen's three views into the activity's fields and attaches click
 * listeners to the refresh and back views, both routed to the activity's onClick. The constructor
 * must run before the activity uses those fields; unbind reverses it exactly once, clearing every
 * reference and listener it set.
 */
package com.dortavex.userrecycle.mainmvp.home.netexception;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class NetExceptionActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second call to unbind is detected and rejected.
     */
    public NetExceptionActivity target;
    /**
     * These two views are kept only so that unbind can detach their listeners.
     */
    public View refreshView;
    public View backView;

    @UiThread
    public NetExceptionActivity_ViewBinding(NetExceptionActivity target, View root) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(root, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Butter Knife's helper throws if the layout lacks this id, and its message names the
        // field and method that needed the view.
        View refRefresh = Utils.findRequiredView(root, R.id.tv_refresh, "field 'mTvRefresh' and method 'onClick'");
        target.mTvRefresh = Utils.castView(refRefresh, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
        this.refreshView = refRefresh;
        refRefresh.setOnClickListener(new RefreshClickListener(target));
        View refBack = Utils.findRequiredView(root, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(refBack, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        this.backView = refBack;
        refBack.setOnClickListener(new BackClickListener(target));

    }

    @Override
    @CallSuper
    public final void unbind() {
        NetExceptionActivity netExceptionActivity = this.target;
        if (netExceptionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        netExceptionActivity.mTvTitle = null;
        netExceptionActivity.mTvRefresh = null;
        netExceptionActivity.mIvBack = null;

        refreshView.setOnClickListener(null);
        refreshView = null;
        backView.setOnClickListener(null);
        backView = null;

    }

}
