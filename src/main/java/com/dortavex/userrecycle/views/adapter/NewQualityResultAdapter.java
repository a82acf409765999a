/*
 * Shows one row per detect function result of a report, each with a name, a type icon, a count and
 * a nested list of groups. The nested list uses NewQualityResultChildAdapter, built from the
 * result's group list and the report's photo list. Each result's showRv flag decides whether the
 * nested list is shown, and the constructor turns that flag on for all results. The typeZero field
 * is rewritten on every bind and passed to that row's child adapter, so it describes only the last
 * row bound.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.NewDetectReportBean;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

public class NewQualityResultAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final NewDetectReportBean report;
    /**
     * True when the most recently bound result has type 0.
     */
    public boolean typeZero = false;
    /**
     * When true, the count is shown as a bare number; otherwise a suffix is appended.
     */
    public boolean showPlainCount = false;

    public NewQualityResultAdapter(Context context, NewDetectReportBean report, boolean showPlainCount) {
        this.context = context;
        this.report = report;
        // The report and its result list must be non-null when the adapter is built, or this loop
        // throws.
        for (int i = 0; i < this.report.getDetectFunctionResultList().size(); i++) {
            this.report.getDetectFunctionResultList().get(i).setShowRv(true);
        }

        this.showPlainCount = showPlainCount;
    }

    @Override
    public final int getItemCount() {
        return report == null || report.getDetectFunctionResultList() == null ? 0
                : report.getDetectFunctionResultList().size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolderMachineDetectResult viewHolderDetectResult = (ViewHolderMachineDetectResult) holder;
        NewDetectReportBean.DetectFunctionResultList bean = report.getDetectFunctionResultList().get(position);
        // sets up the layout manager of the child list
        androidx.fragment.app.ListLogHelper.setLinearList(new LayoutManagerTool.Builder(context, viewHolderDetectResult.mRV), false, 1);
        viewHolderDetectResult.mDetectItemNameTv.setText(bean.getName());

        // Types 0, 1 and 2 map to detect levels 1, 2 and 3, and each sets its own icon; any other
        // type gives level 0 and leaves the icon background as it was.
        int type = bean.getType();
        viewHolderDetectResult.mLlItem.setBackgroundResource(2131231425);
        int detectLevel;
        if (type == 0) {
            viewHolderDetectResult.itemDetectIv.setBackgroundResource(2131230960);
            detectLevel = 1;
        } else if (type == 1) {
            viewHolderDetectResult.itemDetectIv.setBackgroundResource(2131231282);
            detectLevel = 2;
        } else if (type == 2) {
            viewHolderDetectResult.itemDetectIv.setBackgroundResource(2131230959);
            detectLevel = 3;
        } else {
            detectLevel = 0;
        }

        if (type == 0) {
            typeZero = true;
        } else {
            typeZero = false;
        }

        //控制子列表的显示与隐藏
        if (!bean.isShowRv()) {
            if (detectLevel == 3) {
                viewHolderDetectResult.mIvShow.setBackgroundResource(2131231185);
            } else {
                viewHolderDetectResult.mIvShow.setBackgroundResource(2131231185);
            }
            viewHolderDetectResult.mRV.setVisibility(View.GONE);
        } else {
            // A shown result whose group list is null or empty still hides the nested list, and
            // its icon gets the same background as a collapsed row.
            if (bean.getGroupVOList() == null || bean.getGroupVOList().size() <= 0) {
                if (detectLevel == 3) {
                    viewHolderDetectResult.mIvShow.setBackgroundResource(2131231185);
                } else {
                    viewHolderDetectResult.mIvShow.setBackgroundResource(2131231185);
                }
                viewHolderDetectResult.mRV.setVisibility(View.GONE);
            } else {
                viewHolderDetectResult.mRV.setVisibility(View.VISIBLE);
                if (detectLevel == 3) {
                    viewHolderDetectResult.mIvShow.setBackgroundResource(2131231188);
                } else {
                    viewHolderDetectResult.mIvShow.setBackgroundResource(2131231188);
                }
            }
        }

        // Only the last row gets 40 of bottom padding; other rows keep whatever padding their view
        // already has.
        if (position == getItemCount() - 1) {
            viewHolderDetectResult.mLlItemParen.setPadding(0, 0, 0, 40);
        }

        // Example: a total of 5 shows as 5 when showPlainCount is set, or as 5 followed by the
        // suffix when it is not.
        if (showPlainCount) {
            viewHolderDetectResult.mItemNumTv.setText(String.valueOf(bean.getTotal()));
        } else {
            viewHolderDetectResult.mItemNumTv.setText(String.valueOf(bean.getTotal()) + "项");
        }
        // The child adapter is rebuilt on each bind from the current result, using the typeZero
        // value just set for this row.
        NewQualityResultChildAdapter childAdapter = new NewQualityResultChildAdapter(
                context, bean.getGroupVOList(), typeZero, report.getPhotoList());
        viewHolderDetectResult.mRV.setAdapter(childAdapter);


        viewHolderDetectResult.mLlItem.setOnClickListener(new NewQualityResultClickListener(this, bean));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one layout, and only this holder type is created, which onBindViewHolder
        // relies on when it casts.
        View view = LayoutInflater.from(context).inflate(2131558677, parent, false);
        return new ViewHolderMachineDetectResult(view);
    }

    @SuppressWarnings("WeakerAccess")
    public class ViewHolderMachineDetectResult extends RecyclerView.ViewHolder {
        @BindView(R.id.rv)
        NoScrollRecyclerView mRV;
        @BindView(R.id.detect_item_name_tv)
        TextView mDetectItemNameTv;
        @BindView(R.id.item_num_tv)
        TextView mItemNumTv;
        @BindView(R.id.item_detect_iv)
        ImageView itemDetectIv;
        @BindView(R.id.iv_show)
        ImageView mIvShow;
        @BindView(R.id.ll_item)
        LinearLayout mLlItem;
        @BindView(R.id.ll_item_paren)
        LinearLayout mLlItemParen;

        public ViewHolderMachineDetectResult(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
