/*
 * Binds FiveTouchDetectActivity's views by id. The constructor looks up the five
 * DetectBotFrameLayout fields and two TextViews in the source view, casting each one to its field
 * type. Clicks on both text views go to target.onClick through debouncing listeners. Those two
 * views are kept so that unbind can detach their listeners; unbind nulls the target's fields and
 * throws if it is called a second time.
 */
package com.dortavex.userrecycle.mainmvp.home.fivetouchdetect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.DetectBotFrameLayout;

public class FiveTouchDetectActivity_ViewBinding implements Unbinder {
  public FiveTouchDetectActivity target;

  /**
   * Holds the tv_three_touch view so unbind can remove its click listener.
   */
  public View view2131363068;

  /**
   * Holds the tv_abnormal view for the same purpose.
   */
  public View view2131362917;

  @UiThread
  public FiveTouchDetectActivity_ViewBinding(final FiveTouchDetectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mDbfl1 = Utils.findRequiredViewAsType(source, R.id.dbfl_1, "field 'mDbfl1'", DetectBotFrameLayout.class);
    target.mDbfl2 = Utils.findRequiredViewAsType(source, R.id.dbfl_2, "field 'mDbfl2'", DetectBotFrameLayout.class);
    target.mDbfl3 = Utils.findRequiredViewAsType(source, R.id.dbfl_3, "field 'mDbfl3'", DetectBotFrameLayout.class);
    target.mDbfl4 = Utils.findRequiredViewAsType(source, R.id.dbfl_4, "field 'mDbfl4'", DetectBotFrameLayout.class);
    target.mDbfl5 = Utils.findRequiredViewAsType(source, R.id.dbfl_5, "field 'mDbfl5'", DetectBotFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_three_touch, "field 'mTvThreeTouch' and method 'onClick'");
    target.mTvThreeTouch = Utils.castView(view, R.id.tv_three_touch, "field 'mTvThreeTouch'", TextView.class);
    view2131363068 = view;
    // A debouncing listener filters rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_abnormal, "field 'mTvAbnormal' and method 'onClick'");
    target.mTvAbnormal = Utils.castView(view, R.id.tv_abnormal, "field 'mTvAbnormal'", TextView.class);
    view2131362917 = view;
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
    FiveTouchDetectActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDbfl1 = null;
    target.mDbfl2 = null;
    target.mDbfl3 = null;
    target.mDbfl4 = null;
    target.mDbfl5 = null;
    target.mTvThreeTouch = null;
    target.mTvAbnormal = null;

    // Detaches the click listeners so the views no longer hold the activity through them.
    view2131363068.setOnClickListener(null);
    view2131363068 = null;
    view2131362917.setOnClickListener(null);
    view2131362917 = null;
  }
}
