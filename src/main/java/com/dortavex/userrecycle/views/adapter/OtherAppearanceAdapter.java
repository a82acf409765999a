/*
 * Lists appearance questions, each with a title, an optional info icon and a grid of answer
 * choices handled by OtherAppearanceChildAdapter. Each bind rebuilds that grid: it applies the
 * layout settings, sets a fresh child adapter over the question's content, and leaves exactly one
 * spacing decoration. The info icon is shown only for questions with a description, which is
 * passed to QualityTestClickListener.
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
import com.dortavex.userrecycle.mainmvp.home.qualitytest.QualityTestClickListener;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.SpacesItemDecoration2;

import java.util.List;

public class OtherAppearanceAdapter extends RecyclerView.Adapter {
    /**
     * Every bind overwrites this, so it holds the value of the most recently bound question, not
     * of any particular row.
     */
    public int multipleChoice;
    public final List<CameraShootBean> items;
    public final Context context;

    public OtherAppearanceAdapter(XActivity context, List items) {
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
        // Only the last row gets a bottom margin of 12; for example, with 5 items that is position
        // 4.
        if (position==items.size()-1){
            // The cast works because the layout params of a RecyclerView row are
            // RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.mLlParent.getLayoutParams();
            layoutParams.bottomMargin=12;
            viewHolder.mLlParent.setLayoutParams(layoutParams);
        }
        // The grid is non-scrolling, with size 3 and a bottom padding of 16.
        new LayoutManagerTool.Builder(context,viewHolder.mRv)
                .canScroll(false)
                .size(3)
                .paddingBottom(16)
                .build()
                .gridLayoutMgr();
        // Read before the child adapter is built, so the child gets this question's own setting.
        multipleChoice = items.get(position).getMultipleChoice();
        OtherAppearanceChildAdapter adapter = new OtherAppearanceChildAdapter(context,items.get(position).getContent(),multipleChoice);
        SpacesItemDecoration2 decoration2 = new SpacesItemDecoration2();
        // Spacing decorations from an earlier bind are removed first, so a recycled holder
        // keeps a single one.
        for (int i = viewHolder.mRv.getItemDecorationCount() - 1; i >= 0; i--) {
            // Counting down keeps the lower indexes valid after each removal.
            if (viewHolder.mRv.getItemDecorationAt(i) instanceof SpacesItemDecoration2) {
                viewHolder.mRv.removeItemDecorationAt(i);
            }
        }
        viewHolder.mRv.addItemDecoration(decoration2);
        // The new child adapter starts with an empty selectedContents list and rebuilds it from
        // the beans' isSelect flags as its rows bind.
        viewHolder.mRv.setAdapter(adapter);
        // 获取 描述 决策是否展示 描述按钮
        String desc = items.get(position).getQuestionDesc();
        // The icon is shown with its listener when there is a description, and hidden with the
        // listener cleared otherwise.
        if (!TextUtils.isEmpty(desc)){
            // 展示 按钮
            viewHolder.ivInfo.setVisibility(View.VISIBLE);
            // The 3 is passed unchanged, together with this adapter and the description.
            viewHolder.ivInfo.setOnClickListener(new QualityTestClickListener(3, this, desc));
        } else {
            viewHolder.ivInfo.setVisibility(View.GONE);
            // Clearing the listener stops a recycled icon from acting on a previous question's
            // description.
            viewHolder.ivInfo.setOnClickListener(null);
        }



    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return items==null?0:items.size();
    }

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
