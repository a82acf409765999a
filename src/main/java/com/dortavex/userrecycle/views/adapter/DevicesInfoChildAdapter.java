/*
 * Shows a list of DeviceInfoChildBean rows, each as a left label, a right value and a divider
 * line. onCreateViewHolder inflates one row layout and wraps it in a DeviceInfoViewHolder.
 * onBindViewHolder then fills that holder from the bean at the given position. The list passed in
 * is stored as given, not copied.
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

import com.dortavex.userrecycle.bean.DeviceInfoChildBean;
import com.dortavex.userrecycle.R;

import java.util.List;

public class DevicesInfoChildAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Rows to show. A null list is treated by getItemCount as empty, so onBindViewHolder is never
     * reached for it.
     */
    public final List<DeviceInfoChildBean> items;

    public DevicesInfoChildAdapter(Context context, List<DeviceInfoChildBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DeviceInfoViewHolder viewHolder = (DeviceInfoViewHolder) holder;

        // The divider is hidden on the last row only. Both branches are needed because a recycled
        // holder keeps the visibility of the row it showed before. For a list of 3, position 2
        // hides the divider and positions 0 and 1 show it.
        if (position == items.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        }else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        DeviceInfoChildBean bean = items.get(position);

        String leftContent = bean.getLeftContent();
        if (!TextUtils.isEmpty(leftContent)){
            viewHolder.leftText.setText(leftContent);
        }

        // A null or empty right value falls back to a fixed string resource, so the right column
        // is never left with text from an earlier row.
        String rightContent = bean.getRightContent();
        if (!TextUtils.isEmpty(rightContent)){
            viewHolder.rightText.setText(rightContent);
        }else {
            viewHolder.rightText.setText(context.getString(2131886553));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(2131558671, parent, false);
        return new DeviceInfoViewHolder(inflate);
    }

    /**
     * Looks up the row's views once per inflated layout, so each bind only sets their content and
     * never searches the view tree again.
     */
    public final class DeviceInfoViewHolder extends RecyclerView.ViewHolder {

        public final View divider;
        public final TextView leftText;
        public final TextView rightText;

        public DeviceInfoViewHolder(View view) {
            super(view);
            divider = view.findViewById(R.id.line);
            leftText = view.findViewById(2131363006);
            rightText = view.findViewById(2131363054);

            ImageView iconImg = view.findViewById(2131362303);
        }
    }
}
