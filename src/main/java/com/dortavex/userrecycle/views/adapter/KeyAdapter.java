/*
 * Shows one row per DetectResultChildBean for hardware keys. Each row gets an icon chosen from the
 * bean's key, a status mark chosen from its option data, a title and a click listener built from
 * the key. onCreateViewHolder inflates the row layout, and KeyViewHolder caches its five views.
 * onBindViewHolder then fills them from the bean at the position.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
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

public class KeyAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Must not be null, because getItemCount calls size on it directly.
     */
    public final List<DetectResultChildBean> keys;

    /**
     * The raw ArrayList is stored as a list of DetectResultChildBean, so its elements must be of
     * that type.
     */
    public KeyAdapter(XActivity activity, ArrayList keys) {
        context = activity;
        this.keys = keys;
    }

    @Override
    public final int getItemCount() {
        return keys.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        KeyViewHolder viewHolder = (KeyViewHolder) holder;
        String key = keys.get(position).getKey();
        // Only these three key strings choose an icon here. The key must be non-null, or equals is
        // called on null and throws.
        if (key.equals("volumeUpButtonSwitch")){
            viewHolder.icon.setBackgroundResource(2131231220);
        }else if (key.equals("volumeDownButtonSwitch")){
            viewHolder.icon.setBackgroundResource(2131231221);
        }else if (key.equals("powerKeySwitch")){
            viewHolder.icon.setBackgroundResource(2131231181);
        }

        viewHolder.titleView.setText(keys.get(position).getQuestionName());

        List<ResponseOptionDBean> data = keys.get(position).getData();

        if (data != null && data.size() > 0){
            // Every option is checked in order, and the last one that matches wins. isNormal 1
            // with alreadyDetect 0 sets one mark, and isNormal 0 with alreadyDetect 0 sets the
            // other. Any alreadyDetect other than 0 changes nothing. For [normal, abnormal] the
            // second mark shows.
            for (int i = 0; i < data.size(); i++) {
                ResponseOptionDBean bean = data.get(i);
                if (bean.getIsNormal() == 1 && bean.getAlreadyDetect() == 0){ //正常
                    viewHolder.statusIndicator.setBackgroundResource(2131231106);
                }else if (bean.getIsNormal() == 0 && bean.getAlreadyDetect() == 0){
                    viewHolder.statusIndicator.setBackgroundResource(2131231019);
                }
            }
        }

        // The container view is hidden on the last row only.
        if (position == keys.size() - 1){
            viewHolder.container.setVisibility(View.GONE);
        }

        // A new listener is made per bind and holds the key string of the current row.
        EventPostClickListener eventPostClickListener = new EventPostClickListener(key);
        viewHolder.actionView.setOnClickListener(eventPostClickListener);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(context).inflate(2131558697, parent, false);
        return new KeyViewHolder(rootView);
    }

    /**
     * Resolves the row's views once when the holder is created, so binding only sets their
     * content.
     */
    public final class KeyViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final ImageView icon;
        public final ImageView statusIndicator;
        public final TextView actionView;
        public final TextView titleView;

        public KeyViewHolder(View view) {
            super(view);
            container = view.findViewById(2131362390);
            icon = view.findViewById(2131362361);
            statusIndicator = view.findViewById(2131362324);
            actionView = view.findViewById(2131362946);
            titleView = view.findViewById(2131363074);
        }
    }
}
