/*
 * Fills the activity's FivePointView field and gives the skip view a ClickForwarder; unbind undoes
 * both and can run only once.
 */
package com.dortavex.userrecycle.mainmvp.home.fivetouchmanualdetect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.FivePointView;

public class FiveTouchManualDetectActivity_ViewBinding implements Unbinder {
    public FiveTouchManualDetectActivity target;
    public View view2131362917;

    @UiThread
    public FiveTouchManualDetectActivity_ViewBinding(final FiveTouchManualDetectActivity fiveTouchManualDetectActivity, View view) {
        this.target = fiveTouchManualDetectActivity;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // string names the binding in that error.
        fiveTouchManualDetectActivity.mFivePointView = Utils.findRequiredViewAsType(view, R.id.fiveview, "field 'mFivePointView'", FivePointView.class);
        View skipView = Utils.findRequiredView(view, R.id.tv_skip, "method 'onClick'");
        this.view2131362917 = skipView;
        skipView.setOnClickListener(new ClickForwarder(fiveTouchManualDetectActivity));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        FiveTouchManualDetectActivity fiveTouchManualDetectActivity = this.target;
        if (fiveTouchManualDetectActivity != null) {
            this.target = null;
            fiveTouchManualDetectActivity.mFivePointView = null;
            // Removing the listener drops the forwarder's reference to the activity.
            this.view2131362917.setOnClickListener(null);
            this.view2131362917 = null;
            return;
        }
        // A second unbind finds target already null and throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
