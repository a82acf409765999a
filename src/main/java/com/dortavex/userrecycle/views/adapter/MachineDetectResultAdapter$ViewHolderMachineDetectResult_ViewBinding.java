/*
 * Connects a detection-result row holder to its six views and later disconnects them. The
 * constructor looks up each view by id in the inflated row and stores it, typed, in the matching
 * holder field. unbind nulls those same fields and drops the holder reference, so it can succeed
 * only once per binding.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

@SuppressWarnings("ALL")
public class MachineDetectResultAdapter$ViewHolderMachineDetectResult_ViewBinding implements Unbinder {
    public MachineDetectResultAdapter.ViewHolderMachineDetectResult target;

    @UiThread
    public MachineDetectResultAdapter$ViewHolderMachineDetectResult_ViewBinding(MachineDetectResultAdapter.ViewHolderMachineDetectResult target, View source) {
        // The holder is kept so that unbind can later clear exactly the fields set here.
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the row layout or the view has
        // another type; the quoted text names the field in that error.
        target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", NoScrollRecyclerView.class);
        target.mDetectItemNameTv = Utils.findRequiredViewAsType(source, R.id.tv_detect_item_name, "field 'mDetectItemNameTv'", TextView.class);
        target.mItemNumTv = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'mItemNumTv'", TextView.class);
        target.itemDetectIv = Utils.findRequiredViewAsType(source, R.id.item_detect_iv, "field 'itemDetectIv'", ImageView.class);
        target.mIvShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'mIvShow'", ImageView.class);
        target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MachineDetectResultAdapter.ViewHolderMachineDetectResult target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRV = null;
        target.mDetectItemNameTv = null;
        target.mItemNumTv = null;
        target.itemDetectIv = null;
        target.mIvShow = null;
        target.mLlItem = null;
    }
}
