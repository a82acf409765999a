/*
 * Connects the views of the vibration detect layout to fields and click handlers of
 * `VibrationDetectActivity`, and removes those connections again. The constructor looks up every
 * view by id inside `source`, stores five in activity fields, and gives five a forwarding listener
 * that calls `target.onClick`. It also keeps its own reference to each clickable view so that
 * `unbind` can detach the listeners. `unbind` must be called at most once, after construction; a
 * second call throws.
 */
package com.dortavex.userrecycle.mainmvp.home.vibrationdetect;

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

public class VibrationDetectActivity_ViewBinding implements Unbinder {
    public VibrationDetectActivity target;
    public View viewIvClose;
    public View viewBtnYes;
    public View viewBtnAction1;
    public View viewTvConfirm;
    public View viewTvOption2;

    @UiThread
    public VibrationDetectActivity_ViewBinding(final VibrationDetectActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new VibrationDetectCloseListener(target));
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_yes, "field 'mBtnYes' and method 'onClick'");
        target.mBtnYes = Utils.castView(view, R.id.btn_yes, "field 'mBtnYes'", Button.class);
        viewBtnYes = view;
        view.setOnClickListener(new VibrationDetectYesListener(target));
        target.mLlButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'mLlButtom'", LinearLayout.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        // The three ids from here on are bound only for clicks and have no activity field, so the
        // `view*` fields are the only references that `unbind` can reach.
        view = Utils.findRequiredView(source, R.id.btn_action1, "method 'onClick'");
        viewBtnAction1 = view;
        view.setOnClickListener(new VibrationDetectAction1Listener(target));
        view = Utils.findRequiredView(source, R.id.tv_option2, "method 'onClick'");
        viewTvOption2 = view;
        view.setOnClickListener(new VibrationDetectAction2Listener(target));
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewTvConfirm = view;
        view.setOnClickListener(new VibrationDetectAction3Listener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        VibrationDetectActivity target = this.target;
        // `target` doubles as the "still bound" flag. Clearing it first makes any repeated call
        // fail here instead of touching views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTvTitle = null;
        target.mBtnYes = null;
        target.mLlButtom = null;
        target.mTvHint = null;

        // The listeners are removed as well as the references dropped, because otherwise the views
        // would keep `target` reachable through each listener's `target` field.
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
