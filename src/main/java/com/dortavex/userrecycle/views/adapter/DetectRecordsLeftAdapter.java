package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.ReponseDetectRecordsBean;

import java.util.List;

/**
 * Left column of the detect records screen: one title per detect item; clicking one selects it and
 * posts its records for the right column (DetectRecordsLeftClickListener).
 */
public class DetectRecordsLeftAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List<ReponseDetectRecordsBean> items;

    public DetectRecordsLeftAdapter(Context context, List<ReponseDetectRecordsBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detect_records, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ReponseDetectRecordsBean bean = items.get(position);
        viewHolder.mTvTitle.setText(bean.getItemName());
        boolean selected = bean.isSelect();
        viewHolder.mTvTitle.setBackgroundResource(selected ? 2131231427 : 2131231458);
        viewHolder.mTvTitle.setTextColor(selected ? context.getResources().getColor(2131099754)
                : context.getResources().getColor(2131099730));
        viewHolder.mTvTitle.setOnClickListener(new DetectRecordsLeftClickListener(this, bean, position, position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;

        public ViewHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
