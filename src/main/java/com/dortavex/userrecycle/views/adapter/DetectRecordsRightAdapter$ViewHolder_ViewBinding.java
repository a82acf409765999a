/*
 * Fills the view fields of a DetectRecordsRightAdapter.ViewHolder from its item view and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary class name plus "_ViewBinding", so renaming either class breaks the lookup.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class DetectRecordsRightAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets it to null so that a second unbind can be
     * detected.
     */
    public DetectRecordsRightAdapter.ViewHolder target;

    @UiThread
    public DetectRecordsRightAdapter$ViewHolder_ViewBinding(DetectRecordsRightAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the item view's tree by id. It throws, naming the quoted field,
        // when the view is missing or not of the given class, so a layout without one of these
        // eight views fails when the holder is created.
        target.mTvOrderId = Utils.findRequiredViewAsType(source, 2131363025, "field 'mTvOrderId'", TextView.class);
        target.mTvDetectTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_detect_type_show, "field 'mTvDetectTypeShow'", TextView.class);
        target.mTvDetectResultShow = Utils.findRequiredViewAsType(source, R.id.tv_detect_result_show, "field 'mTvDetectResultShow'", TextView.class);
        target.mIvDetectContentShow = Utils.findRequiredViewAsType(source, R.id.iv_detect_content_show, "field 'mIvDetectContentShow'", ImageView.class);
        target.mTvDetectNameShow = Utils.findRequiredViewAsType(source, R.id.tv_detect_name_show, "field 'mTvDetectNameShow'", TextView.class);
        target.mTvDetectNameTime = Utils.findRequiredViewAsType(source, 2131362956, "field 'mTvDetectNameTime'", TextView.class);
        target.mLlContent3 = Utils.findRequiredViewAsType(source, R.id.ll_content3, "field 'mLlContent3'", LinearLayout.class);
        target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        DetectRecordsRightAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that the guard above rejects any later call.
        this.target = null;

        target.mTvOrderId = null;
        target.mTvDetectTypeShow = null;
        target.mTvDetectResultShow = null;
        target.mIvDetectContentShow = null;
        target.mTvDetectNameShow = null;
        target.mTvDetectNameTime = null;
        target.mLlContent3 = null;
        target.mRlParent = null;

    }
}
