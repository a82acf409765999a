/*
 * Lists appearance questions for the manual flow, each with a title, an optional info icon and a
 * grid of choices handled by OtherAppearanceManualChildAdapter. Each bind rebuilds that grid: it
 * applies the layout settings, sets a fresh child adapter over the question's content, and leaves
 * a single spacing decoration. A non-empty description shows the info icon and is passed to an
 * AdapterItemClickListener.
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

import app.listener.AdapterItemClickListener;

import java.util.List;

public class OtherAppearanceManualAdapter extends RecyclerView.Adapter {
    /**
     * Every bind overwrites this, so it reflects only the most recently bound question.
     */
    public int multipleChoice;
    public final List<CameraShootBean> items;
    public final Context context;

    public OtherAppearanceManualAdapter(XActivity context, List items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(2131558710, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvTitle.setText(items.get(position).getTitle());
        // Rows before the last get zero padding on ll_parent, and the last row keeps its padding;
        // for example, with 4 items, positions 0 to 2 are zeroed and 3 is untouched.
        if (position<items.size()-1){
            viewHolder.mLlParent.setPadding(0,0,0,0);
        }
        // The grid is non-scrolling, with size 3 and a bottom padding of 16.
        new LayoutManagerTool.Builder(context,viewHolder.mRv)
                .canScroll(false)
                .size(3)
                .paddingBottom(16)
                .build()
                .gridLayoutMgr();
        multipleChoice = items.get(position).getMultipleChoice();
        // The child adapter gets this question's content and its own single or multiple choice
        // value.
        OtherAppearanceManualChildAdapter adapter = new OtherAppearanceManualChildAdapter(context,items.get(position).getContent(),multipleChoice);
        SpacesItemDecoration2 decoration2 = new SpacesItemDecoration2();
        // Any spacing decoration left from an earlier bind is removed before adding this one.
        for (int i = viewHolder.mRv.getItemDecorationCount() - 1; i >= 0; i--) {
            // Going from the end keeps the lower indexes valid while decorations are removed.
            if (viewHolder.mRv.getItemDecorationAt(i) instanceof SpacesItemDecoration2) {
                viewHolder.mRv.removeItemDecorationAt(i);
            }
        }
        viewHolder.mRv.addItemDecoration(decoration2);
        // A new child adapter is set on each bind, so any selection state held by the previous one
        // is dropped.
        viewHolder.mRv.setAdapter(adapter);
        // 获取 描述 决策是否展示 描述按钮
        String desc = items.get(position).getQuestionDesc();
        // The icon is shown when a description exists and hidden otherwise.
        if (!TextUtils.isEmpty(desc)){
            // 展示 按钮
            viewHolder.ivInfo.setVisibility(View.VISIBLE);
            // The 2 is passed unchanged, together with this adapter and the description.
            viewHolder.ivInfo.setOnClickListener(new AdapterItemClickListener(this,desc, 2));
        } else {
            viewHolder.ivInfo.setVisibility(View.GONE);
            // The listener is cleared so that a recycled icon cannot act on another question's
            // description.
            viewHolder.ivInfo.setOnClickListener(null);
        }
    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return items==null?0:items.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the four view fields, through the matching
     * _ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rv)
        NoScrollRecyclerView mRv;
        @BindView(R.id.ll_parent)
        LinearLayout mLlParent;
        @BindView(R.id.iv_info)
        ImageView ivInfo;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
