/*
 * Shows a list of DetectResultChildBean questions, each with a title, an optional hint with its
 * icon, an optional info icon and a nested grid of options drawn by KeyFunctionChildAdapter.
 * onBindViewHolder reads the question at the position and sets the title and hint from its
 * multipleChoice value. The first time a holder is bound, it sets up the nested grid; on every
 * bind it gives the grid a new child adapter over the question's option data. The expanded array
 * is sized from the list passed to the constructor and is indexed by position during binding.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import butterknife.BindView;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.mainmvp.home.qualitytest.QualityTestClickListener;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.views.SpacesItemDecoration2;

import java.util.List;

public class KeyFunctionAdapter extends RecyclerView.Adapter {

    /**
     * One flag per item, all starting true. Its length is fixed at construction, so every bound
     * position must stay below the size the list had then.
     */
    public final boolean[] expanded;

    public final Context context;
    public final List<DetectResultChildBean> items;

    /**
     * Starts at -1, then holds the multipleChoice of whichever question was bound last.
     */
    public int multipleChoice = -1;

    public KeyFunctionAdapter(XActivity context, List items) {
        this.context = context;
        this.items = items;
        // A list of 4 items gives 4 slots. A null or empty list still gives 1 slot, so the array
        // is never empty.
        int size = items == null || items.size() == 0 ? 1 : items.size();
        expanded = new boolean[size];
        for (int i = 0; i < expanded.length; i++) {
            expanded[i] = true;
        }
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        KeyFunctionViewHolder viewHolder = (KeyFunctionViewHolder) holder;

        DetectResultChildBean bean = items.get(position);
        String title = bean.getQuestionName();
        multipleChoice = bean.getMultipleChoice();

        String hint = null;

        // Only multipleChoice 1 yields a hint string. Any other value leaves hint null, and the
        // branch below then hides both the hint and its icon.
        if (multipleChoice == 1){
            hint = context.getString(2131886911);
        }

        viewHolder.mTvTitle.setText(title);

        //最后一条布局有底部空隙
        if (position != items.size() - 1) {
            // Every row except the last has all its padding removed, so only the last keeps the
            // padding from its layout.
            viewHolder.mLlParent.setPadding(0, 0, 0, 0);
        }
        if (TextUtils.isEmpty(hint)) {
            viewHolder.mIv.setVisibility(View.GONE);
            viewHolder.mTvHint.setVisibility(View.GONE);

        } else {
            viewHolder.mIv.setVisibility(View.VISIBLE);
            viewHolder.mTvHint.setVisibility(View.VISIBLE);
            viewHolder.mTvHint.setText(hint);
        }

        // The grid layout and decoration are set once per holder, while its list has no layout
        // manager yet, so rebinding does not stack decorations.
        if (viewHolder.mRv.getLayoutManager() == null) {
            // Cleared only on a holder's first bind. Binding a position through a holder that is
            // already set up leaves its flag unchanged.
            expanded[position] = false;

            //recyclerView
            LayoutManagerTool layoutTool =
                    new LayoutManagerTool.Builder(context, viewHolder.mRv)
                            .canScroll(false)
                            .size(3)
                            .paddingBottom(16)
                            .build();
            layoutTool.gridLayoutMgr();

            final SpacesItemDecoration2 decoration = new SpacesItemDecoration2();
            viewHolder.mRv.addItemDecoration(decoration);
        }

        List<ResponseOptionDBean> data = bean.getData();
        final String key = bean.getKey();
        // A new child adapter is set on every bind, replacing whatever a recycled holder showed
        // before. The grid layout from the first bind stays in place.
        final KeyFunctionChildAdapter adapter = new KeyFunctionChildAdapter(context, data, multipleChoice);
        viewHolder.mRv.setAdapter(adapter);

        String questionDesc = bean.getQuestionDesc();

        // With a description, the info icon is shown and given a QualityTestClickListener built
        // with 2, this adapter and the description.
        if (!TextUtils.isEmpty(questionDesc)){
            viewHolder.ivInfo.setVisibility(View.VISIBLE);

            viewHolder.ivInfo.setOnClickListener(new QualityTestClickListener(2, this, questionDesc));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(2131558674, parent, false);
        return new KeyFunctionViewHolder(inflate);
    }

    /**
     * The fields are package-private so that the generated ViewBinding class in the same package
     * can assign them when ButterKnife.bind runs in the constructor.
     */
    public class KeyFunctionViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131363074)
        TextView mTvTitle;
        @BindView(2131362336)
        ImageView ivInfo;
        @BindView(2131362303)
        ImageView mIv;
        @BindView(2131362988)
        TextView mTvHint;
        @BindView(2131362468)
        LinearLayout mLlParent;
        @BindView(2131362711)
        RecyclerView mRv;

        public KeyFunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
