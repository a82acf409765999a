/*
 * Lays out CameraShootBean groups as titled rows, each hosting a nested NoScrollRecyclerView of
 * options driven by ScreenAppearanceManualChildAdapter. Every bind rebuilds the nested view's
 * layout manager settings, spacing decoration and child adapter from the group at that position.
 * Rows with a question description show an info icon that opens it through
 * MultiPhotoClickListener.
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

import app.listener.MultiPhotoClickListener;

public class ScreenAppearanceManualAdapter extends RecyclerView.Adapter {
    public final List<CameraShootBean> beans;
    public final Context context;
    /**
     * Overwritten on each bind, so it reflects only the last bound row.
     */
    public int multipleChoice;

    public ScreenAppearanceManualAdapter(XActivity activity, List beans) {
        this.beans = beans;
        this.context = activity;
    }

    @Override
    public final int getItemCount() {
        // A null list is treated as empty.
        return beans == null ? 0 : beans.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        final View view = mInflater.inflate(R.layout.item_camera_shoot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final String title = beans.get(position).getTitle();
        viewHolder.mTvTitle.setText(title);
        // Every row but the last loses its padding; the last row keeps whatever padding the layout
        // gives ll_parent.
        if (position < beans.size() - 1) {
            viewHolder.mLlParent.setPadding(0, 0, 0, 0);
        }

        new LayoutManagerTool.Builder(context, viewHolder.mRv)
                .canScroll(false).size(3).paddingBottom(16).build().gridLayoutMgr();
        // The group's choice value is passed on to the child adapter.
        multipleChoice = beans.get(position).getMultipleChoice();
        // A fresh child adapter on each bind means nothing from an earlier bind of this holder is
        // reused.
        ScreenAppearanceManualChildAdapter selfChildAdapter = new ScreenAppearanceManualChildAdapter(context, beans.get(position).getContent(), multipleChoice);
        SpacesItemDecoration2 spaceItemDecoration2 = new SpacesItemDecoration2();
        // Any spacing decoration from an earlier bind is removed before the new one is added.
        for (int i = viewHolder.mRv.getItemDecorationCount() - 1; i >= 0; i--) {
            // Iterating backward keeps each index removal from skipping entries.
            if (viewHolder.mRv.getItemDecorationAt(i) instanceof SpacesItemDecoration2) {
                viewHolder.mRv.removeItemDecorationAt(i);
            }
        }
        viewHolder.mRv.addItemDecoration(spaceItemDecoration2);
        viewHolder.mRv.setAdapter(selfChildAdapter);
        String questionDesc = beans.get(position).getQuestionDesc();
        // The info icon is shown only for rows with a description and hidden for the rest.
        if (!TextUtils.isEmpty(questionDesc)) {
            viewHolder.ivInfo.setVisibility(View.VISIBLE);
            // The listener gets this adapter, the description and the constant 1.
            viewHolder.ivInfo.setOnClickListener(new MultiPhotoClickListener(this, questionDesc, 1));
        } else {
            viewHolder.ivInfo.setVisibility(View.GONE);
            // Cleared so a recycled holder does not keep a handler for another row's description.
            viewHolder.ivInfo.setOnClickListener(null);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title2)
        TextView mTvTitle;
        @BindView(R.id.rv3)
        NoScrollRecyclerView mRv;
        @BindView(R.id.ll_parent)
        LinearLayout mLlParent;
        @BindView(R.id.iv_info)
        ImageView ivInfo;

        public ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields from the item_camera_shoot view inflated above.
            ButterKnife.bind(this, view);
        }
    }
}
