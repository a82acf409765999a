/*
 * Shows the choices of one option group as text cells whose background and text color follow each
 * item's select flag. On every bind it keeps selectedContents in step with that flag by adding or
 * removing the item's text. It also attaches a click listener that receives this adapter, the item
 * and its position.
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

public class MaintainManualChildAdapter extends RecyclerView.Adapter {
    public final List<CameraShootBean.CameraShootBean2> contents;
    public final Context context;
    /**
     * Holds the texts of selected items that have been bound. A text is added only once, so two
     * items with equal text share one entry.
     */
    public final ArrayList selectedContents = new ArrayList();
    public final int choiceMode;
    /**
     * Select flag of the item bound most recently, reset on each bind.
     */
    public boolean selected;

    public MaintainManualChildAdapter(Context context, List<CameraShootBean.CameraShootBean2> contents, int choiceMode) {
        this.context = context;
        this.contents = contents;
        this.choiceMode = choiceMode;
    }

    @Override
    public final int getItemCount() {
        return contents == null ? 0 : contents.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final CameraShootBean.CameraShootBean2 bean2 = this.contents.get(position);
        final String content = bean2.getContent();

        // Example: an item with text A and select true that is bound twice adds A only once; after
        // its flag turns false, the next bind removes A.
        if (bean2.isSelect() && !selectedContents.contains(content)) {
            selectedContents.add(content);
        } else if (!bean2.isSelect() && selectedContents.contains(content)) {
            selectedContents.remove(content);
        }

        selected = bean2.isSelect();

        viewHolder.mTv.setText(content);
        viewHolder.mTv.setBackgroundResource(selected ? 2131231427 : 2131231458);
        viewHolder.mTv.setTextColor(selected ? context.getResources().getColor(2131099754) : context.getResources().getColor(2131099730));
        viewHolder.mTv.setOnClickListener(new MaintainManualChildClickListener(this, bean2, position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558717, parent, false);
        return new ViewHolder(view);
    }

    @SuppressWarnings("WeakerAccess")
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView mTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
