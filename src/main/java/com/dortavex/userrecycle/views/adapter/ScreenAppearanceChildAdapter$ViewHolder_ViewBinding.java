package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

/**
 * Binds the single TextView of a ScreenAppearanceChildAdapter.ViewHolder and nulls it on unbind.
 * unbind works once; a second call throws because target is already null.
 */
public class ScreenAppearanceChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ScreenAppearanceChildAdapter.ViewHolder target;

  @UiThread
  public ScreenAppearanceChildAdapter$ViewHolder_ViewBinding(
      ScreenAppearanceChildAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field name if R.id.tv is missing or is not a TextView.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ScreenAppearanceChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
