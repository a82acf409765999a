/*
 * Connects the activity's view fields to the views found under a given root and routes clicks on
 * the close view to the activity's onClick. The constructor looks up each id and casts it to the
 * field's type, and also keeps the close view. unbind clears every field and the close listener,
 * and may be called only once.
 */
package com.dortavex.userrecycle.mainmvp.home.cameradetect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class CameraDetectChooseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  public CameraDetectChooseActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  public View closeView;

  @UiThread
  public CameraDetectChooseActivity_ViewBinding(final CameraDetectChooseActivity target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.btnNormal = Utils.findRequiredViewAsType(source, R.id.btn_normal, "field 'btnNormal'", Button.class);
    target.btnAbnormalFirst = Utils.findRequiredViewAsType(source, R.id.btn_abnormal_first, "field 'btnAbnormalFirst'", Button.class);
    target.btnAbnormalSecond = Utils.findRequiredViewAsType(source, R.id.btn_abnormal_second, "field 'btnAbnormalSecond'", Button.class);
    target.btnAbnormalThird = Utils.findRequiredViewAsType(source, R.id.btn_abnormal_third, "field 'btnAbnormalThird'", Button.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_abnormal, "field 'tvAbnormal'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", ViewGroup.class);
    target.llBottomSingleTop = Utils.findRequiredViewAsType(source, R.id.ll_bottom_single_top, "field 'llBottomSingleTop'", ViewGroup.class);
    target.llBottomSingleCenter = Utils.findRequiredViewAsType(source, R.id.ll_bottom_single_center, "field 'llBottomSingleCenter'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so the close
    // handler does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraDetectChooseActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.btnNormal = null;
    target.btnAbnormalFirst = null;
    target.btnAbnormalSecond = null;
    target.btnAbnormalThird = null;
    target.tvNormal = null;
    target.tvAbnormal = null;
    target.tvTitle = null;
    target.llBottom = null;
    target.llBottomSingleTop = null;
    target.llBottomSingleCenter = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // close view.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
