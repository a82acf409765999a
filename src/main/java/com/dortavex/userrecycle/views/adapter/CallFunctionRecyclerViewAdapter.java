/*
 * Shows one row per CameraShootBean, each containing a nested, non-scrolling grid of that bean's
 * options. On every bind the nested NoScrollRecyclerView gets a three-column grid setup from
 * LayoutManagerTool. Any earlier SpacesItemDecoration2 is swapped for a fresh one, and a new
 * CallFunctionOptionRecyclerViewAdapter is built over the bean's getContent list. The last row
 * also gets a bottom margin.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import java.util.List;

public class CallFunctionRecyclerViewAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final List<CameraShootBean> items;

    public CallFunctionRecyclerViewAdapter(XActivity context, List mutiapps) {
        // The raw list is stored as given and must hold CameraShootBean items.
        this.items = mutiapps;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the last position gets the extra margin, so the final row is spaced apart from the
        // bottom of the list.
        if (position == (items.size() - 1)) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.mLlParent.getLayoutParams();
            // LayoutParams margins are in pixels, so this is 12 px, not 12 dp.
            params.bottomMargin = 12;
            viewHolder.mLlParent.setLayoutParams(params);
        }
        NoScrollRecyclerView mRv = viewHolder.mRv;
        // Reconfigured on every bind, including for recycled holders, with scrolling off, size 3
        // and bottom padding 16.
        new LayoutManagerTool.Builder(context, mRv).canScroll(false).size(3).paddingBottom(16).build().gridLayoutMgr();


        List<CameraShootBean.CameraShootBean2> contents = items.get(position).getContent();
        // A fresh inner adapter is built per bind, so its selectedContents starts empty and is
        // refilled as its rows bind.
        CallFunctionOptionRecyclerViewAdapter adapter = new CallFunctionOptionRecyclerViewAdapter(context, contents);
        // 设置RV间距
        for (int i = viewHolder.mRv.getItemDecorationCount() - 1; i >= 0; i--) {
            if (viewHolder.mRv.getItemDecorationAt(i) instanceof SpacesItemDecoration2) {
                viewHolder.mRv.removeItemDecorationAt(i);
            }
        }
        SpacesItemDecoration2 decoration = new SpacesItemDecoration2();
        viewHolder.mRv.addItemDecoration(decoration);
        // Set after the decoration is in place, so the first layout already uses it.
        viewHolder.mRv.setAdapter(adapter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.rv_item_batch_call_function_outer, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rv)
        NoScrollRecyclerView mRv;
        @BindView(R.id.ll_parent)
        LinearLayout mLlParent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
