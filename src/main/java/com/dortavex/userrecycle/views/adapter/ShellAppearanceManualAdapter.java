/*
 * Shows a list of CameraShootBean groups, each as a titled row holding its own nested three-column
 * grid of options. Every bind builds a new ShellAppearanceManualChildAdapter from the group's
 * content and multipleChoice value and sets it on the row's nested list. Option selection
 * therefore lives in the beans, not in the short-lived child adapters. Rows with a question
 * description get an info icon whose click listener is built with that text.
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

public class ShellAppearanceManualAdapter extends RecyclerView.Adapter {
    /**
     * The group list is held by reference; getItemCount treats null as an empty list.
     */
    public final List<CameraShootBean> items;
    public final Context context;

    public ShellAppearanceManualAdapter(XActivity context, List<CameraShootBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        String title = items.get(position).getTitle();
        holder1.mTvTitle.setText(title);
        // Every row except the last has its parent padding set to zero, so only the last row keeps
        // its layout's padding. For example, with three groups, positions 0 and 1 are zeroed.
        if (position < items.size() - 1) {
            holder1.mLlParent.setPadding(0, 0, 0, 0);
        }
        // The grid layout manager is rebuilt on each bind, with scrolling off, three columns and
        // bottom padding 16, and gridLayoutMgr installs it on the nested list.
        LayoutManagerTool mMakeLmDetections = new LayoutManagerTool.Builder(context, holder1.mRv).canScroll(false).size(3).paddingBottom(16).build();
        mMakeLmDetections.gridLayoutMgr();
        //设置item之间的间隔
        SpacesItemDecoration2 decoration = new SpacesItemDecoration2();
        // multipleChoice is a field of the outer adapter that is overwritten on every bind. The
        // child adapter gets its own copy through its constructor, so later binds don't change it.
        multipleChoice = items.get(position).getMultipleChoice();
        List<CameraShootBean.CameraShootBean2> content = items.get(position).getContent();
        ShellAppearanceManualChildAdapter mAdapterManualDetectionChildItems = new ShellAppearanceManualChildAdapter(context, content, multipleChoice);
        // Any spacing decoration left from an earlier bind is removed before the new one is added.
        for (int i = holder1.mRv.getItemDecorationCount() - 1; i >= 0; i--) {
            if (holder1.mRv.getItemDecorationAt(i) instanceof SpacesItemDecoration2) {
                holder1.mRv.removeItemDecorationAt(i);
            }
        }
        holder1.mRv.addItemDecoration(decoration);
        holder1.mRv.setAdapter(mAdapterManualDetectionChildItems);
        String questionDesc = items.get(position).getQuestionDesc();
        // The info icon is shown only for rows with a description and hidden otherwise.
        if (!TextUtils.isEmpty(questionDesc)) {
            holder1.ivInfo.setVisibility(View.VISIBLE);
            holder1.ivInfo.setOnClickListener(new AbnormalOptionClickListener(2, this, questionDesc));
        } else {
            holder1.ivInfo.setVisibility(View.GONE);
            holder1.ivInfo.setOnClickListener(null);
        }
    }

    /**
     * Holds the choice mode of the group bound most recently; it is set only in onBindViewHolder.
     */
    public int multipleChoice;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558710, parent, false);

        return new ViewHolder(view);
    }


    /**
     * A row holder whose fields are filled by ButterKnife.bind through the matching _ViewBinding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_camera_shoot_tv_title)
        TextView mTvTitle;
        @BindView(R.id.item_shell_appearance_manual_item_rv)
        NoScrollRecyclerView mRv;
        @BindView(R.id.item_shell_appearance_manual_item_ll)
        LinearLayout mLlParent;
        @BindView(R.id.item_camera_shoot_iv_info)
        ImageView ivInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
