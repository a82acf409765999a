/*
 * Connects ShellAppearanceManualActivity to its layout. The title and list are bound as fields.
 * The bottom bar is looked up once, stored as mRlBottom and given the click listener that submits,
 * and the cancel button gets a click listener as well. Both listeners debounce and forward to
 * onClick. The two view fields keep those views so that unbind can detach the listeners. unbind
 * clears everything and may run only once.
 */
package com.dortavex.userrecycle.mainmvp.home.shellappearancemanual;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class ShellAppearanceManualActivity_ViewBinding implements Unbinder {
  public ShellAppearanceManualActivity target;

  public View view2131362677;

  public View view2131362891;

  @UiThread
  public ShellAppearanceManualActivity_ViewBinding(final ShellAppearanceManualActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    // One lookup serves both the field and the click binding. castView then only checks that this
    // view is a RelativeLayout, throwing otherwise.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom' and method 'onClick'");
    target.mRlBottom = Utils.castView(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    view2131362677 = view;
    // The debouncing listener skips a click that comes before the re-enable, posted after the
    // previous handled click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131362891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    ShellAppearanceManualActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call throws.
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
