/*
 * Binds FullPathTouchDetectActivity's three view fields from the source view by id, and clears
 * them again on unbind.
 */
package com.dortavex.userrecycle.mainmvp.home.touchdetect;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NewTouchPadView;

public class FullPathTouchDetectActivity_ViewBinding implements Unbinder {
    public FullPathTouchDetectActivity target;

    @UiThread
    public FullPathTouchDetectActivity_ViewBinding(FullPathTouchDetectActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequired lookups throw, naming the quoted field, if the id is missing
        // or, for typed lookups, has the wrong type.
        target.mTpv = Utils.findRequiredViewAsType(source, R.id.tpv, "field 'mTpv'",
                NewTouchPadView.class);
        target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'",
                RelativeLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");

    }

    @Override
    @CallSuper
    public void unbind() {
        FullPathTouchDetectActivity target = this.target;
        // A second unbind throws because target is nulled here. The fields are then cleared so the
        // activity stops holding the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTpv = null;
        target.mRlParent = null;
        target.mView = null;

    }
}
