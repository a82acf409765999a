/*
 * Binds NfcManualActivity's close icon, title, text, hint and bottom layout from the inflated
 * layout, and wires the close and ensure views to the activity's onClick. The constructor fills
 * the target's fields and keeps the two clickable views so they can be detached later. unbind
 * reverses all of this, so it must run once, after construction, before the activity is discarded.
 */
package com.dortavex.userrecycle.mainmvp.home.nfc2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class NfcManualActivity_ViewBinding implements Unbinder {
    public NfcManualActivity target;

    public View closeView;

    public View ensureView;

    @UiThread
    public NfcManualActivity_ViewBinding(NfcManualActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if iv_close is missing, so a layout without it fails at bind
        // time rather than on first use.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new CloseClickListener(this.target));
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mRlButtom = Utils.findRequiredViewAsType(source, R.id.rl_buttom, "field 'mRlButtom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
        ensureView = view;
        view.setOnClickListener(new BottomClickListener(this.target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        NfcManualActivity target = this.target;
        // Only a second unbind call reaches this throw, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTvTitle = null;
        target.mTv = null;
        target.mTvHint = null;
        target.mRlButtom = null;

        // Clearing the listeners drops the listener objects' references to the activity.
        closeView.setOnClickListener(null);
        closeView = null;
        ensureView.setOnClickListener(null);
        ensureView = null;
    }
}
