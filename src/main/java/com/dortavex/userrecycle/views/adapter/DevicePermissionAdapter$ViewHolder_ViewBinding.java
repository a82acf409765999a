/*
 * Fills and clears the four view fields of a DevicePermissionAdapter.ViewHolder; ButterKnife.bind
 * in the holder finds this class by the holder's name plus _ViewBinding.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class DevicePermissionAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DevicePermissionAdapter.ViewHolder target;

    @UiThread
    public DevicePermissionAdapter$ViewHolder_ViewBinding(DevicePermissionAdapter.ViewHolder target, View source) {
        this.target = target;

        // The divider is fetched as a plain View. The typed lookups below throw, naming the field,
        // when a view is missing or of another class.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mTvPermission = Utils.findRequiredViewAsType(source, 2131363027, "field 'mTvPermission'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, 2131363017, "field 'mTvName'", TextView.class);
        target.mRlParent = Utils.findRequiredViewAsType(source, 2131362692, "field 'mRlParent'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        DevicePermissionAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that a repeated unbind hits the exception above.
        this.target = null;

        target.mLine = null;
        target.mTvPermission = null;
        target.mTvName = null;
        target.mRlParent = null;

    }
}
