/*
 * Binds the text view of a TelephoneReceiverSelectAdapter.ViewHolder by id and later releases it;
 * ButterKnife.bind finds this class by its name. A missing or mistyped view throws naming mTv, and
 * a second unbind throws because the reference is already cleared.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TelephoneReceiverSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TelephoneReceiverSelectAdapter.ViewHolder holder;

    @UiThread
    public TelephoneReceiverSelectAdapter$ViewHolder_ViewBinding(TelephoneReceiverSelectAdapter.ViewHolder target, View source) {
        this.holder = target;
        target.mTv = Utils.findRequiredViewAsType(source, 2131362912, "field 'mTv'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TelephoneReceiverSelectAdapter.ViewHolder target = this.holder;

        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;
        target.mTv = null;
    }
}
