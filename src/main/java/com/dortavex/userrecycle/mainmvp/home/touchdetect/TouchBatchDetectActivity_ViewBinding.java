/*
 * Binds TouchBatchDetectActivity's five view fields by id and wires the next button to its onClick
 * through a ClickDelegate; unbind reverses both. Required lookups throw with the quoted
 * description if an id is absent or, for typed lookups, has the wrong type.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.TouchPadView5;

public class TouchBatchDetectActivity_ViewBinding implements Unbinder {
    public TouchBatchDetectActivity target;
    /**
     * Kept so that unbind can detach the click listener.
     */
    public View clickView;

    @UiThread
    public TouchBatchDetectActivity_ViewBinding(TouchBatchDetectActivity target, View source) {
        this.target = target;

        target.mTpv = Utils.findRequiredViewAsType(source, R.id.tpv, "field 'mTpv'",
                TouchPadView5.class);
        target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'",
                RelativeLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mCl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'mCl'",
                ConstraintLayout.class);
        target.mRlButtom = Utils.findRequiredViewAsType(source, R.id.rl_buttom, "field 'mRlButtom'",
                RelativeLayout.class);
        clickView = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        // ClickDelegate debounces, so of several rapid taps only the first reaches onClick.
        clickView.setOnClickListener(new ClickDelegate(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TouchBatchDetectActivity target = this.target;
        // A second unbind throws because target is cleared here. Removing the listener stops later
        // clicks from reaching the released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTpv = null;
        target.mRlParent = null;
        target.mView = null;
        target.mCl = null;
        target.mRlButtom = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
