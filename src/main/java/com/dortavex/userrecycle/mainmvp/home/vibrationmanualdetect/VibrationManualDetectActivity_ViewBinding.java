/*
 * Connects the views of the manual vibration layout to fields and click listeners of
 * `VibrationManualDetectActivity`, and removes them again. The constructor finds eight ids in
 * `source`, stores five in activity fields, and attaches five forwarding listeners that all call
 * `target.onClick`. It also keeps its own reference to each clickable view so that `unbind` can
 * detach the listeners. `unbind` is valid once per binding.
 */
package com.dortavex.userrecycle.mainmvp.home.vibrationmanualdetect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class VibrationManualDetectActivity_ViewBinding implements Unbinder {
    public VibrationManualDetectActivity target;
    public View viewIvClose;
    public View viewBtnYes;
    public View viewBtnAction1;
    public View viewTvOption2;
    public View viewTvConfirm;

    @UiThread
    public VibrationManualDetectActivity_ViewBinding(final VibrationManualDetectActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new VibrationManualCloseListener(target));
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_yes, "field 'mBtnYes' and method 'onClick'");
        target.mBtnYes = Utils.castView(view, R.id.btn_yes, "field 'mBtnYes'", Button.class);
        viewBtnYes = view;
        view.setOnClickListener(new VibrationManualYesListener(target));
        target.mLlButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'mLlButtom'", LinearLayout.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        // These three ids are bound for clicks only and have no activity field, so the `view*`
        // fields here are the only handles `unbind` can use to detach their listeners.
        view = Utils.findRequiredView(source, R.id.btn_action1, "method 'onClick'");
        viewBtnAction1 = view;
        view.setOnClickListener(new VibrationManualAction1Listener(target));
        view = Utils.findRequiredView(source, R.id.tv_option2, "method 'onClick'");
        viewTvOption2 = view;
        view.setOnClickListener(new VibrationManualAction2Listener(target));
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewTvConfirm = view;
        view.setOnClickListener(new VibrationManualAction3Listener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        VibrationManualDetectActivity target = this.target;
        // A null `target` marks a binding that was already cleared. It is set to null before any
        // other work, so a second call fails here instead of dereferencing views that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTvTitle = null;
        target.mBtnYes = null;
        target.mLlButtom = null;
        target.mTvHint = null;

        // Detaching the listeners breaks the path from each view through its listener's `target`
        // field back to the activity, so the views no longer keep the activity reachable.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewBtnYes.setOnClickListener(null);
        viewBtnYes = null;
        viewBtnAction1.setOnClickListener(null);
        viewBtnAction1 = null;
        viewTvOption2.setOnClickListener(null);
        viewTvOption2 = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
