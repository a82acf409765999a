/*
 * Displays one group's CameraShootBean2 entries as text items styled by each entry's isSelect
 * flag. Unlike CameraSelectChildAdapter, it keeps no record of selected contents. Each bind sets
 * the text, background and color, and attaches a CameraShootingChildClickListener with this
 * adapter, the entry and its position.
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

import java.util.List;

public class CameraShootingChildAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<CameraShootBean.CameraShootBean2> items;
    /**
     * Overwritten on every bind, so it reflects only the last bound entry.
     */
    public boolean selected;

    public CameraShootingChildAdapter(Context context, List<CameraShootBean.CameraShootBean2> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558694, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        CameraShootBean.CameraShootBean2 cameraShootBean2 = items.get(position);

        // A new listener replaces the previous one on each bind, so a recycled view reports the
        // entry and position of its current bind.
        myViewHolder.mTv.setOnClickListener(new CameraShootingChildClickListener(this, cameraShootBean2, position));
        String content = cameraShootBean2.getContent();
        selected = cameraShootBean2.isSelect();
        myViewHolder.mTv.setText(content);
        // Both the background and the text color are chosen in each branch, so a recycled view
        // never keeps the other state's styling.
        myViewHolder.mTv.setBackgroundResource(selected ? 2131231427 : 2131231458);
        myViewHolder.mTv.setTextColor(selected ? context.getResources().getColor(2131099754) : context.getResources().getColor(2131099730));
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv)
        TextView mTv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
