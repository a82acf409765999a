/*
 * ButterKnife binder for ElectricQuantityDialog. The constructor looks up the title, content and
 * confirm TextViews in source by id, stores them in the dialog's fields, and routes confirm clicks
 * through EnsureClickListener to the dialog's onClick. unbind undoes this once; a second call
 * throws IllegalStateException.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class ElectricQuantityDialog_ViewBinding implements Unbinder {
    public ElectricQuantityDialog target;
    public View ensureView;
    
    @UiThread
    public ElectricQuantityDialog_ViewBinding(final ElectricQuantityDialog target, View source) {
        this.target = target;
        
        View view;
        // These required lookups throw IllegalStateException, naming the field, when the view is
        // missing or has the wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'mTvEnsure' and method 'onClick'");
        target.mTvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
        // Kept so unbind can remove the click listener without looking the view up again.
        ensureView = view;
        view.setOnClickListener(new EnsureClickListener(target));
    }
    
    @Override
    @CallSuper
    public final void unbind() {
        ElectricQuantityDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvEnsure = null;
        
        ensureView.setOnClickListener(null);
        ensureView = null;
    }
}
