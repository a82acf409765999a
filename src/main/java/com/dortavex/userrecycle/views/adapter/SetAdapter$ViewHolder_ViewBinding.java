/*
 * Binds a SetAdapter.ViewHolder: the constructor fetches six required views from the item view and
 * writes them into the holder, and unbind nulls each of them. One id comes from the R class and
 * the other five are given as numbers. The quoted field names feed the error raised when a view is
 * absent from the layout.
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

public class SetAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SetAdapter.ViewHolder target;

    @UiThread
    public SetAdapter$ViewHolder_ViewBinding(SetAdapter.ViewHolder target, View source) {
        this.target = target;

        // mView is looked up as a plain View with no type cast, matching the holder's View field.
        target.mView = Utils.findRequiredView(source, R.id.line, "field 'mView'");
        target.mTvLeft = Utils.findRequiredViewAsType(source, 2131363006, "field 'mTvLeft'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, 2131363054, "field 'mTvRight'", TextView.class);
        target.mRlParent = Utils.findRequiredViewAsType(source, 2131362692, "field 'mRlParent'", RelativeLayout.class);
        target.mIv = Utils.findRequiredViewAsType(source, 2131362303, "field 'mIv'", ImageView.class);
        target.mTvLogUpload = Utils.findRequiredViewAsType(source, 2131363008, "field 'mTvLogUpload'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local before the field is cleared, so the nulling below still
        // reaches the holder.
        SetAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView = null;
        target.mTvLeft = null;
        target.mTvRight = null;
        target.mRlParent = null;
        target.mIv = null;
        target.mTvLogUpload = null;
    }
}
