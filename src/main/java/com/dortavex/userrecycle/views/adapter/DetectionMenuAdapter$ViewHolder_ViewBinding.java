/*
 * Fills and clears the three view fields of a DetectionMenuAdapter.ViewHolder; ButterKnife.bind in
 * the holder finds this class by the holder's name plus _ViewBinding.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class DetectionMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DetectionMenuAdapter.ViewHolder target;

    @UiThread
    public DetectionMenuAdapter$ViewHolder_ViewBinding(DetectionMenuAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // Fetched untyped because the field is a plain View; the two calls above throw when a view
        // is missing or of the wrong class.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");

    }

    @Override
    @CallSuper
    public void unbind() {
        DetectionMenuAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so that a second unbind throws above.
        this.target = null;

        target.mTv = null;
        target.img = null;
        target.view = null;
    }
}
