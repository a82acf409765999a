/*
 * Connects a LanguageAdapter row holder to its divider, label, icon and row layout: the
 * constructor looks up each required view in the row and assigns it to the holder, and unbind
 * drops the holder reference and nulls all four fields so the row's views are not kept alive.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

/**
 * @fileName LanguageAdapter$ViewHolder_ViewBinding.java
 */
public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LanguageAdapter.ViewHolder target;

    @UiThread
    public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
        this.target = target;
        // The divider is looked up as a plain View because the holder only changes its visibility.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mTv = Utils.findRequiredViewAsType(source, 2131362912, "field 'mTv'", TextView.class);
        target.mIv = Utils.findRequiredViewAsType(source, 2131362303, "field 'mIv'", ImageView.class);
        target.mRl = Utils.findRequiredViewAsType(source, 2131362674, "field 'mRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        LanguageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLine = null;
        target.mTv = null;
        target.mIv = null;
        target.mRl = null;
    }
}
