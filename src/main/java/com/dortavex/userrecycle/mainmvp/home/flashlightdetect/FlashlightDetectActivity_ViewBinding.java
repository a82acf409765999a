/*
 * Binds the flashlight activity's views and click listeners. Five fields are filled, and five
 * views each get their own debounced listener class; all of these call onClick, and the close
 * view's listener also calls onClick2. unbind clears the fields, detaches every listener and can
 * run only once.
 */
package com.dortavex.userrecycle.mainmvp.home.flashlightdetect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class FlashlightDetectActivity_ViewBinding implements Unbinder {
    public FlashlightDetectActivity target;
    public View view2131362891;
    public View view2131361974;
    public View view2131362303;
    public View view2131362917;
    public View view2131363018;

    @UiThread
    public FlashlightDetectActivity_ViewBinding(final FlashlightDetectActivity flashlightDetectActivity, View view) {
        this.target = flashlightDetectActivity;
        // One lookup serves both the mIvClose field and the click bindings; the description string
        // lists every binding, so a missing view names them all in the error.
        View closeView = Utils.findRequiredView(view, R.id.iv_close, "field 'mIvClose', method 'onClick', and method 'onClick2'");
        // castView throws if the found view is not an ImageView.
        flashlightDetectActivity.mIvClose = Utils.castView(closeView, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        this.view2131362891 = closeView;
        closeView.setOnClickListener(new CloseClickListener(flashlightDetectActivity));
        // The remaining fields are looked up by id and type; a missing or mistyped view throws
        // before any later binding is made.
        flashlightDetectActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        flashlightDetectActivity.mTvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        flashlightDetectActivity.mLlButtom = Utils.findRequiredViewAsType(view, R.id.ll_buttom, "field 'mLlButtom'", LinearLayout.class);
        flashlightDetectActivity.mLlMainLayout = Utils.findRequiredViewAsType(view, R.id.ll_main_layout, "field 'mLlMainLayout'", LinearLayout.class);
        View passView = Utils.findRequiredView(view, R.id.tv_pass, "method 'onClick'");
        this.view2131361974 = passView;
        // Pass, solve, skip and start each get a separate listener class, but every one forwards
        // to the same onClick, which switches on the view id.
        passView.setOnClickListener(new TorchClickListener(flashlightDetectActivity));
        View solveView = Utils.findRequiredView(view, R.id.tv_solve, "method 'onClick'");
        this.view2131362303 = solveView;
        solveView.setOnClickListener(new SwitchClickListener(flashlightDetectActivity));
        View skipView = Utils.findRequiredView(view, R.id.tv_skip, "method 'onClick'");
        this.view2131362917 = skipView;
        skipView.setOnClickListener(new ActionClickListener(flashlightDetectActivity));
        View startView = Utils.findRequiredView(view, R.id.ll_start, "method 'onClick'");
        this.view2131363018 = startView;
        startView.setOnClickListener(new StartClickListener(flashlightDetectActivity));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        FlashlightDetectActivity flashlightDetectActivity = this.target;
        if (flashlightDetectActivity != null) {
            this.target = null;
            flashlightDetectActivity.mIvClose = null;
            flashlightDetectActivity.mTvTitle = null;
            flashlightDetectActivity.mTvStatus = null;
            flashlightDetectActivity.mLlButtom = null;
            flashlightDetectActivity.mLlMainLayout = null;
            // Detaching the listeners drops each listener's reference to the activity before the
            // views are forgotten.
            this.view2131362891.setOnClickListener(null);
            this.view2131362891 = null;
            this.view2131361974.setOnClickListener(null);
            this.view2131361974 = null;
            this.view2131362303.setOnClickListener(null);
            this.view2131362303 = null;
            this.view2131362917.setOnClickListener(null);
            this.view2131362917 = null;
            this.view2131363018.setOnClickListener(null);
            this.view2131363018 = null;
            return;
        }
        // Reached when unbind runs a second time, after target has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
