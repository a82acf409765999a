/*
 * Assigns the six view fields of a MachineDetectResultTextAdapter row holder from its row view by
 * id, and nulls them on unbind. ButterKnife.bind in the holder's constructor creates it. unbind
 * clears target first, so a second call throws.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.views.RoundCornerImageView;

public class MachineDetectResultTextAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MachineDetectResultTextAdapter.ViewHolder target;

    @UiThread
    public MachineDetectResultTextAdapter$ViewHolder_ViewBinding(MachineDetectResultTextAdapter.ViewHolder target,
        View source) {
        this.target = target;

        // Each required lookup throws if the view is missing or has another class, so the row
        // layout must contain all six ids.
        target.mOptionNameTv = Utils.findRequiredViewAsType(source, 2131362940, "field 'mOptionNameTv'", TextView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, 2131363052, "field 'mTvResult'", TextView.class);
        target.ivFault = Utils.findRequiredViewAsType(source, 2131362330, "field 'ivFault'", RoundCornerImageView.class);
        target.ivManual = Utils.findRequiredViewAsType(source, 2131362341, "field 'ivManual'", ImageView.class);
        target.ivToB = Utils.findRequiredViewAsType(source, 2131362362, "field 'ivToB'", ImageView.class);
        target.ivToC = Utils.findRequiredViewAsType(source, 2131362363, "field 'ivToC'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MachineDetectResultTextAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing each field drops the holder's references to its row views once the bindings are
        // released.
        target.mOptionNameTv = null;
        target.mTvResult = null;
        target.ivFault = null;
        target.ivManual = null;
        target.ivToB = null;
        target.ivToC = null;
    }
}
