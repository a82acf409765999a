/*
 * Attaches CameraShootingAdapter.MyViewHolder's title TextView and NoScrollRecyclerView by looking
 * them up in the row view, and clears both again in unbind().
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

// Butter Knife 生成的 ViewHolder 绑定类，用于初始化 CameraShootingAdapter 中的 MyViewHolder 中的视图
public class CameraShootingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  // 持有 MyViewHolder 引用
  public CameraShootingAdapter.MyViewHolder target;

  /**
   * A missing id or a view of another type makes the lookup throw IllegalStateException when the
   * holder is built.
   */
  @UiThread
  public CameraShootingAdapter$MyViewHolder_ViewBinding(CameraShootingAdapter.MyViewHolder target, View source) {
    // 初始化 MyViewHolder 引用
    this.target = target;

    // 查找并使用 Butter Knife 绑定视图
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", NoScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    // 解绑视图
    CameraShootingAdapter.MyViewHolder target = this.target;
    // unbind() nulls target, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // 清空持有的视图引用
    target.mTvTitle = null;
    target.mRv = null;
  }
}
