/*
 * Shows a bean's option list as selectable text rows and keeps selectedContents in step with the
 * selection flags of the rows it binds. Each bind syncs that list, styles the row by the flag, and
 * attaches a click listener that gets this adapter, the option and its position.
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

public class LiquidCrystalShowChildAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<CameraShootBean.CameraShootBean2> items;
    /**
     * Raw list of option texts; it is updated only in onBindViewHolder, so it covers only rows
     * that have been bound, not the whole list.
     */
    public final ArrayList selectedContents = new ArrayList();
    public boolean isSelect;
    public final int multipleChoice;

    public LiquidCrystalShowChildAdapter(Context poContext, List<CameraShootBean.CameraShootBean2> list,int multipleChoice) {
        this.context = poContext;
        this.items = list;
        this.multipleChoice=multipleChoice;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vvh = (ViewHolder) holder;
        CameraShootBean.CameraShootBean2 cameraShootBean2 = items.get(position);
        String mTxt = cameraShootBean2.getContent();
        // Adds only when the text is absent and removes only when it is present, so rebinding
        // never creates duplicates; binding a selected "A" twice leaves one "A". Options that
        // share the same text share one entry.
        if (cameraShootBean2.isSelect() && !selectedContents.contains(mTxt)) {
            selectedContents.add(mTxt);
        } else if (!cameraShootBean2.isSelect() && selectedContents.contains(mTxt)) {
            selectedContents.remove(mTxt);
        }
        // Overwritten on each bind, so outside this method it holds the flag of the last row
        // bound.
        isSelect=cameraShootBean2.isSelect();
        vvh.mTv.setText(mTxt);
        vvh.mTv.setBackgroundResource(isSelect ? 2131231427 : 2131231458);
        vvh.mTv.setTextColor(isSelect ? context.getResources().getColor(2131099754) : context.getResources().getColor(2131099730));
        vvh.mTv.setOnClickListener(new LiquidCrystalShowChildClickListener(this, cameraShootBean2, position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558701, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131362912)
        TextView mTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
