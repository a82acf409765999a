package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag grid of one catto group: "正常" excludes the other tags (CattoChildClickListener). The
 * contents of the selected tags are collected in selectedList and published, without repeats, in
 * the static selectedContents that the catto screens upload. All tags get the width of the widest
 * one once every width has been measured.
 */
public class CattoChildAdapter extends RecyclerView.Adapter {
    public static List<String> selectedContents = new ArrayList<>();

    public final Context context;
    public final List<CameraShootBean.CameraShootBean2> items;
    public final ArrayList<String> selectedList = new ArrayList<>();
    public final int[] widths;
    /**
     * True until every tag's width has been measured.
     */
    public boolean widthPending = true;

    public CattoChildAdapter(Context context, List<CameraShootBean.CameraShootBean2> items) {
        this.context = context;
        this.items = items;
        this.widths = new int[items == null ? 0 : items.size()];
    }

    public final boolean allWidthsSet() {
        for (int width : widths) {
            if (width == 0) {
                return false;
            }
        }
        return true;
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
        CameraShootBean.CameraShootBean2 bean = items.get(position);
        String content = bean.getContent();
        boolean selected = bean.isSelect();
        myViewHolder.mTv.setText(content);
        myViewHolder.mTv.setBackgroundResource(selected ? 2131231427 : 2131231458);
        myViewHolder.mTv.setTextColor(selected ? context.getResources().getColor(2131099754)
                : context.getResources().getColor(2131099730));
        // Each bind of a selected tag would add it again; the list holds each content once.
        if (selected && !selectedList.contains(content)) {
            selectedList.add(content);
        } else if (!selected) {
            selectedList.remove(content);
        }
        if (widthPending) {
            myViewHolder.mTv.post(new CattoChildWidthMeasureRunnable(this, position, myViewHolder));
        } else {
            int max = 0;
            for (int width : widths) {
                max = Math.max(max, width);
            }
            myViewHolder.mTv.setMinWidth(max);
        }
        myViewHolder.mTv.setOnClickListener(new CattoChildClickListener(this, bean, position));
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTv;

        public MyViewHolder(View view) {
            super(view);
            mTv = view.findViewById(R.id.item_tv);
        }
    }
}
