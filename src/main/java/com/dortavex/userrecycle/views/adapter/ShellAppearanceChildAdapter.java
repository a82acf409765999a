/*
 * Shows the options of one appearance question as text chips. Each chip is styled by its bean's
 * select flag, and clicks go to ShellAppearanceChildClickListener with this adapter, the bean and
 * its position. While binding, the adapter also keeps selectedContents in line with those flags,
 * so the list reflects only rows bound so far.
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

import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.ArrayList;
import java.util.List;

public class ShellAppearanceChildAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<CameraShootBean.CameraShootBean2> items;
    /**
     * Raw list of selected option texts, updated as rows are bound. The contains checks keep a
     * bind from adding the same text twice.
     */
    public final ArrayList selectedContents = new ArrayList();
    /**
     * Shared across rows: it holds the select flag of the row bound most recently and is read
     * right after to pick the background and text color.
     */
    public boolean selected;
    public final int multipleChoice;

    public ShellAppearanceChildAdapter(Context context, List<CameraShootBean.CameraShootBean2> items, int multipleChoice) {
        this.context = context;
        this.items = items;
        this.multipleChoice = multipleChoice;

    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558703, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final CameraShootBean.CameraShootBean2 bean = items.get(position);
        final String content = bean.getContent();
        // Example: a selected bean with text "A" that is not yet listed is added, and an
        // unselected bean whose text is listed is removed. In any other case the list is left as
        // is.
        if (bean.isSelect() && !selectedContents.contains(content)) {
            selectedContents.add(content);
        } else if (!bean.isSelect() && selectedContents.contains(content)) {
            selectedContents.remove(content);
        }
        selected = bean.isSelect();
        viewHolder.mTv.setText(content);
        //设置背景
        viewHolder.mTv.setBackgroundResource(selected ? 2131231427 : 2131231458);
        viewHolder.mTv.setTextColor(selected ? context.getResources().getColor(2131099754) : context.getResources().getColor(2131099730));
        //点击
        viewHolder.mTv.setOnClickListener(new ShellAppearanceChildClickListener(this, bean, position));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131362912)
        TextView mTv;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
