/*
 * Binds SensorActivity's view fields to views found by id under a source view, and attaches a
 * debounced click listener to the close icon. The constructor fills every field and keeps the
 * close view. unbind is then meant to run once: it clears the fields and detaches the listener,
 * and a second call throws.
 */
package com.dortavex.userrecycle.mainmvp.home.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class SensorActivity_ViewBinding implements Unbinder {
    public SensorActivity target;

    /**
     * Kept so that unbind can detach the click listener. It is set only in the constructor.
     */
    public View closeView;

    @UiThread
    public SensorActivity_ViewBinding(final SensorActivity target, View source) {
        this.target = target;

        View view;
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
        // The view is looked up untyped first because it serves twice: it is cast into mIvClose
        // and it is given the listener. The description string names both uses, for the error
        // raised if the id is absent.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new ClickListener2(target));
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvDetection = Utils.findRequiredViewAsType(source, R.id.iv_detection, "field 'mIvDetection'", ImageView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mTvX = Utils.findRequiredViewAsType(source, R.id.tv_x, "field 'mTvX'", TextView.class);
        target.mTvY = Utils.findRequiredViewAsType(source, R.id.tv_y, "field 'mTvY'", TextView.class);
        target.mTvZ = Utils.findRequiredViewAsType(source, R.id.tv_z, "field 'mTvZ'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        SensorActivity target = this.target;
        // Nulling target first makes a repeated unbind fail here rather than clear the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mIvClose = null;
        target.mTvTitle = null;
        target.mIvDetection = null;
        target.mTvHint = null;
        target.mTvX = null;
        target.mTvY = null;
        target.mTvZ = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
