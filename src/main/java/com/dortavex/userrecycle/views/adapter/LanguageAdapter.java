/*
 * Lists LanguageBean entries as rows with a label, a mark shown only on the selected entry, and a
 * divider between rows. Each bind sets the divider's visibility by position, sets the mark's
 * visibility and the text color by the bean's flag, takes the label from its content, and puts a
 * click listener on the whole row layout that gets this adapter, the bean and its position.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dortavex.userrecycle.bean.LanguageBean;
import com.dortavex.userrecycle.R;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<LanguageBean> items;
    public LanguageBean selectedBean;

    public LanguageAdapter(Context context, ArrayList languageBeans) {
        this.context = context;
        // The list is kept by reference, so later changes by the caller show up once the adapter
        // is notified.
        this.items = languageBeans;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the last row hides its divider; with three items, position 2 hides it and positions
        // 0 and 1 show it. The else branch is needed because a holder last used for the final row
        // may be reused higher up the list.
        if (position == items.size() - 1) {
            viewHolder.mLine.setVisibility(View.GONE);
        } else {
            viewHolder.mLine.setVisibility(View.VISIBLE);
        }
        LanguageBean languageBean = items.get(position);
        boolean select = languageBean.isSelect();
        // Mark and color are set in both branches, so a recycled row never keeps another entry's
        // state.
        if (select) {
            viewHolder.mIv.setVisibility(View.VISIBLE);
            androidx.activity.TextColorLogHelper.setTextColor(context, 2131099722, viewHolder.mTv);
        } else {
            viewHolder.mIv.setVisibility(View.GONE);
            androidx.activity.TextColorLogHelper.setTextColor(context, 2131099726, viewHolder.mTv);
        }
        String content = languageBean.getContent();
        viewHolder.mTv.setText(content);
        viewHolder.mRl.setOnClickListener(new LanguageClickListener(this, languageBean, position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558676, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        View mLine;
        @BindView(2131362912)
        TextView mTv;
        @BindView(2131362303)
        ImageView mIv;
        @BindView(2131362674)
        RelativeLayout mRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
