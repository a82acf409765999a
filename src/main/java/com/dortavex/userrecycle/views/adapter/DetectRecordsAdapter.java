package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.DetectRecordsBean;

import java.util.List;

/**
 * Record list of the detect records screen: one row per detection of the phone, with its record
 * number, who checked it, how and when.
 */
public class DetectRecordsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List<DetectRecordsBean> records;

    public DetectRecordsAdapter(Context context, List<DetectRecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detect_records2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        DetectRecordsBean bean = records.get(position);
        viewHolder.mTvRecord.setText(bean.getRecordNo());
        viewHolder.mTvName.setText(bean.getDetectBy());
        viewHolder.mTvType.setText(bean.getDetectType());
        viewHolder.mTvTime.setText(bean.getDetectTime());
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvRecord;
        TextView mTvName;
        TextView mTvType;
        TextView mTvTime;

        public ViewHolder(View view) {
            super(view);
            mTvRecord = view.findViewById(R.id.tv_record);
            mTvName = view.findViewById(R.id.tv_name);
            mTvType = view.findViewById(R.id.tv_type);
            mTvTime = view.findViewById(R.id.tv_time);
        }
    }
}
