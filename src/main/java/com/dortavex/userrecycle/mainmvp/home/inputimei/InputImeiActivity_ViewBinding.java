/*
 * Binds the IMEI input activity's views and clicks. The constructor finds each required view in
 * source, fills nine of the activity's fields, and gives seven clickable views a debouncing
 * listener that forwards to the activity's onClick. The clickable views are kept in fields so
 * unbind can later remove their listeners. Unbind also nulls the activity's view fields and may
 * run only once per binding.
 */
package com.dortavex.userrecycle.mainmvp.home.inputimei;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

public class InputImeiActivity_ViewBinding implements Unbinder {
  public InputImeiActivity target;

  public View view2131362923;

  public View view2131362936;

  public View view2131362316;

  public View view2131363057;

  public View view2131362891;

  public View view2131363082;

  public View view2131362335;

  @UiThread
  public InputImeiActivity_ViewBinding(final InputImeiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if tv_title is absent or is not a TextView, so layout changes
    // must keep these ids and their types.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_affix, tv_commit, iv_add and shuangSim_tv each fill a field and also get a listener, so
    // castView checks the found view's type before storing it.
    view = Utils.findRequiredView(source, R.id.tv_affix, "field 'mTvAffix' and method 'onClick'");
    target.mTvAffix = Utils.castView(view, R.id.tv_affix, "field 'mTvAffix'", TextView.class);
    view2131362923 = view;
    view.setOnClickListener(new AffixClickListener(target));
    target.mEtInputImei = Utils.findRequiredViewAsType(source, R.id.et_input_imei, "field 'mEtInputImei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131362936 = view;
    view.setOnClickListener(new CommitClickListener(target));
    target.mTitleImei = Utils.findRequiredViewAsType(source, R.id.title_imei, "field 'mTitleImei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view2131362316 = view;
    view.setOnClickListener(new AddClickListener(target));
    view = Utils.findRequiredView(source, R.id.shuangSim_tv, "field 'mShuangXinTv' and method 'onClick'");
    target.mShuangXinTv = Utils.castView(view, R.id.shuangSim_tv, "field 'mShuangXinTv'", TextView.class);
    view2131363057 = view;
    view.setOnClickListener(new ShuangXinClickListener(target));
    // These two views are found but not cast, so a view of any type with these ids is accepted.
    target.mViewLineIvAdd01 = Utils.findRequiredView(source, R.id.view_line_iv_add_01, "field 'mViewLineIvAdd01'");
    target.mTvButtom = Utils.findRequiredView(source, R.id.tv_buttom, "field 'mTvButtom'");
    // The close, extra and option views only take clicks; they are kept in this binding's fields,
    // not in the activity.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131362891 = view;
    view.setOnClickListener(new CloseClickListener(target));
    view = Utils.findRequiredView(source, R.id.shuangSim_tv_extra, "method 'onClick'");
    view2131363082 = view;
    view.setOnClickListener(new ExtraClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_option, "method 'onClick'");
    view2131362335 = view;
    view.setOnClickListener(new OptionClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    InputImeiActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvAffix = null;
    target.mEtInputImei = null;
    target.mTvCommit = null;
    target.mTitleImei = null;
    target.mIvAdd = null;
    target.mShuangXinTv = null;
    target.mViewLineIvAdd01 = null;
    target.mTvButtom = null;

    // Removing the listeners means the kept views no longer reach the activity through them.
    view2131362923.setOnClickListener(null);
    view2131362923 = null;
    view2131362936.setOnClickListener(null);
    view2131362936 = null;
    view2131362316.setOnClickListener(null);
    view2131362316 = null;
    view2131363057.setOnClickListener(null);
    view2131363057 = null;
    view2131362891.setOnClickListener(null);
    view2131362891 = null;
    view2131363082.setOnClickListener(null);
    view2131363082 = null;
    view2131362335.setOnClickListener(null);
    view2131362335 = null;
  }
}
