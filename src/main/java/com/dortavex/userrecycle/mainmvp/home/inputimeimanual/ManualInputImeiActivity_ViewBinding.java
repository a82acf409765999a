/*
 * Connects a ManualInputImeiActivity layout to the activity's view fields and click handling. The
 * constructor looks up each required view in source and stores it on the target. It then gives
 * each clickable view its own debouncing listener, and every one of those listeners calls the same
 * target.onClick. The clickable views are also kept in this object so unbind can detach those
 * listeners later. Construction runs on the UI thread after the layout is inflated, and unbind may
 * run only once.
 */
package com.dortavex.userrecycle.mainmvp.home.inputimeimanual;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class ManualInputImeiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  public ManualInputImeiActivity target;

  /**
   * Clickable views are held here because back_iv and tv_help have no activity field, yet their
   * listeners still have to be removed.
   */
  public View affixView;

  public View commitView;

  public View addView;

  public View shuangXinView;

  public View backView;

  public View helpView;

  @UiThread
  public ManualInputImeiActivity_ViewBinding(final ManualInputImeiActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw IllegalStateException naming the quoted field when the
    // id is absent from source, and castView throws when the view has another type, so a layout
    // mismatch shows up at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.affix_tv, "field 'mTvAffix' and method 'onClick'");
    target.mTvAffix = Utils.castView(view, R.id.affix_tv, "field 'mTvAffix'", TextView.class);
    affixView = view;
    view.setOnClickListener(new ManualInputImeiActivity_ViewBinding$Affix(target));
    target.mEtInputImei = Utils.findRequiredViewAsType(source, R.id.et_input_imei, "field 'mEtInputImei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.commit_tv, "field 'mTvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new ManualInputImeiActivity_ViewBinding$Commit(target));
    target.mTitleImei = Utils.findRequiredViewAsType(source, R.id.title_imei, "field 'mTitleImei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.add_iv, "field 'mIvAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new ManualInputImeiActivity_ViewBinding$Add(target));
    view = Utils.findRequiredView(source, R.id.shuangxindao_tv, "field 'mShuangXinTv' and method 'onClick'");
    target.mShuangXinTv = Utils.castView(view, R.id.shuangxindao_tv, "field 'mShuangXinTv'", TextView.class);
    shuangXinView = view;
    view.setOnClickListener(new ManualInputImeiActivity_ViewBinding$ShuangXin(target));
    // back_iv and tv_help are bound only for their clicks, so each view is kept in this binding
    // but never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new ManualInputImeiActivity_ViewBinding$Back(target));
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new ManualInputImeiActivity_ViewBinding$Help(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    ManualInputImeiActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity fields to null drops its references to the view tree.
    target.mTvTitle = null;
    target.mTvAffix = null;
    target.mEtInputImei = null;
    target.mTvCommit = null;
    target.mTitleImei = null;
    target.mIvAdd = null;
    target.mShuangXinTv = null;

    // Removing each listener breaks the link from the views back to the activity that runs through
    // the listener objects.
    affixView.setOnClickListener(null);
    affixView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    addView.setOnClickListener(null);
    addView = null;
    shuangXinView.setOnClickListener(null);
    shuangXinView = null;
    backView.setOnClickListener(null);
    backView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
