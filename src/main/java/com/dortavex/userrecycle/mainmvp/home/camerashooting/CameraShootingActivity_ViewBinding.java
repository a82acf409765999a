/*
 * Binds CameraShootingActivity's title, list and bottom-bar fields to views found under a source
 * view, and nulls them again on unbind.
 */
package com.dortavex.userrecycle.mainmvp.home.camerashooting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class CameraShootingActivity_ViewBinding implements Unbinder {
    public CameraShootingActivity target;

    @UiThread
    public CameraShootingActivity_ViewBinding(CameraShootingActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is absent or the view is not of
        // the given type, so the layout must contain all three.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
        target.mRlButtom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlButtom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        CameraShootingActivity target = this.target;
        // Unbind works once: target is nulled, so a second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRv = null;
        target.mRlButtom = null;
    }
}
