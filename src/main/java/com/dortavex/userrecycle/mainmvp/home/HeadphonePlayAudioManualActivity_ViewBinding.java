/*
 * Binds the headphone activity's views from an inflated layout and attaches one debounced listener
 * to each clickable view, all of which call the activity's onClick. Required lookups throw if an
 * id is missing, and the message names the field or method involved. unbind nulls the activity's
 * view fields and detaches the listeners; a second call throws IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class HeadphonePlayAudioManualActivity_ViewBinding implements Unbinder {
    public HeadphonePlayAudioManualActivity target;
    /**
     * The three views are kept so unbind can detach each listener.
     */
    public View viewClose;
    public View viewAbnormal;
    public View viewExit;

    @UiThread
    public HeadphonePlayAudioManualActivity_ViewBinding(final HeadphonePlayAudioManualActivity activity, View view) {
        this.target = activity;
        // findRequiredView followed by castView checks both that the close icon exists and that it
        // is an ImageView.
        View view2 = Utils.findRequiredView(view, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        activity.mIvClose = Utils.castView(view2, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        this.viewClose = view2;
        view2.setOnClickListener(new CloseClickListener(activity));
        activity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        activity.mTvLoudspeaker = Utils.findRequiredViewAsType(view, R.id.tv_loudspeaker, "field 'mTvLoudspeaker'", TextView.class);
        activity.mLlButtom = Utils.findRequiredViewAsType(view, R.id.ll_buttom, "field 'mLlButtom'", LinearLayout.class);
        activity.mTvHint = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        // This view has no field in the activity. Only its listener is wired, and the view is kept
        // in viewAbnormal.
        View view3 = Utils.findRequiredView(view, 2131362917, "method 'onClick'");
        this.viewAbnormal = view3;
        view3.setOnClickListener(new AbnormalClickListener(activity));
        View view4 = Utils.findRequiredView(view, R.id.tv_exit, "method 'onClick'");
        this.viewExit = view4;
        view4.setOnClickListener(new ExitClickListener(activity));
    }

    @Override
    @CallSuper
    public final void unbind() {
        HeadphonePlayAudioManualActivity activity = this.target;
        // A null target means this binding has already been released.
        if (activity != null) {
            this.target = null;
            activity.mIvClose = null;
            activity.mTvTitle = null;
            activity.mTvLoudspeaker = null;
            activity.mLlButtom = null;
            activity.mTvHint = null;
            this.viewClose.setOnClickListener(null);
            this.viewClose = null;
            this.viewAbnormal.setOnClickListener(null);
            this.viewAbnormal = null;
            this.viewExit.setOnClickListener(null);
            this.viewExit = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
