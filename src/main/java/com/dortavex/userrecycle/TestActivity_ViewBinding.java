package com.dortavex.userrecycle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds mTv from the inflated layout; unbind clears it.
 */
public class TestActivity_ViewBinding implements Unbinder {
  public TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if R.id.tv is missing or is not a TextView.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
