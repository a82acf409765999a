/*
 * Shows the answer options of one question as text chips whose look follows each
 * CameraShootBean2's select flag. While binding, it keeps selectedContents in step with those
 * flags. It also attaches a DisplayDetectChildClickListener that carries this adapter, the bean
 * and its position.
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

import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.ArrayList;
import java.util.List;

public class DisplayDetectChildAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<CameraShootBean.CameraShootBean2> items;

    /**
     * Set from the bean on each bind, so it only reflects the option bound last.
     */
    public boolean selected;

    public final int multipleChoice;
    /**
     * Raw list of the contents currently marked selected. It changes only while rows are bound, so
     * options that were never bound are not in it.
     */
    public final ArrayList selectedContents = new ArrayList<>();

    public DisplayDetectChildAdapter(Context context, List<CameraShootBean.CameraShootBean2> items, int multipleChoice) {
        this.context = context;
        this.items = items;
        this.multipleChoice = multipleChoice;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        CameraShootBean.CameraShootBean2 bean2 = items.get(position);

        final String content = bean2.getContent();

        // Adds or removes the content so the list matches the flag without duplicates. A selected
        // bean already listed, or an unselected one already absent, leaves the list unchanged. Two
        // options with equal content text share one entry.
        if (bean2.isSelect() && !selectedContents.contains(content)) {
            selectedContents.add(content);
        } else if (!bean2.isSelect() && selectedContents.contains(content)) {
            selectedContents.remove(content);
        }

        selected = bean2.isSelect();

        viewHolder.mTv.setText(content);
        // Background and text colour are both chosen from the flag on every bind, so a recycled
        // view never keeps the look of an earlier option.
        viewHolder.mTv.setBackgroundResource(selected ? 2131231427 : 2131231458);

        viewHolder.mTv.setTextColor(selected ? context.getResources().getColor(2131099754) :
                context.getResources().getColor(2131099730));

        // A new listener is made per bind, so it always refers to the bean and position of the
        // current row.
        viewHolder.mTv.setOnClickListener(new DisplayDetectChildClickListener(this, bean2, position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(2131558711, parent, false);
        return new ViewHolder(inflate);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131362912)
        TextView mTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
