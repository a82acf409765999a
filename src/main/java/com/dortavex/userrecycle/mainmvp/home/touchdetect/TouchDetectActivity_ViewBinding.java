/*
 * Binds TouchDetectActivity's views from the inflated layout and wires its upload and start
 * clicks. The constructor looks up each view by id and fails with the quoted field or method text
 * if a required view is missing. It then attaches UploadClickListener and StartClickListener.
 * unbind reverses this by nulling the fields and removing both listeners.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.TouchPadView5;

public class TouchDetectActivity_ViewBinding implements Unbinder {

    public TouchDetectActivity target;

    public View uploadView;
    public View startView;

    @UiThread
    public TouchDetectActivity_ViewBinding(TouchDetectActivity target, View source) {
        this.target = target;

        target.mTpv = Utils.findRequiredViewAsType(source, R.id.mTpv, "field 'mTpv'", TouchPadView5.class);
        // mTvUpload is both a bound field and a click source, so it is also kept in uploadView for
        // unbind.
        View mTvUpload = Utils.findRequiredView(source, R.id.mTvUpload, "field 'mTvUpload' and method 'onClick2'");
        target.mTvUpload = Utils.castView(mTvUpload, R.id.mTvUpload, "field 'mTvUpload'", TextView.class);
        uploadView = mTvUpload;
        mTvUpload.setOnClickListener(new UploadClickListener(target));
        target.mRlParent = Utils.findRequiredViewAsType(source, R.id.mRlParent, "field 'mRlParent'", RelativeLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
        target.mTvTopHint = Utils.findRequiredViewAsType(source, R.id.mTvTopHint, "field 'mTvTopHint'", TextView.class);
        View mTvStart = Utils.findRequiredView(source, R.id.mTvStart, "method 'onClick'");
        startView = mTvStart;
        mTvStart.setOnClickListener(new StartClickListener(target));
    }

    @CallSuper
    @Override
    public final void unbind() {
        TouchDetectActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTpv = null;
        target.mTvUpload = null;
        target.mRlParent = null;
        target.mView = null;
        target.mTvTopHint = null;

        // Removing the listeners means the views no longer reach the activity through them.
        uploadView.setOnClickListener(null);
        uploadView = null;
        startView.setOnClickListener(null);
        startView = null;
    }
}
