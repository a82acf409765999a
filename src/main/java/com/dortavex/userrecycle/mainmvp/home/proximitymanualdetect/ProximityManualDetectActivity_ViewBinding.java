/*
 * Connects the activity's view fields to views found by id under the given root, and gives four
 * clickable views debounced listeners that all call the activity's onClick. Each lookup throws if
 * the id is missing or has the wrong type, and the quoted field name appears in that error. The
 * clickable views are kept in fields so that unbind can detach their listeners. unbind nulls the
 * activity's fields and can run only once; a second call throws IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home.proximitymanualdetect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class ProximityManualDetectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a second call.
     */
    public ProximityManualDetectActivity target;

    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    public View tvAbnormalView;
    public View rlAbnormalView;
    public View ivCloseView;
    public View finishView;

    @UiThread
    public ProximityManualDetectActivity_ViewBinding(ProximityManualDetectActivity target, View view) {
        this.target = target;

        target.mIvDetection = Utils.findRequiredViewAsType(view, R.id.iv_detection, "field 'mIvDetection'", ImageView.class);
        target.mIvLeftSign = Utils.findRequiredViewAsType(view, R.id.iv_left_sign, "field 'mIvLeftSign'", ImageView.class);
        target.mIvRightSign = Utils.findRequiredViewAsType(view, R.id.iv_right_sign, "field 'mIvRightSign'", ImageView.class);
        target.mIv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTvHint = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mTvHint2 = Utils.findRequiredViewAsType(view, R.id.tv_hint2, "field 'mTvHint2'", TextView.class);
        target.mTvHint3 = Utils.findRequiredViewAsType(view, R.id.tv_hint3, "field 'mTvHint3'", TextView.class);
        target.mTvHint4 = Utils.findRequiredViewAsType(view, R.id.tv_hint4, "field 'mTvHint4'", TextView.class);
        target.mTvAbnormal2 = Utils.findRequiredViewAsType(view, R.id.tv_abnormal2, "field 'mTvAbnormal2'", TextView.class);
        target.mIv2 = Utils.findRequiredViewAsType(view, R.id.iv2, "field 'mIv2'", ImageView.class);
        // Looked up as a plain View first, so the same object can be cast into the field and also
        // given a listener.
        View abnormalText = Utils.findRequiredView(view, R.id.tv_abnormal, "field 'mTvAbnormal' and method 'onClick'");
        target.mTvAbnormal = Utils.castView(abnormalText, R.id.tv_abnormal, "field 'mTvAbnormal'", TextView.class);
        tvAbnormalView = abnormalText;
        abnormalText.setOnClickListener(new TvAbnormalClickListener(target));
        View abnormalLayout = Utils.findRequiredView(view, R.id.rl_abnormal, "field 'mRlAbnormal' and method 'onClick'");
        target.mRlAbnormal = Utils.castView(abnormalLayout, R.id.rl_abnormal, "field 'mRlAbnormal'", RelativeLayout.class);
        rlAbnormalView = abnormalLayout;
        abnormalLayout.setOnClickListener(new RlAbnormalClickListener(target));
        target.mRlButtom = Utils.findRequiredViewAsType(view, R.id.rl_buttom, "field 'mRlButtom'", RelativeLayout.class);
        target.mLine = Utils.findRequiredView(view, R.id.line, "field 'mLine'");
        View closeButton = Utils.findRequiredView(view, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(closeButton, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        ivCloseView = closeButton;
        closeButton.setOnClickListener(new IvCloseClickListener(target));
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The finish view gets a listener but no field on the activity.
        finishView = Utils.findRequiredView(view, R.id.finish, "method 'onClick'");
        finishView.setOnClickListener(new FinishClickListener(target));
    }

    @CallSuper
    @Override
    public final void unbind() {
        ProximityManualDetectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.mIvDetection = null;
        target.mIvLeftSign = null;
        target.mIvRightSign = null;
        target.mIv = null;
        target.mTvHint = null;
        target.mTvHint2 = null;
        target.mTvHint3 = null;
        target.mTvHint4 = null;
        target.mTvAbnormal2 = null;
        target.mIv2 = null;
        target.mTvAbnormal = null;
        target.mRlAbnormal = null;
        target.mRlButtom = null;
        target.mLine = null;
        target.mIvClose = null;
        target.mTvTitle = null;

        // Removing the listeners means the views no longer reach the activity through them.
        tvAbnormalView.setOnClickListener(null);
        tvAbnormalView = null;
        rlAbnormalView.setOnClickListener(null);
        rlAbnormalView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
