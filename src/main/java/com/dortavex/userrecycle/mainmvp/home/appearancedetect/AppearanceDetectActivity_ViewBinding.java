/*
 * Butter Knife view binding for AppearanceDetectActivity. It stores the colour view and the finish
 * panel on the activity and sends start-detect button clicks to its click method. unbind clears
 * both fields and the button listener, and throws if called again.
 */
package com.dortavex.userrecycle.mainmvp.home.appearancedetect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class AppearanceDetectActivity_ViewBinding implements Unbinder {
  public AppearanceDetectActivity target;

  public View viewStartDetect;

  @UiThread
  public AppearanceDetectActivity_ViewBinding(final AppearanceDetectActivity target,
      View source) {
    this.target = target;

    View view;
    // The colour view is bound as a plain View, so no cast check is made for it.
    target.vColor = Utils.findRequiredView(source, R.id.v_color, "field 'vColor'");
    target.clFinish = Utils.findRequiredViewAsType(source, R.id.cl_finish, "field 'clFinish'", ConstraintLayout.class);
    // The button has no activity field, so it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_start_detect, "method 'click'");
    viewStartDetect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppearanceDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vColor = null;
    target.clFinish = null;

    // Clearing the listener stops the button from holding a reference to the activity.
    viewStartDetect.setOnClickListener(null);
    viewStartDetect = null;
  }
}
