/*
 * Shows a list of CameraShootBean questions, each with a title and a nested list of answer options
 * drawn by DisplayDetectChildAdapter. Each bind sets the title and configures the nested list's
 * grid layout. It then swaps that list's spacing decoration and gives it a new child adapter built
 * from the question's content and multipleChoice value. An info icon gets a
 * DisplayDetectClickListener only when the question carries a description, and is hidden
 * otherwise.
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

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.SpacesItemDecoration2;

import app.listener.DisplayDetectClickListener;

import java.util.List;

public class DisplayDetectAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which getItemCount reports as zero rows.
     */
    public final List<CameraShootBean> items;
    public final Context context;
    /**
     * Overwritten on every bind, so it holds the multipleChoice of whichever question was bound
     * last, not of any fixed row.
     */
    public int multipleChoice;

    /**
     * The raw List is stored as List<CameraShootBean>. Callers must pass that element type, or the
     * cast in onBindViewHolder throws a ClassCastException.
     */
    public DisplayDetectAdapter(XActivity activity, List items) {
        this.items = items;
        this.context = activity;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        CameraShootBean bean = items.get(position);
        String title = bean.getTitle();
        viewHolder.mTvTitle.setText(title);
        //最后一条数据
        if (position == items.size() - 1) {
            // Only the last row gets a bottom margin of 12 pixels. The margins of the other rows
            // are not touched here.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.mLlParent.getLayoutParams();
            layoutParams.bottomMargin = 12;
            viewHolder.mLlParent.setLayoutParams(layoutParams);
        }
        //recyclerView
        LayoutManagerTool layoutTool =
                new LayoutManagerTool.Builder(context, viewHolder.mRv)
                        .canScroll(false)
                        .size(3)
                        .paddingBottom(16)
                        .build();
        // Runs on every bind. The nested list is set up through LayoutManagerTool with scrolling
        // off, size 3 and bottom padding 16, then switched to its grid layout.
        layoutTool.gridLayoutMgr();

        multipleChoice = bean.getMultipleChoice();
        List<CameraShootBean.CameraShootBean2> content = bean.getContent();
        // A new child adapter is made per bind. Its selection list therefore starts over from the
        // beans' select flags each time this row is rebound.
        final DisplayDetectChildAdapter adapter = new DisplayDetectChildAdapter(context, content, multipleChoice);

        final SpacesItemDecoration2 decoration = new SpacesItemDecoration2();
        // Any spacing decoration from an earlier bind is removed before the new one is added.
        for (int i = viewHolder.mRv.getItemDecorationCount() - 1; i >= 0; i--) {
            // Walking from the end keeps the indexes valid while items are removed. With
            // decorations [A, S, S], the loop removes index 2, then index 1, and leaves A.
            if (viewHolder.mRv.getItemDecorationAt(i) instanceof SpacesItemDecoration2) {
                viewHolder.mRv.removeItemDecorationAt(i);
            }
        }
        viewHolder.mRv.addItemDecoration(decoration);
        viewHolder.mRv.setAdapter(adapter);

        String questionDesc = bean.getQuestionDesc();
        // The info icon is shown only for questions with a description and hidden otherwise.
        if (!TextUtils.isEmpty(questionDesc)) {
            viewHolder.ivInfo.setVisibility(View.VISIBLE);
            // The listener is built with this adapter, the description and 0.
            viewHolder.ivInfo.setOnClickListener(new DisplayDetectClickListener(this, questionDesc, 0));
        } else {
            viewHolder.ivInfo.setVisibility(View.GONE);
            // Clearing the listener stops a recycled holder from reacting with the previous row's
            // description.
            viewHolder.ivInfo.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(2131558710, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * The fields are package-private so that the generated ViewBinding class in the same package
     * can assign them when ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131363074)
        TextView mTvTitle;
        @BindView(2131362711)
        NoScrollRecyclerView mRv;
        @BindView(2131362468)
        LinearLayout mLlParent;
        @BindView(2131362336)
        ImageView ivInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
