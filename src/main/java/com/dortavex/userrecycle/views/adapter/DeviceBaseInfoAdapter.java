package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.NewDetectReportBean;
import com.dortavex.userrecycle.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Title and value rows. At most 9 rows are shown until isFlag (expanded) is set.
 */
public class DeviceBaseInfoAdapter extends RecyclerView.Adapter {
    public final List<NewDetectReportBean.DeviceBaseInfo> infoList;
    public final Context context;

    public boolean isFlag = false;

    public DeviceBaseInfoAdapter(Context context, ArrayList<NewDetectReportBean.DeviceBaseInfo> infoList) {
        this.infoList = infoList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // With 14 entries this gives 9 rows when collapsed and 14 when expanded. Unlike the other
        // adapters it has no null check, and changing isFlag takes effect only after the list is
        // notified.
        return isFlag ? infoList.size() : Math.min(infoList.size(), 9);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558668, parent, false);
        return new TitleValueHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TitleValueHolder tvHolder = (TitleValueHolder) holder;
        NewDetectReportBean.DeviceBaseInfo info = infoList.get(position);
        // The title and value are set on every bind, so recycled rows never keep stale text here.
        tvHolder.titleView.setText(info.getTitle());
        String valueTxt = StringUtil.null2Empty(info.getValueStr());
        tvHolder.valueView.setText(valueTxt);
    }

    public final class TitleValueHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView valueView;

        public TitleValueHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tv);
            valueView = v.findViewById(R.id.tv_info);
        }
    }
}
