/*
 * Shows one card per CameraShootBean: a title, an optional info icon and a grid of that bean's
 * options. Each bind builds a new ShellAppearanceChildAdapter from the bean's content and
 * multipleChoice value. Option selection therefore lives in that child adapter and is rebuilt
 * whenever the card is rebound. Clicks on the info icon go to DescriptionClickListener with this
 * adapter and the description text.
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

import java.util.List;

import ui.listeners.DescriptionClickListener;

/**
 * 回收页外壳单独页面Adapter
 */
public class ShellAppearanceAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<CameraShootBean> items;
    /**
     * Holds the multipleChoice value of the row bound last. Every bind overwrites it before
     * passing it to that row's child adapter.
     */
    public int multipleChoice;

    public ShellAppearanceAdapter(XActivity context, List items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558710, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String title = items.get(position).getTitle();
        viewHolder.mTvTitle.setText(title);
        // Only the last card gets a bottom margin of 12. The cast to RecyclerView.LayoutParams
        // needs mLlParent to be the item view itself, whose params the RecyclerView assigns.
        if (position == items.size() - 1) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.mLlParent.getLayoutParams();
            params.bottomMargin = 12;
            viewHolder.mLlParent.setLayoutParams(params);
        }

        /*显示列数*/
        new LayoutManagerTool.Builder(context, viewHolder.mRv)
                .canScroll(false)
                .size(3)
                .paddingBottom(16)
                .build()
                .gridLayoutMgr();

        multipleChoice = items.get(position).getMultipleChoice();

        List<CameraShootBean.CameraShootBean2> content = items.get(position).getContent();
        // A fresh child adapter per bind means its selectedContents starts empty and is refilled
        // from the beans' own select flags.
        ShellAppearanceChildAdapter adapter = new ShellAppearanceChildAdapter(context, content, multipleChoice);
        // Any spacing decoration from an earlier bind is removed first, so spacing stays the same
        // on rebinding.
        for (int i = viewHolder.mRv.getItemDecorationCount() - 1; i >= 0; i--) {
            if (viewHolder.mRv.getItemDecorationAt(i) instanceof SpacesItemDecoration2) {
                viewHolder.mRv.removeItemDecorationAt(i);
            }
        }
        SpacesItemDecoration2 decoration2 = new SpacesItemDecoration2();
        viewHolder.mRv.addItemDecoration(decoration2);//设置分隔线
        viewHolder.mRv.setAdapter(adapter);

        String questionDesc = items.get(position).getQuestionDesc();
        // The info icon is shown only for rows with a description and hidden otherwise.
        if (!TextUtils.isEmpty(questionDesc)) {
            viewHolder.ivInfo.setVisibility(View.VISIBLE);
            viewHolder.ivInfo.setOnClickListener(new DescriptionClickListener(3, this, questionDesc));
        } else {
            viewHolder.ivInfo.setVisibility(View.GONE);
            // Dropping the listener keeps a recycled holder from opening an earlier row's
            // description.
            viewHolder.ivInfo.setOnClickListener(null);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewHolder_ViewBinding class.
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
