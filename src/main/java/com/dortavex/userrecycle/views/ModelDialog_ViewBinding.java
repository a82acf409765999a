/*
 * Connects a ModelDialog to its inflated layout. The constructor looks up each required view by id
 * and stores it in the dialog's fields. It also attaches debounced listeners to the ensure, search
 * and back views, and each of these listeners calls the dialog's onClick. The clicked views are
 * kept in fields so that unbind can detach their listeners. unbind also nulls the dialog's view
 * fields and may run only once.
 */
package com.dortavex.userrecycle.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class ModelDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as released.
   */
  public ModelDialog target;

  public View view;

  public View view2;

  public View view3;

  @UiThread
  public ModelDialog_ViewBinding(ModelDialog target, View source) {
    this.target = target;

    // This local shadows the field of the same name, so the back view has to be stored through
    // this.view.
    View view;

    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    // A required lookup throws if the id is missing from the layout, so binding fails here rather
    // than later.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'mTvEnsure' and method 'onClick'");
    target.mTvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'mTvEnsure'", TextView.class);
    view2 = view;
    view.setOnClickListener(new EnsureClickListener(target));
    target.mTvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'mTvRemaining'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", EditText.class);
    target.mTvSelectModel = Utils.findRequiredViewAsType(source, R.id.tv_select_model, "field 'mTvSelectModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new SearchClickListener(target));
    // The back view has no field on the dialog and is kept here only so that its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    this.view = view;
    view.setOnClickListener(new BackClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    ModelDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvModel = null;
    target.mRlContent = null;
    target.mTvEnsure = null;
    target.mTvRemaining = null;
    target.mRv = null;
    target.mEt = null;
    target.mTvSelectModel = null;
    target.mIvSearch = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    // Here view means the field, because unbind declares no local with that name.
    view.setOnClickListener(null);
    view = null;
  }
}
