/*
 * Lists CameraShootBean groups, each as a titled row that holds a nested NoScrollRecyclerView
 * backed by a new MaintainChildAdapter over the group's content. Each bind rebuilds the whole
 * nested list: layout manager setup, spacing decoration and adapter. It also passes the group's
 * multipleChoice value down to the child adapter. Rows that have a question description show an
 * info icon with a DescriptionClickListener.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.SpacesItemDecoration2;
import ui.listeners.DescriptionClickListener;

import java.util.List;

public class MaintainAdapter extends RecyclerView.Adapter {
  public final Context context;
  public final List<CameraShootBean> items;
  /**
   * Overwritten on every bind with the bound group's value, so outside a bind it holds the value
   * of whichever row was bound last.
   */
  public int multipleChoice;

  public MaintainAdapter(XActivity context, List<CameraShootBean> items) {
    this.items = items;
    this.context = context;
  }


  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(2131558710, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    ViewHolder hold = ((ViewHolder) holder);

    String title = items.get(position).getTitle();
    hold.mTvTitle.setText(title);

    // Only the last row gets a bottom margin of 12, and LayoutParams margins are measured in
    // pixels.
    if (position == items.size() - 1) {
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) hold.mLlParent.getLayoutParams();
      params.bottomMargin = 12;
      hold.mLlParent.setLayoutParams(params);
    }

    NoScrollRecyclerView mRv = hold.mRv;
    // A fresh LayoutManagerTool is built around mRv on every bind and gridLayoutMgr() is called on
    // it. A recycled holder's nested list is therefore set up again rather than reused as it was.
    LayoutManagerTool manager = new LayoutManagerTool.Builder(context, mRv)
            .canScroll(false)
            .size(3)
            .paddingBottom(16)
            .build();

    manager.gridLayoutMgr();

    multipleChoice = items.get(position).getMultipleChoice();
    List<CameraShootBean.CameraShootBean2> content = items.get(position).getContent();
    // Because a new child adapter is made on each bind, its selection bookkeeping starts empty
    // whenever the row is bound again.
    MaintainChildAdapter adapter = new MaintainChildAdapter(context, content, multipleChoice);
    // Any spacing decoration from an earlier bind is removed first, so recycled holders keep the
    // same spacing.
    for (int i = mRv.getItemDecorationCount() - 1; i >= 0; i--) {
      // Walking from the last index down means removing index i never shifts an index that is
      // still to be checked.
      if (mRv.getItemDecorationAt(i) instanceof SpacesItemDecoration2) {
        mRv.removeItemDecorationAt(i);
      }
    }
    mRv.addItemDecoration(new SpacesItemDecoration2());
    mRv.setAdapter(adapter);

    String questionDesc = items.get(position).getQuestionDesc();
    // The info icon is shown only for rows with a description and hidden otherwise.
    if (!TextUtils.isEmpty(questionDesc)) {
      hold.ivInfo.setVisibility(View.VISIBLE);
      hold.ivInfo.setOnClickListener(new DescriptionClickListener(2, this, questionDesc));
    } else {
      hold.ivInfo.setVisibility(View.GONE);
      hold.ivInfo.setOnClickListener(null);
    }

  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRv)
    NoScrollRecyclerView mRv;
    @BindView(R.id.mLlParent)
    LinearLayout mLlParent;
    @BindView(R.id.iv_info)
    ImageView ivInfo;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
