/*
 * Binds OtherAppearanceActivity's title, list and bottom bar from the inflated layout, and sends
 * taps on the close and submit views to its onClick through debounced listeners. unbind sets those
 * fields to null and detaches both listeners, and may be called only once.
 */
package com.dortavex.userrecycle.mainmvp.home.otherappearance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class OtherAppearanceActivity_ViewBinding implements Unbinder {
    public OtherAppearanceActivity target;

    public View closeView;

    public View submitView;

    @UiThread
    public OtherAppearanceActivity_ViewBinding(OtherAppearanceActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so layout
        // mismatches show up at bind time.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new CloseClickListener(this.target));
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new SubmitClickListener(this.target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        OtherAppearanceActivity target = this.target;
        // Only a second unbind call reaches this throw, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRv = null;
        target.mRlBottom = null;

        // Removing the listeners drops their references to the activity.
        closeView.setOnClickListener(null);
        closeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
