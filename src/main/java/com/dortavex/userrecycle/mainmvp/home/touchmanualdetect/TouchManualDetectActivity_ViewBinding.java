/*
 * Binds TouchManualDetectActivity's views. The constructor looks up each required view by id under
 * the given root, assigns it to the matching activity field, and wires tv_popu_window to a
 * ClickListener2 that forwards to onClick. Butter Knife's findRequired helpers throw if a view is
 * missing or of the wrong type. unbind nulls every field and the listener, and a second call
 * throws IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home.touchmanualdetect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.TouchPadView5;

public class TouchManualDetectActivity_ViewBinding implements Unbinder {
    public TouchManualDetectActivity target;

    public View clickView;

    @UiThread
    public TouchManualDetectActivity_ViewBinding(TouchManualDetectActivity target, View view) {
        this.target = target;
        target.mTpv = Utils.findRequiredViewAsType(view, R.id.tpv, "field 'mTpv'", TouchPadView5.class);
        target.mRlParent = Utils.findRequiredViewAsType(view, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);
        target.mView = Utils.findRequiredView(view, R.id.view, "field 'mView'");
        target.mCl = Utils.findRequiredViewAsType(view, R.id.cl, "field 'mCl'", ConstraintLayout.class);
        target.mRlButtom = Utils.findRequiredViewAsType(view, R.id.rl_buttom, "field 'mRlButtom'", RelativeLayout.class);
        target.mTvTimeHint = Utils.findRequiredViewAsType(view, R.id.tv_time_hint, "field 'mTvTimeHint'", TextView.class);
        // Kept in a field so unbind can remove the listener later.
        clickView = Utils.findRequiredView(view, R.id.tv_popu_window, "method 'onClick'");
        clickView.setOnClickListener(new ClickListener2(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        TouchManualDetectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind hits the check above.
        this.target = null;
        target.mTpv = null;
        target.mRlParent = null;
        target.mView = null;
        target.mCl = null;
        target.mRlButtom = null;
        target.mTvTimeHint = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
