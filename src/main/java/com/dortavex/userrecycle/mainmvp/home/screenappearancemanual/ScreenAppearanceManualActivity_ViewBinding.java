/*
 * Connects the activity's view fields and click handler to views in the inflated layout. The
 * constructor finds each required view by id, assigns it to the activity, and wires the bottom bar
 * and the left toolbar area to debounced listeners that call the activity's onClick. unbind
 * reverses this: it clears the activity's fields, detaches both listeners and drops its own
 * references. A second unbind call throws because the target is already null.
 */
package com.dortavex.userrecycle.mainmvp.home.screenappearancemanual;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class ScreenAppearanceManualActivity_ViewBinding implements Unbinder {
    public ScreenAppearanceManualActivity target;

    public View buttonView;
    public View bottomView;

    @UiThread
    public ScreenAppearanceManualActivity_ViewBinding(ScreenAppearanceManualActivity target, View view) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);

        // The bottom bar is both a field and a click target. It is found once as a plain View,
        // kept for unbind, and then cast for the field.
        bottomView = Utils.findRequiredView(view, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
        target.mRlBottom = Utils.castView(bottomView, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        bottomView.setOnClickListener(new ViewBindingBottomClickListener(target));

        target.mRl = Utils.findRequiredViewAsType(view, R.id.rl, "field 'mRl'", RelativeLayout.class);

        // The left area has no field, only a listener. The view is kept so that unbind can remove
        // that listener.
        buttonView = Utils.findRequiredView(view, R.id.ll_left, "method 'onClick'");
        buttonView.setOnClickListener(new ViewBindingButtonClickListener(target));
    }

    @CallSuper
    @Override
    public void unbind() {
        ScreenAppearanceManualActivity activity = target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        activity.mTvTitle = null;
        activity.mRv = null;
        activity.mRlBottom = null;
        activity.mRl = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
