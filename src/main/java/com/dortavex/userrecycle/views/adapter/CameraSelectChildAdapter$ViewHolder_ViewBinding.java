package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;

// Butter Knife 生成的 ViewHolder 绑定类，用于初始化 CameraSelectChildAdapter 中的 ViewHolder 中的视图
public class CameraSelectChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  // 持有 ViewHolder 引用
  public CameraSelectChildAdapter.ViewHolder target;

  /**
   * Throws if the item layout lacks a TextView with this id.
   */
  @UiThread
  public CameraSelectChildAdapter$ViewHolder_ViewBinding(CameraSelectChildAdapter.ViewHolder target, View source) {
    // 初始化 ViewHolder 引用
    this.target = target;

    // 查找并使用 Butter Knife 绑定视图
    target.mTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    // 解绑视图
    CameraSelectChildAdapter.ViewHolder target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reference is released before the view field is nulled.
    this.target = null;

    // 清空持有的视图引用
    target.mTv = null;
  }
}
