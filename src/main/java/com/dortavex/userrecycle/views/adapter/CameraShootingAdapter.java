/*
 * Shows CameraShootBean groups as rows, each a title above a nested NoScrollRecyclerView of the
 * group's entries. Binding a row sets the title and configures the nested view through
 * LayoutManagerTool. It then swaps in a fresh SpacesItemDecoration2 and attaches a new
 * CameraShootingChildAdapter for that group's entries. Unlike CameraSelectAdapter, it passes no
 * choice value and sets no margins.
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
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.SpacesItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class CameraShootingAdapter extends RecyclerView.Adapter {
    public final List<CameraShootBean> items;
    public final Context context;

    /**
     * Elements must be CameraShootBean, since the raw list is read through a typed field. A null
     * list gives zero rows.
     */
    public CameraShootingAdapter(XActivity activity,
                                 ArrayList items) {
        this.items = items;
        context = activity;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(2131558693, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        String title = items.get(position).getTitle();
        myViewHolder.mTvTitle.setText(title);
        // This runs on every bind with canScroll(false), size(3) and paddingBottom(16), so a
        // recycled row gets the same setup again.
        new LayoutManagerTool.Builder(context, myViewHolder.mRv)
                .canScroll(false)
                .size(3)
                .paddingBottom(16)
                .build().gridLayoutMgr();
        List<CameraShootBean.CameraShootBean2> content1 = items.get(position).getContent();
        // A new child adapter per bind carries no state over from the entries this recycled row
        // showed before.
        CameraShootingChildAdapter adapter = new CameraShootingChildAdapter(context, content1);
        RecyclerView.ItemDecoration decoration = new SpacesItemDecoration2();
        // Any spacing decoration left from an earlier bind is removed first, so a recycled holder keeps one.
        for (int i = myViewHolder.mRv.getItemDecorationCount() - 1; i >= 0; i--) {
            // Iterating from the end keeps the remaining indices valid as decorations are removed.
            if (myViewHolder.mRv.getItemDecorationAt(i) instanceof SpacesItemDecoration2) {
                myViewHolder.mRv.removeItemDecorationAt(i);
            }
        }
        myViewHolder.mRv.addItemDecoration(decoration);
        myViewHolder.mRv.setAdapter(adapter);

    }

    @Override
    public final int getItemCount() {
        // Returns 0 for a null list, so no bind is attempted.
        return items == null ? 0 : items.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rv)
        NoScrollRecyclerView mRv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
