/*
 * Binds the activity's views for ButterKnife. The constructor looks up the title, list and both
 * containers in the inflated source and assigns them to the activity's fields. It also routes
 * clicks on the bottom container and the close button to the activity's onClick. unbind reverses
 * this, clearing the fields and detaching both listeners.
 */
package com.dortavex.userrecycle.mainmvp.home.secondscreenappearancemanual;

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

public class SecondScreenAppearanceManualActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a second unbind finds it null and throws.
     */
    public SecondScreenAppearanceManualActivity target;

    /**
     * Held only here, since the activity has no field for btn_close; unbind needs it to drop the
     * listener.
     */
    public View closeView;

    public View bottomView;

    @UiThread
    public SecondScreenAppearanceManualActivity_ViewBinding(final SecondScreenAppearanceManualActivity target,
                                                            View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", NoScrollRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mRlBottom, "field 'mRlBottom' and method 'onClick'");
        target.mRlBottom = Utils.castView(view, R.id.mRlBottom, "field 'mRlBottom'", RelativeLayout.class);
        bottomView = view;
        // ButterKnife's debouncing listener ignores a click that arrives right after another, on
        // top of the view disabling done in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRl = Utils.findRequiredViewAsType(source, R.id.mRl, "field 'mRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind() {
        SecondScreenAppearanceManualActivity target = this.target;
        // Guards against a second unbind, which would otherwise touch the already-nulled listener
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRv = null;
        target.mRlBottom = null;
        target.mRl = null;

        bottomView.setOnClickListener(null);
        bottomView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
