/*
 * Shows the option beans of one group as text chips, styled by each bean's select flag. On each
 * bind it adds or removes the bean's content in selectedContents to match that flag, so the list
 * follows the chips bound as selected. Each bind also attaches a
 * ShellAppearanceManualChildClickListener built with this adapter, the bean and its position.
 * choiceMode comes from the parent row and is kept unchanged.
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

public class ShellAppearanceManualChildAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<CameraShootBean.CameraShootBean2> items;
    public final int choiceMode;
    public boolean selected;

    public ShellAppearanceManualChildAdapter(Context context, List<CameraShootBean.CameraShootBean2> items, int choiceMode) {
        this.context = context;
        this.items = items;
        this.choiceMode = choiceMode;
    }

    /**
     * Holds the content strings of beans bound as selected; the contains check before each add
     * keeps every content in the list at most once.
     */
    public final ArrayList<Object> selectedContents = new ArrayList<Object>();


    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder2 = (ViewHolder) holder;

        CameraShootBean.CameraShootBean2 bean = items.get(position);

        String content = bean.getContent();
        if (bean.isSelect() && !selectedContents.contains(content)) {
            selectedContents.add(content);
        } else if (!bean.isSelect() && selectedContents.contains(content)) {
            // content is a String, so this calls remove(Object) and drops the first equal entry,
            // not an element by index.
            selectedContents.remove(content);
        }

        // selected is a shared field overwritten on each bind, so it holds only the last bound
        // bean's state; the styling below reads it right after it is set.
        selected = bean.isSelect();

        holder2.mTv.setText(content);
        holder2.mTv.setBackgroundResource(selected ? 2131231427 : 2131231458);
        holder2.mTv.setTextColor(selected ? context.getResources().getColor(2131099754) : context.getResources().getColor(2131099730));

        holder2.mTv.setOnClickListener(new ShellAppearanceManualChildClickListener(this,bean,position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558713, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_content)
        TextView mTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
