/*
 * Shows a list of strings as clickable popup rows and hides the divider under the last row. The
 * rows come from the public items field, not from the constructor, so getItemCount returns zero
 * until that field is set. Each click makes a PopupWindowClickListener with the adapter and the
 * row's string, and the OnItemSelectListener given to the constructor stays available through the
 * listener field.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import butterknife.ButterKnife;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.R;

import java.util.List;

public class PopupWindowAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final OnItemSelectListener listener;

    public PopupWindowAdapter(XActivity context, OnItemSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The list is held by reference; after replacing it, the caller has to notify the adapter
     * before the shown rows change.
     */
    public List<String> items;

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String item = items.get(position);
        // With three items, rows 0 and 1 show the divider and row 2 hides it; both branches set
        // visibility because rows are recycled.
        if (items.size() - 1 == position) {
            viewHolder.mLine.setVisibility(View.GONE);
        } else {
            viewHolder.mLine.setVisibility(View.VISIBLE);
        }
        viewHolder.mTv.setText(item);
        viewHolder.mRlItemParent.setOnClickListener(new PopupWindowClickListener(PopupWindowAdapter.this, item));
    }

    /**
     * Callback type that the caller passes to the constructor.
     */
    public interface OnItemSelectListener {
        public void onItemClick(String item);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(2131558687, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        View mLine;
        @BindView(2131362912)
        TextView mTv;
        @BindView(2131362689)
        RelativeLayout mRlItemParent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(PopupWindowAdapter.ViewHolder.this, itemView);
        }
    }
}
