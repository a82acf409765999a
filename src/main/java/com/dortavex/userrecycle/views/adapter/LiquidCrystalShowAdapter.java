/*
 * Shows one card per CameraShootBean, each with a title, an optional info icon and a nested grid
 * of that bean's options. Each bind sets the title and gives the last card extra bottom margin. It
 * then builds a grid layout manager through LayoutManagerTool and sets a new
 * LiquidCrystalShowChildAdapter made from the bean's content and its multipleChoice value.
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
import app.listener.AdapterItemClickListener;

import java.util.List;

public class LiquidCrystalShowAdapter extends RecyclerView.Adapter {


    public final List<CameraShootBean> items;
    public final Context context;
    /**
     * Overwritten on every bind with the bound bean's value, so it holds the value of whichever
     * row was bound last; each child adapter gets its own copy.
     */
    public int multipleChoice;

    public LiquidCrystalShowAdapter(XActivity xActivityView, List list) {
        this.items = list;
        this.context = xActivityView;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vvh = (ViewHolder) holder;
        String title = items.get(position).getTitle();
        vvh.mTvTitle.setText(title);
        if (position == items.size() - 1) {
            // The cast needs mLlParent to be the row's root view, whose layout params come from
            // the RecyclerView; the margin value is in pixels.
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) vvh.mLlParent.getLayoutParams();
            layoutParams.bottomMargin = 12;
            vvh.mLlParent.setLayoutParams(layoutParams);
        }
        //重新配置一个GridLayoutManager
        new LayoutManagerTool.Builder(context, vvh.mRv).canScroll(false).size(3).paddingBottom(16).build().gridLayoutMgr();
        multipleChoice = items.get(position).getMultipleChoice();
        // A new child adapter is made on every bind, so the nested list's state starts again from
        // the bean's data each time.
        LiquidCrystalShowChildAdapter adapter = new LiquidCrystalShowChildAdapter(context, items.get(position).getContent(),multipleChoice);
        // The decoration is added once per holder, so spacing stays the same across rebinds.
        if (vvh.itemDecoration == null) {
            SpacesItemDecoration2 itemDecoration = new SpacesItemDecoration2();
            vvh.mRv.addItemDecoration(itemDecoration);
            vvh.itemDecoration = itemDecoration;
        }
        vvh.mRv.setAdapter(adapter);
        String questionDesc = items.get(position).getQuestionDesc();
        // The info icon is only shown and wired when a description exists, otherwise hidden.
        if (!TextUtils.isEmpty(questionDesc)) {
            vvh.ivInfo.setVisibility(View.VISIBLE);
            vvh.ivInfo.setOnClickListener(new AdapterItemClickListener(this, questionDesc, 1));
        } else {
            vvh.ivInfo.setVisibility(View.GONE);
            // Clearing the listener keeps a reused holder from still acting on an earlier card's
            // description.
            vvh.ivInfo.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558710, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131363074)
        TextView mTvTitle;
        @BindView(2131362711)
        NoScrollRecyclerView mRv;
        @BindView(2131362468)
        LinearLayout mLlParent;
        @BindView(2131362336)
        ImageView ivInfo;
        /**
         * Not bound from the layout; remembers the decoration already added to mRv for as long as
         * this holder lives.
         */
        SpacesItemDecoration2 itemDecoration;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
