/*
 * Fills the eight view fields of a MachineDetectResultImageAdapter row holder from its inflated
 * row view and clears them again on unbind. The constructor runs when ButterKnife.bind is called
 * from the holder's constructor. Each lookup goes by view id, and the quoted field name is used
 * only in the error text. unbind must come after construction and may run only once.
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

public class MachineDetectResultImageAdapter$ViewHolderMachineDetectResult_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null as its sign that the bindings are
     * already gone.
     */
    public MachineDetectResultImageAdapter.ViewHolderMachineDetectResult target;

    @UiThread
    public MachineDetectResultImageAdapter$ViewHolderMachineDetectResult_ViewBinding(
            MachineDetectResultImageAdapter.ViewHolderMachineDetectResult target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // class, so a layout missing any of these views fails when the holder is created, not
        // later during binding.
        target.mOptionNameTv = Utils.findRequiredViewAsType(source, 2131362607, "field \'mOptionNameTv\'", TextView.class);
        target.itemDetectResultCheckbox = Utils.findRequiredViewAsType(source, 2131362299, "field \'itemDetectResultCheckbox\'", ImageView.class);
        target.detectResultIv = Utils.findRequiredViewAsType(source, 2131362076, "field \'detectResultIv\'", ImageView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, 2131363052, "field \'mTvResult\'", TextView.class);
        target.ivFault = Utils.findRequiredViewAsType(source, 2131362330, "field \'ivFault\'", RoundCornerImageView.class);
        target.ivManual = Utils.findRequiredViewAsType(source, 2131362341, "field \'ivManual\'", ImageView.class);
        target.ivToB = Utils.findRequiredViewAsType(source, 2131362362, "field \'ivToB\'", ImageView.class);
        target.ivToC = Utils.findRequiredViewAsType(source, 2131362363, "field \'ivToC\'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MachineDetectResultImageAdapter.ViewHolderMachineDetectResult target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call hits the check above and throws.
        this.target = null;
        
        // Dropping these references lets the row views be released even while the holder object
        // lives on.
        target.mOptionNameTv = null;
        target.itemDetectResultCheckbox = null;
        target.detectResultIv = null;
        target.mTvResult = null;
        target.ivFault = null;
        target.ivManual = null;
        target.ivToB = null;
        target.ivToC = null;
    }
}
