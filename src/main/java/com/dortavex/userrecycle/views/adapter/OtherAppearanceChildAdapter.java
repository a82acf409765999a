/*
 * Shows one question's answer choices as text tiles, styling each tile by its bean's isSelect
 * flag. Each tile also gets an AppearanceChildClickListener built with the adapter, the bean and
 * the position. During binding, selectedContents is brought in line with those flags, so it only
 * reflects rows that have been bound at least once.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.ArrayList;
import java.util.List;

public class OtherAppearanceChildAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<CameraShootBean.CameraShootBean2> contents;
    public final int multipleChoice;
    /**
     * Holds the flag of the most recently bound row only.
     */
    public boolean selected;
    /**
     * Compared by equals, so two choices with the same text share one entry: it is added once, and
     * a single deselect removes it.
     */
    public final ArrayList selectedContents =new ArrayList();

    public OtherAppearanceChildAdapter(Context context, List<CameraShootBean.CameraShootBean2> content,int ismultipleChoice) {
        this.context = context;
        this.contents = content;
        this.multipleChoice = ismultipleChoice;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(2131558705, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CameraShootBean.CameraShootBean2 bean2 = contents.get(position);
        // Below, a selected choice not yet in the list is added, a deselected one in the list is
        // removed, and a choice whose state already matches leaves the list unchanged.
        String content = bean2.getContent();

        // rv会重用 所以在此处对数据做处理
        if (bean2.isSelect()&&!selectedContents.contains(content)){
            // 如果 当前项选中了 且不包含于 选中结合中 则 添加
            // 例如第一次点击 或取消了之前在点击
            selectedContents.add(content);
        }else if (!bean2.isSelect()&&selectedContents.contains(content)){
            // 此时当前项为非选中状态 且包含于选中集合 则 移除
            // 例如选中状态时的再次取消选中(不考虑多选的情况下)
            selectedContents.remove(content);
        }
        selected = bean2.isSelect();
        viewHolder.mTv.setText(content);

        // Background and text color are set in both states, so a recycled view never keeps the
        // previous row's styling.
        viewHolder.mTv.setBackgroundResource(selected?2131231427:2131231458);
        viewHolder.mTv.setTextColor(selected?context.getResources().getColor(2131099754):context.getResources().getColor(2131099730));
        // The position is captured at bind time, and a new listener replaces the previous one.
        viewHolder.mTv.setOnClickListener(new AppearanceChildClickListener(this,bean2,position));
    }

    @Override
    public int getItemCount() {
        // A null content list shows zero tiles.
        return contents ==null?0: contents.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv)
        TextView mTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
