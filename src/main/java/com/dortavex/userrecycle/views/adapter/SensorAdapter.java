/*
 * Renders DetectResultChildBean items as rows with a title, a switch icon, a detection-state icon
 * and an action text. The switch icon is picked from the item's key, and the detection-state icon
 * from the item's data entries. The list passed in is stored as is and read on every bind.
 * getItemCount reads its size directly, so the list must not be null. A click on the action text
 * hands the item's key to a RecyclerAdapterLogClickListener.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 结果页Adapter
 */
public class SensorAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final List<DetectResultChildBean> items;

    /**
     * Takes a raw ArrayList and assigns it, unchecked, to the list of DetectResultChildBean. An
     * element of another type fails only when onBindViewHolder reads it.
     */
    public SensorAdapter(XActivity context, ArrayList beans) {
        this.context = context;
        this.items = beans;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(2131558721, parent, false);
        return new SensorViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SensorViewHolder viewHolder = (SensorViewHolder) holder;
        // The last item's root view is hidden; every other position makes it visible again.
        if (position == items.size() - 1) {
            viewHolder.rootView.setVisibility(View.GONE);
        } else {
            viewHolder.rootView.setVisibility(View.VISIBLE);
        }
        
        String questionName = items.get(position).getQuestionName();
        if (!TextUtils.isEmpty(questionName)) {
            viewHolder.tvTitle.setText(questionName);
        }
        String key = items.get(position).getKey();
        // Only four keys select a switch icon. Any other key, or an empty one, leaves the icon's
        // background as it was.
        if (!TextUtils.isEmpty(key)) {
            if (key.equals("compassSensorSwitch")) { //指南针传感器
                viewHolder.ivSwitch.setBackgroundResource(2131231009);
            } else if (key.equals("gravitySensorSwitch")) { //重力传感器
                viewHolder.ivSwitch.setBackgroundResource(2131231142);
            } else if (key.equals("gyroscopeSensorSwitch")) { //陀螺仪传感器
                viewHolder.ivSwitch.setBackgroundResource(2131231029);
            } else if (key.equals("accelerationSensorSwitch")) { //加速度传感器
                viewHolder.ivSwitch.setBackgroundResource(2131231085);
            }
        }

        List<ResponseOptionDBean> dBeans = items.get(position).getData();
        // Entries are checked in order, and each match overwrites the icon, so the last entry with
        // alreadyDetect 0 decides it. Entries with alreadyDetect other than 0, or isNormal other
        // than 0 or 1, change nothing. Example: the entries (isNormal 1, detect 0) then (0, 0) end
        // with the second icon.
        if (null != dBeans && dBeans.size() > 0) {
            for (int i = 0; i < dBeans.size(); i++) {
                ResponseOptionDBean bean = dBeans.get(i);
                if (bean.getIsNormal() == 1 && bean.getAlreadyDetect() == 0) {
                    viewHolder.ivDetect.setBackgroundResource(2131231106);
                } else if (bean.getIsNormal() == 0 && bean.getAlreadyDetect() == 0) {
                    viewHolder.ivDetect.setBackgroundResource(2131231019);
                }
            }
        }
        // key may be null or empty here, and the listener receives it as is.
        viewHolder.tvAction.setOnClickListener(new RecyclerAdapterLogClickListener(key));
    }

    /**
     * Looks up its five views once by id in the constructor, so later binds reuse them without
     * searching the tree again.
     */
    public final class SensorViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        public final TextView tvTitle;
        public final ImageView ivSwitch;
        public final ImageView ivDetect;
        public final TextView tvAction;

        public SensorViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(2131362390);
            tvTitle = itemView.findViewById(2131363074);
            ivSwitch = itemView.findViewById(2131362361);
            ivDetect = itemView.findViewById(2131362324);
            tvAction = itemView.findViewById(2131362946);
        }
    }
}
