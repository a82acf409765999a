/*
 * Shows SetBean rows as left and right text pairs, with a divider under every row except the last.
 * The list is taken from the constructor and held as is, and a null list counts as empty.
 * onBindViewHolder sets the divider and both texts on every call, so nothing from a recycled row
 * carries over.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import butterknife.ButterKnife;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.SetBean;
import com.dortavex.userrecycle.R;

import java.util.ArrayList;
import java.util.List;

public class QualityInspectionPersonnelInfoAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<SetBean> dataList;

    /**
     * The raw ArrayList is stored as List<SetBean> with no check, so it must hold only SetBean
     * elements, or the cast in onBindViewHolder fails.
     */
    public QualityInspectionPersonnelInfoAdapter(XActivity context, ArrayList dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @Override
    public final int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // With four rows, only position 3 hides the divider.
        if (position == dataList.size() - 1) {
            viewHolder.mLine.setVisibility(View.GONE);
        } else {
            viewHolder.mLine.setVisibility(View.VISIBLE);
        }
        SetBean setBean = dataList.get(position);
        String leftContent = setBean.getLeftContent();
        // An empty left or right text clears that view, since rows are recycled.
        if (!TextUtils.isEmpty(leftContent)) {
            viewHolder.mTvLeft.setText(leftContent);
        } else {
            viewHolder.mTvLeft.setText("");
        }
        String content = setBean.getRightContent();
        if (!TextUtils.isEmpty(content)) {
            viewHolder.mTvRight.setText(content);
        } else {
            viewHolder.mTvRight.setText("");
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(2131558689, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        View mLine;
        @BindView(2131363006)
        TextView mTvLeft;
        @BindView(2131363054)
        TextView mTvRight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(QualityInspectionPersonnelInfoAdapter.ViewHolder.this, itemView);
        }
    }
}
