/*
 * Lists CameraShootBean groups as rows, each a title above a nested NoScrollRecyclerView filled by
 * a new CattoChildAdapter. Binding a row configures the nested view and zeroes the padding on
 * every row but the last. It also rebuilds a SpacesItemDecoration3 from the two spacing fields and
 * the group's entry count. On the very first bind it posts a CattoAdapterTitleMeasureRunnable to
 * that row's title view, passing this adapter and the holder.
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
import com.dortavex.userrecycle.views.SpacesItemDecoration3;

import java.util.List;

public class CattoAdapter extends RecyclerView.Adapter {
    public final List<CameraShootBean> items;
    public final Context context;
    /**
     * Belongs to the adapter rather than to a row, so the title runnable is posted once for the
     * adapter's whole life, not once per row.
     */
    public boolean firstBind = true;
    /**
     * Both start at 0 and are copied by value into each new SpacesItemDecoration3, so a later
     * change reaches a row only when it is bound again.
     */
    public int spacingHorizontal = 0;
    public int spacingVertical = 0;



    public CattoAdapter(XActivity activity,
                        List items) {
        this.items = items;
        context = activity;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(2131558695, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        String title = items.get(position).getTitle();
        viewHolder.mTvTitle.setText(title);
        new LayoutManagerTool.Builder(context, viewHolder.mRv)
                .canScroll(false)
                .size(3)
                .build().gridLayoutMgr();
        // Every position except the last, e.g. 0 and 1 of 3 groups, has its row padding set to
        // zero. The last position is left untouched here.
        if (position != items.size() - 1) {
            viewHolder.mLlParent.setPadding(0, 0, 0, 0);
        }
        List<CameraShootBean.CameraShootBean2> content = items.get(position).getContent();
        CattoChildAdapter adapter = new CattoChildAdapter(context, content);


        // 仅在第一次绑定时向标题视图投递任务
        if (firstBind) {
            firstBind = false;
            if (viewHolder.mTvTitle != null) {
                // post queues the runnable on the UI thread, so it runs after this bind returns
                // rather than inside it.
                viewHolder.mTvTitle.post(new CattoAdapterTitleMeasureRunnable(this, viewHolder));
            }

        }

        // For a group of 5 entries, before any spacing change, this builds
        // SpacesItemDecoration3(0, 0, 5).
        RecyclerView.ItemDecoration decoration = new SpacesItemDecoration3(spacingHorizontal, spacingVertical, items.get(position).getContent().size());
        // Added on each bind, so any spacing decoration from an earlier bind is removed first.
        for (int i = viewHolder.mRv.getItemDecorationCount() - 1; i >= 0; i--) {
            // Removing from the highest index down keeps the unvisited indices valid.
            if (viewHolder.mRv.getItemDecorationAt(i) instanceof SpacesItemDecoration3) {
                viewHolder.mRv.removeItemDecorationAt(i);
            }
        }
        viewHolder.mRv.addItemDecoration(decoration);

        viewHolder.mRv.setAdapter(adapter);

    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rv)
        NoScrollRecyclerView mRv;
        @BindView(2131362467)
        LinearLayout mLlParent;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
