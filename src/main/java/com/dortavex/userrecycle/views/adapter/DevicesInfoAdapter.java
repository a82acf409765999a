/*
 * Shows device information as titled groups, each with a nested non-scrolling list of child
 * entries. Every bind sets up the group's inner list with a linear layout manager through
 * LayoutManagerTool and gives it a new DevicesInfoChildAdapter over the group's child list.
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

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DeviceInfoBean;
import com.dortavex.userrecycle.bean.DeviceInfoChildBean;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DevicesInfoAdapter extends RecyclerView.Adapter {
    public final List<DeviceInfoBean> devices;

    public final Context context;


    public DevicesInfoAdapter(XActivity context, ArrayList<DeviceInfoBean> list) {
        this.context = context;
        this.devices = list;
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupHolder viewHolder = (GroupHolder) holder;
        DeviceInfoBean bean = devices.get(position);
        String title = bean.getTitle();
        // An empty title leaves whatever text the recycled holder showed before.
        if (!TextUtils.isEmpty(title)) {
            viewHolder.titleView.setText(title);
        }
        List<DeviceInfoChildBean> childBeans = bean.getList();

        // Runs on every bind, including when a recycled holder is bound again, with scrolling
        // turned off for the inner list.
        new LayoutManagerTool.Builder(context, viewHolder.childList).canScroll(false).size(1).build().linearLayoutMgr();

        // A fresh child adapter on each bind means no child state carries over between groups; the
        // child list is passed on as returned, even if it is null.
        DevicesInfoChildAdapter adapter = new DevicesInfoChildAdapter(context, childBeans);
        viewHolder.childList.setAdapter(adapter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(2131558670, viewGroup, false);
        return new GroupHolder(view);
    }


    public final class GroupHolder extends RecyclerView.ViewHolder {
        public final NoScrollRecyclerView childList;
        public final TextView titleView;

        public GroupHolder(View v) {
            super(v);
            // Views are looked up once when the holder is created, not on each bind.
            childList = v.findViewById(2131362711);
            titleView = v.findViewById(R.id.tv);
        }
    }
}
