/*
 * Binds ScreenAppearanceActivity's title, list and bottom bar to its fields, and sends clicks on
 * the bottom bar and the close icon to its onClick(View). The two clickable views are kept here so
 * that unbind() can remove their listeners. unbind() nulls the activity's fields and throws if it
 * is called twice.
 */
package com.dortavex.userrecycle.mainmvp.home.screenappearance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class ScreenAppearanceActivity_ViewBinding implements Unbinder {
    public ScreenAppearanceActivity target;
    public View bottomView;
    public View closeView;

    @UiThread
    public ScreenAppearanceActivity_ViewBinding(final ScreenAppearanceActivity target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
        // The bottom bar is both a field and a click target, so it is looked up once and then cast
        // to its type.
        View view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
        target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        this.bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The close icon has no field in the activity; this reference is the only way unbind() can
        // reach it.
        View view2 = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        this.closeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind() {
        ScreenAppearanceActivity target = this.target;
        // A second unbind() throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTitle = null;
        target.mRv = null;
        target.mRlBottom = null;
        // Removing each listener drops its captured reference to the activity.
        this.bottomView.setOnClickListener(null);
        this.bottomView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
