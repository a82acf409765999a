/*
 * Connects ShellAppearanceActivity2 to its inflated layout. The constructor looks up the title,
 * list and bottom views into the activity's fields, and routes taps on cancel and submit to
 * onClick through debouncing listeners. The two view fields keep those buttons so that unbind can
 * detach their listeners. unbind clears all fields and may run only once.
 */
package com.dortavex.userrecycle.mainmvp.home.shellappearance2;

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

public class ShellAppearanceActivity2_ViewBinding implements Unbinder {
  public ShellAppearanceActivity2 target;

  public View view2131362891;

  public View view2131363066;

  @UiThread
  public ShellAppearanceActivity2_ViewBinding(final ShellAppearanceActivity2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131362891 = view;
    // The debouncing listener ignores a click that arrives before the re-enable it posted after
    // the last handled click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131363066 = view;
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
    ShellAppearanceActivity2 target = this.target;
    // A null target marks a finished unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mRlBottom = null;

    view2131362891.setOnClickListener(null);
    view2131362891 = null;
    view2131363066.setOnClickListener(null);
    view2131363066 = null;
  }
}
