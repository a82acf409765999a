/*
 * Binds the result screen's views into the activity's fields. It also wires the bottom bar and
 * back button to debounced listeners that call the activity's onClick. unbind undoes this once: it
 * clears the fields and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.dortavex.userrecycle.mainmvp.home.liquidcrystalshow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class LiquidCrystalShowActivity_ViewBinding implements Unbinder {
  public LiquidCrystalShowActivity target;

  public View viewRlBottom;

  public View viewBack;

  @UiThread
  public LiquidCrystalShowActivity_ViewBinding(final LiquidCrystalShowActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    // The bottom bar is both a field and a click target, so it is looked up once as a View and
    // then cast; the raw view is kept so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    viewRlBottom = view;
    view.setOnClickListener(new RlBottomClickListener(target));
    // The back button has no field; only its view is kept, for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new BackClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiquidCrystalShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so any later call fails the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mRlBottom = null;

    viewRlBottom.setOnClickListener(null);
    viewRlBottom = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
