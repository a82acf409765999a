/*
 * Shows a list of option groups, one row per CameraShootBean, each with a title, an optional hint,
 * an optional info icon and a nested three-column grid of choices filled by
 * MaintainManualChildAdapter. Each bind builds a fresh child adapter from the bean's content list
 * and its multiple-choice value, so the grid follows the bean every time a row is shown. The beans
 * list is kept by reference, so changes made to it are read at the next bind.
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

import java.util.List;

import listener.AbnormalOptionClickListener;

public class MaintainManualAdapter extends RecyclerView.Adapter {
    public final List<CameraShootBean> beans;
    public final Context context;
    /**
     * Holds the multiple-choice value of the row bound most recently; every bind overwrites it and
     * then passes it to that row's child adapter.
     */
    public int multipleChoice;

    public MaintainManualAdapter(XActivity activity, List<CameraShootBean> groupVoList) {
        this.beans = groupVoList;
        this.context = activity;
    }

    @Override
    public final int getItemCount() {
        // A null list gives zero rows instead of failing.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String title = beans.get(position).getTitle();
        String info = beans.get(position).getInfo();
        viewHolder.mTvTitle.setText(title);

        // Rows other than the last lose all padding, while the last row's padding is left as it
        // is.
        if (position != beans.size() - 1) {
            viewHolder.mLlParent.setPadding(0, 0, 0, 0);
        }

        // A null or empty info string hides both the hint icon and its text; otherwise both are
        // shown with the info text.
        if (TextUtils.isEmpty(info)) {
            viewHolder.mIv.setVisibility(View.GONE);
            viewHolder.mTvHint.setVisibility(View.GONE);
        } else {
            viewHolder.mIv.setVisibility(View.VISIBLE);
            viewHolder.mTvHint.setVisibility(View.VISIBLE);
            viewHolder.mTvHint.setText(info);
        }

        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(context, viewHolder.mRv);
        // The nested grid gets three columns, 16 of bottom padding and scrolling turned off.
        builder.canScroll(false).size(3).paddingBottom(16).build().gridLayoutMgr();

        multipleChoice = beans.get(position).getMultipleChoice();
        List<CameraShootBean.CameraShootBean2> contents = beans.get(position).getContent();
        // A new child adapter is made on every bind, so its selectedContents list starts empty
        // each time and is rebuilt from the beans' own select flags.
        MaintainManualChildAdapter maintainManualChildAdapter = new MaintainManualChildAdapter(context, contents, multipleChoice);
        SpacesItemDecoration2 spacesItemDecoration = new SpacesItemDecoration2();
        // Earlier spacing decorations are removed before a new one is added, so a recycled
        // holder keeps only one.
        for (int i = viewHolder.mRv.getItemDecorationCount() - 1; i >= 0; i--) {
            if (viewHolder.mRv.getItemDecorationAt(i) instanceof SpacesItemDecoration2) {
                viewHolder.mRv.removeItemDecorationAt(i);
            }
        }
        viewHolder.mRv.addItemDecoration(spacesItemDecoration);
        viewHolder.mRv.setAdapter(maintainManualChildAdapter);

        String questionDesc = beans.get(position).getQuestionDesc();
        // The info icon is shown with its listener when a description exists, and hidden with
        // its listener cleared otherwise.
        if (!TextUtils.isEmpty(questionDesc)) {
            viewHolder.ivInfo.setVisibility(View.VISIBLE);
            viewHolder.ivInfo.setOnClickListener(new AbnormalOptionClickListener(1, this, questionDesc));
        } else {
            viewHolder.ivInfo.setVisibility(View.GONE);
            viewHolder.ivInfo.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, as RecyclerView requires; every row uses
        // this one layout.
        View view = LayoutInflater.from(context).inflate(2131558710, parent, false);
        return new ViewHolder(view);
    }

    @SuppressWarnings("WeakerAccess")
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rv)
        NoScrollRecyclerView mRv;
        @BindView(R.id.ll_parent)
        LinearLayout mLlParent;
        @BindView(R.id.iv)
        ImageView mIv;
        @BindView(R.id.tv_hint)
        TextView mTvHint;
        @BindView(R.id.iv_info)
        ImageView ivInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
