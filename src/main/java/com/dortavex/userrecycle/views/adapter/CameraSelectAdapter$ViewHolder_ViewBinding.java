/*
 * Fills CameraSelectAdapter.ViewHolder's three view fields from its row view and clears them
 * again. The constructor looks each view up in source and writes it into the holder, and unbind()
 * nulls the same fields and its own target, so unbind() can be called only once.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

// Butter Knife 生成的视图绑定类，用于初始化 CameraSelectAdapter 的 ViewHolder 中的视图
public class CameraSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  // 持有 ViewHolder 的引用
  public CameraSelectAdapter.ViewHolder target;

  /**
   * Each lookup throws IllegalStateException if source lacks the id or the view has a different
   * type, and the quoted field text goes into that message.
   */
  @UiThread
  public CameraSelectAdapter$ViewHolder_ViewBinding(CameraSelectAdapter.ViewHolder target, View source) {
    // 初始化视图绑定
    this.target = target;

    // 查找并使用 Butter Knife 绑定标题 TextView
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    
    // 查找并使用 Butter Knife 绑定 RecyclerView
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
    
    // 查找并使用 Butter Knife 绑定布局 LinearLayout
    target.mLlParent = Utils.findRequiredViewAsType(source, 2131362468, "field 'mLlParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    // 解绑视图
    CameraSelectAdapter.ViewHolder target = this.target;
    // After a first unbind() target is already null, so any repeat fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // 清除视图引用
    target.mTvTitle = null;
    target.mRv = null;
    target.mLlParent = null;
  }
}
