/*
 * Renders a list of CameraShootBean2 options as text chips, styled by each bean's select flag.
 * Each bind keeps selectedContents in step with that flag, sets the chip's background and text
 * colour, and attaches a CallFunctionOptionClickListener built with this adapter, the bean and its
 * position. CallFunctionRecyclerViewAdapter creates one of these for each of its rows.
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
import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.ArrayList;
import java.util.List;

public class CallFunctionOptionRecyclerViewAdapter extends
        RecyclerView.Adapter {

    public final Context context;
    public final List<CameraShootBean.CameraShootBean2> options;

    /**
     * Holds the content strings of selected beans, updated only during binding, so it reflects
     * only rows bound so far. Equal contents collapse into one entry, so unselecting one of two
     * beans with the same content removes it for both.
     */
    public final ArrayList selectedContents = new ArrayList();
    /**
     * Overwritten on each bind; it holds the flag of the most recently bound row only.
     */
    public boolean selected;

    public CallFunctionOptionRecyclerViewAdapter(Context context,
                                                 List items) {
        this.context = context;
        // The raw List is stored without copying or type checks; its elements must be
        // CameraShootBean2.
        this.options = items;
    }


    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CameraShootBean.CameraShootBean2 bean2 = options.get(position);
        String content = bean2.getContent();
        boolean aSelect = bean2.isSelect();
        // For example, content "A" selected and absent is added; a later bind with "A" unselected
        // removes it.
        if (aSelect && !selectedContents.contains(content)) {
            selectedContents.add(content);
        } else if (!bean2.isSelect() && selectedContents.contains(content)) {
            selectedContents.remove(content);
        }
        selected = bean2.isSelect();
        viewHolder.mTv.setText(content);
        // Background and text colour are both chosen by the same selected flag.
        viewHolder.mTv.setBackgroundResource(selected ? 2131231427 : 2131231458);
        viewHolder.mTv.setTextColor(selected ? context.getResources().getColor(R.color.white) : context.getResources().getColor(2131099730));
        // A new listener is created on every bind, so it always carries the current bean and
        // position.
        viewHolder.mTv.setOnClickListener(new CallFunctionOptionClickListener(this, bean2, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.rv_item_batch_call_function_option, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView mTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
