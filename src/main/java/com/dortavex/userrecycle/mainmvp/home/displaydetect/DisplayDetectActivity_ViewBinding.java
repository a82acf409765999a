/*
 * Butter Knife binding for DisplayDetectActivity. The constructor copies the iv and rl_title views
 * from source into the activity's fields, and unbind clears them so the views are not held after
 * the screen goes away.
 */
package com.dortavex.userrecycle.mainmvp.home.displaydetect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class DisplayDetectActivity_ViewBinding implements Unbinder {
  public DisplayDetectActivity target;

  @UiThread
  public DisplayDetectActivity_ViewBinding(DisplayDetectActivity target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mRlTitle = Utils.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayDetectActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mRlTitle = null;
  }
}
