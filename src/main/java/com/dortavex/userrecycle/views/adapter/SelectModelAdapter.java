/*
 * Shows a list of SelectModelBean entries as rows, each with a name and an icon. The list is held
 * by reference, so changes to it show only after the RecyclerView is told to redraw. Each bind
 * reads the bean's select flag to choose the icon's visibility, the text color and the row
 * background. It then attaches a SelectModelClickListener that carries this adapter, the bean and
 * its position.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.bean.SelectModelBean;

import java.util.List;

public class SelectModelAdapter extends RecyclerView.Adapter {

    public List<SelectModelBean> beans;
    public final Context context;

    public SelectModelAdapter(Context context, List<SelectModelBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and onBindViewHolder is never
        // reached.
        return null == beans ? 0 : beans.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558726, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final SelectModelBean bean = beans.get(position);
        String name = bean.getName();
        viewHolder.mTv.setText(name);
        boolean select = bean.isSelect();
        // Both branches set all three of icon, color and background, because a recycled holder
        // keeps whatever the previous row set.
        if (select) {
            viewHolder.mIv.setVisibility(View.VISIBLE);
            androidx.activity.TextColorLogHelper.setTextColor(context, 2131099722, viewHolder.mTv);
            viewHolder.mRlParent.setBackgroundResource(2131231456);
        } else {
            viewHolder.mIv.setVisibility(View.GONE);
            androidx.activity.TextColorLogHelper.setTextColor(context, 2131099724, viewHolder.mTv);
            viewHolder.mRlParent.setBackgroundResource(2131231459);
        }
        // Every row except the last gets a bottom padding of 8. With 3 beans, positions 0 and 1
        // are padded and position 2 is not.
        boolean flag = position != beans.size() - 1;
        if (flag) viewHolder.mRlParent.setPadding(0, 0, 0, 8);
        viewHolder.mRlParent.setOnClickListener(new SelectModelClickListener(this, bean, position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131362912)
        TextView mTv;

        @BindView(2131362303)
        ImageView mIv;

        @BindView(2131362692)
        RelativeLayout mRlParent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
