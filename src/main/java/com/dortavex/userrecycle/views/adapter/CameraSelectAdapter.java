/*
 * Shows CameraShootBean groups as rows, each a title above a nested grid of that group's entries.
 * onBindViewHolder sets the title and configures the row's NoScrollRecyclerView. It then reads the
 * group's multipleChoice value and hands the entries plus that value to a fresh
 * CameraSelectChildAdapter, which styles each entry and records the selected contents. Binding the
 * last position also sets a bottom margin on the row.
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

public class CameraSelectAdapter extends RecyclerView.Adapter {
    public final List<CameraShootBean> items;
    public final Context context;
    /**
     * Overwritten on every bind with the bound group's value, so it holds whichever group was
     * bound last, not one value per row.
     */
    public int multipleChoice;
    //标题单选框

    public CameraSelectAdapter(XActivity activity,
                               List items) {
        // The raw List is stored as is. Its elements must be CameraShootBean, or reading them
        // through the typed field fails with ClassCastException on bind. A null list gives zero
        // rows.
        this.items = items;
        context = activity;

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(2131558719, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String title = items.get(position).getTitle();
        ((ViewHolder) holder).mTvTitle.setText(title);
        // The margin is set only when binding the final position, e.g. position 3 of 4 groups. The
        // cast requires mLlParent's layout params to be RecyclerView.LayoutParams, otherwise it
        // throws ClassCastException.
        if (position == items.size() - 1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.mLlParent.getLayoutParams();
            layoutParams.bottomMargin = 12;
            // Setting the params back is what requests a new layout with the changed margin.
            viewHolder.mLlParent.setLayoutParams(layoutParams);
        }
        new LayoutManagerTool.Builder(context, viewHolder.mRv)
                .canScroll(false)
                .size(3)
                .paddingBottom(16)
                .build().gridLayoutMgr();
        multipleChoice = items.get(position).getMultipleChoice();

        List<CameraShootBean.CameraShootBean2> content = items.get(position).getContent();
        // A new child adapter per bind means its selectedContents record starts empty whenever
        // this row is rebound.
        CameraSelectChildAdapter adapter = new CameraSelectChildAdapter(context, content, multipleChoice);
        RecyclerView.ItemDecoration decoration = new SpacesItemDecoration2();

        // Any spacing decoration from an earlier bind is removed first, so a recycled holder keeps
        // single spacing.
        for (int i = viewHolder.mRv.getItemDecorationCount() - 1; i >= 0; i--) {
            // Walking from the highest index down keeps the indices not yet visited valid after
            // each removal.
            if (viewHolder.mRv.getItemDecorationAt(i) instanceof SpacesItemDecoration2) {
                viewHolder.mRv.removeItemDecorationAt(i);
            }
        }
        viewHolder.mRv.addItemDecoration(decoration);

        // This replaces whatever adapter an earlier bind attached to the recycled row.
        viewHolder.mRv.setAdapter(adapter);

    }


    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.rv)
        NoScrollRecyclerView mRv;
        @BindView(2131362468)
        LinearLayout mLlParent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
