/*
 * Looks up the activity's title, list and bottom views in the inflated layout and wires the bottom
 * area and the close button to the activity's onClick through debounced listeners. unbind undoes
 * both steps and leaves the activity's fields null.
 */
package com.dortavex.userrecycle.mainmvp.home.otherappearancemanual;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class OtherAppearanceManualActivity_ViewBinding implements Unbinder {
  public OtherAppearanceManualActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  public View view2131362677;

  public View view2131362891;

  @UiThread
  public OtherAppearanceManualActivity_ViewBinding(final OtherAppearanceManualActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    // The bottom area is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    view2131362677 = view;
    view.setOnClickListener(new BottomClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    view2131362891 = view;
    view.setOnClickListener(new ButtonClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    OtherAppearanceManualActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mRlBottom = null;

    view2131362677.setOnClickListener(null);
    view2131362677 = null;
    view2131362891.setOnClickListener(null);
    view2131362891 = null;
  }
}
