/*
 * Binds CattoActivity's three view fields and routes clicks on the bottom bar and confirm button
 * to its onClick, which tells them apart by view id. It keeps both clicked views so unbind can
 * detach their listeners and clear every binding.
 */
package com.dortavex.userrecycle.mainmvp.home.catto;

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

public class CattoActivity_ViewBinding implements Unbinder {
    public CattoActivity target;
    /**
     * Held only so unbind can remove the click listeners; the activity keeps no reference to the
     * confirm button.
     */
    public View rlBottomView;
    public View btnConfirmView;

    @UiThread
    public CattoActivity_ViewBinding(CattoActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
        // The bottom bar is looked up once and serves two roles: castView turns it into the
        // mRlBottom field, and the same view gets the click listener.
        View view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
        target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        rlBottomView = view;
        // ButterKnife's debouncing listener ignores a second click arriving in the same burst, so
        // a double tap does not submit or close twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The confirm button has no field, only a click binding, but the layout must still contain
        // it or the lookup throws.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind() {
        CattoActivity target = this.target;
        // A second unbind throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRv = null;
        target.mRlBottom = null;

        // Listeners are removed before the view references are dropped so the views no longer call
        // into the activity.
        rlBottomView.setOnClickListener(null);
        rlBottomView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
