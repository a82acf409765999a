/*
 * Finds seven views of a NewQualityResultAdapter result row by id and stores them in its holder:
 * the nested list, the name and count texts, two image views and two linear layouts. unbind nulls
 * all of them and the stored holder, so it can run only once; a second call throws.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class NewQualityResultAdapter$ViewHolderMachineDetectResult_ViewBinding implements Unbinder {
  public NewQualityResultAdapter.ViewHolderMachineDetectResult target;

  @UiThread
  public NewQualityResultAdapter$ViewHolderMachineDetectResult_ViewBinding(
      NewQualityResultAdapter.ViewHolderMachineDetectResult target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the row layout must
    // contain all seven ids before a holder can be built.
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", NoScrollRecyclerView.class);
    target.mDetectItemNameTv = Utils.findRequiredViewAsType(source, R.id.detect_item_name_tv, "field 'mDetectItemNameTv'", TextView.class);
    target.mItemNumTv = Utils.findRequiredViewAsType(source, R.id.item_num_tv, "field 'mItemNumTv'", TextView.class);
    target.itemDetectIv = Utils.findRequiredViewAsType(source, R.id.item_detect_iv, "field 'itemDetectIv'", ImageView.class);
    target.mIvShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
    target.mLlItemParen = Utils.findRequiredViewAsType(source, R.id.ll_item_paren, "field 'mLlItemParen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    NewQualityResultAdapter.ViewHolderMachineDetectResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRV = null;
    target.mDetectItemNameTv = null;
    target.mItemNumTv = null;
    target.itemDetectIv = null;
    target.mIvShow = null;
    target.mLlItem = null;
    target.mLlItemParen = null;
  }
}
