/*
 * Renders one group's CameraShootBean2 entries as text items and mirrors their selection in
 * selectedContents. Each bind reads the entry's isSelect flag and adds or removes its content
 * string to match. It then styles the TextView as selected or unselected and attaches a
 * CameraSelectChildClickListener carrying this adapter, the entry and its position.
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

public class CameraSelectChildAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<CameraShootBean.CameraShootBean2> items;
    public boolean selected;//标签是否被选中
    /**
     * Holds content strings, not entries, and changes only when an entry is bound. For example,
     * with two entries sharing the text "A", the first selected and the second not, binding both
     * in order adds "A" and then removes it.
     */
    public final ArrayList selectedContents = new ArrayList();//被点击记录
    /**
     * Taken from the parent group's multipleChoice value when CameraSelectAdapter builds this
     * adapter.
     */
    public final int choiceMode;


    public CameraSelectChildAdapter(Context context, List<CameraShootBean.CameraShootBean2> items, int choiceMode) {
        this.context = context;
        this.items = items;
        this.choiceMode = choiceMode;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558720, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CameraShootBean.CameraShootBean2 cameraShootBean2 = items.get(position);
        String content = cameraShootBean2.getContent();
        //如果被选中，且点击记录不包含该内容再添加
        if (cameraShootBean2.isSelect() && !selectedContents.contains(content)) {
            selectedContents.add(content);

        } else {
            //其他情况下，取消选中，移除该内容
            if (!cameraShootBean2.isSelect() && selectedContents.contains(content)) {
                // content is a String, so this calls remove(Object) and drops only the first equal
                // element.
                selectedContents.remove(content);
            }
        }

        // Shared across rows and overwritten on each bind, so it reflects only the last bound
        // entry.
        selected = cameraShootBean2.isSelect();

        viewHolder.mTv.setText(content);
        viewHolder.mTv.setBackgroundResource(selected ? 2131231427 : 2131231458);
        viewHolder.mTv.setTextColor(selected ? context.getResources().getColor(2131099754) : context.getResources().getColor(2131099730));


        viewHolder.mTv.setOnClickListener(new CameraSelectChildClickListener(this, cameraShootBean2, position));
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv)
        TextView mTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
