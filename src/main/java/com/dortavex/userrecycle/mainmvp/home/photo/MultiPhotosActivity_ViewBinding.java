/*
 * Butter Knife binder for MultiPhotosActivity. The constructor looks up each annotated view in the
 * source view, assigns it to the activity's field, and sends clicks on the back image to the
 * activity's onClick through a debouncing listener. unbind then clears all of it, once.
 */
package com.dortavex.userrecycle.mainmvp.home.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class MultiPhotosActivity_ViewBinding implements Unbinder {
  public MultiPhotosActivity target;

  /**
   * Kept only so that unbind can detach the click listener it installed.
   */
  public View titleBackView;

  @UiThread
  public MultiPhotosActivity_ViewBinding(final MultiPhotosActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is missing or the
    // view has the wrong type.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onClick'");
    target.titleBackIv = Utils.castView(view, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiPhotosActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.titleBackIv = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvDesc = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
