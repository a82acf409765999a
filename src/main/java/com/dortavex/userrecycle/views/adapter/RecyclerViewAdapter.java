/*
 * Binds DetectResultBean rows to item_layout_psn views, coloring each title and picking its icon
 * from the row's status string. onBindViewHolder compares that status with resource strings and
 * literal values, then hands the rest of the row to applyStatusStyle or applyTextStyle.
 * applyStatusStyle shows a status icon, or a divider-framed row for the reset status;
 * applyTextStyle shows the status as a subtitle. Both helpers also write the bean's reset flag, so
 * binding updates the data as well as the views. Container clicks go through
 * AdapterPositionClickListener with the position captured at bind time.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.tools.ImageSaveUtil;

import java.util.List;

import app.listener.AdapterPositionClickListener;

/**
 * Shows the list of detection results; item clicks are reported through {@link OnItemClickListener}.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so changes to it need
     * a matching notify call on this adapter.
     */
    public final List<DetectResultBean> items;

    public final OnItemClickListener listener;

    public final Context context;

    /**
     * The raw List is stored as the typed items field and passed to ImageSaveUtil.saveImage once,
     * at construction.
     */
    public RecyclerViewAdapter(XActivity activity, List items, OnItemClickListener listener) {
        this.context = activity;
        this.items = items;
        this.listener = listener;
        ImageSaveUtil.saveImage(items);
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves to another index.
        return position;
    }

    @Override
    public final int getItemCount() {
        // The list must be non-null, as size() is called on it without a guard.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        final View view = mInflater.inflate(R.layout.item_layout_psn, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only ItemViewHolder instances.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        DetectResultBean detectResultBean = items.get(position);
        viewHolder.titleView.setText(detectResultBean.getTitle());
        // The listener gets this adapter, the bound position and the constant 1; that position
        // stays fixed until the row is bound again.
        viewHolder.container.setOnClickListener(new AdapterPositionClickListener(this, position, 1));
        String status = detectResultBean.getDetectStatu();
        int resourceId;
        // TextUtils.isEmpty guards null before equals. The text_need_to_reset status gives a red
        // title and the second icon; any other status, null or empty included, gives the primary
        // color and the first icon.
        if (!TextUtils.isEmpty(status) && status.equals(context.getString(R.string.text_need_to_reset))) {
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.red));
            resourceId = detectResultBean.getIcon2();
        } else {
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            resourceId = detectResultBean.getIcon();
        }

        // An id of 0 skips the call, leaving the view's existing background in place.
        if (resourceId != 0) {
            Drawable drawable = context.getDrawable(resourceId);
            viewHolder.icon.setBackground(drawable);
        }
        // Null must be tested before any status.equals call; it goes to applyTextStyle, which sets
        // the subtitle text to null.
        if (status == null) {
            applyTextStyle(viewHolder.container, status, viewHolder.statusIcon, viewHolder.subtitleView,
                    viewHolder.statusText, viewHolder.topDivider, viewHolder.bottomDivider, detectResultBean);
        } else if (status.equals("\u6b63\u5e38") || status.equals("\u6b63\u5e38/\u65e0\u524d\u7f6e\u6444\u50cf\u5934")) {
            applyStatusStyle(viewHolder.container, status, viewHolder.statusIcon,
                    R.drawable.ic_detection_state_stable, viewHolder.subtitleView, viewHolder.statusText,
                    viewHolder.topDivider, viewHolder.bottomDivider, detectResultBean);
        } else if (status.equals("\u4e0d\u6b63\u5e38") || status.equals(context.getResources().getString(R.string.auto_detect_faulty))
                || status.equals(context.getResources().getString(R.string.item_not_run))) {
            // The auto_detect_faulty and item_not_run strings share the cross icon with the
            // literal value tested first.
            applyStatusStyle(viewHolder.container, status, viewHolder.statusIcon,
                    R.drawable.ic_detect_result_cross, viewHolder.subtitleView, viewHolder.statusText,
                    viewHolder.topDivider, viewHolder.bottomDivider, detectResultBean);
        } else if (status.equals("\u65e0\u6cd5\u4f7f\u7528")) {
            applyStatusStyle(viewHolder.container, status, viewHolder.statusIcon,
                    R.drawable.ic_detect_result_cross, viewHolder.subtitleView, viewHolder.statusText,
                    viewHolder.topDivider, viewHolder.bottomDivider, detectResultBean);
        } else if (status.equals(context.getString(R.string.text_need_to_reset))) {
            // The attention icon is passed, but applyStatusStyle hides the status icon for this
            // status.
            applyStatusStyle(viewHolder.container, status, viewHolder.statusIcon,
                    R.drawable.ic_detection_state_attention, viewHolder.subtitleView, viewHolder.statusText,
                    viewHolder.topDivider, viewHolder.bottomDivider, detectResultBean);
        } else if (status.equals("\u65e0\u6cd5\u4f7f\u7528")) {
            applyStatusStyle(viewHolder.container, status, viewHolder.statusIcon,
                    R.drawable.ic_detect_result_cross, viewHolder.subtitleView, viewHolder.statusText,
                    viewHolder.topDivider, viewHolder.bottomDivider, detectResultBean);
        } else if (status.equals("\u5f02\u5e38")) {
            applyStatusStyle(viewHolder.container, status, viewHolder.statusIcon,
                    R.drawable.ic_detect_result_cross, viewHolder.subtitleView, viewHolder.statusText,
                    viewHolder.topDivider, viewHolder.bottomDivider, detectResultBean);
        } else {
            // Any other non-null status is shown verbatim as the subtitle.
            applyTextStyle(viewHolder.container, status, viewHolder.statusIcon, viewHolder.subtitleView,
                    viewHolder.statusText, viewHolder.topDivider, viewHolder.bottomDivider, detectResultBean);
        }
    }

    /**
     * Requires a non-null status. Both branches set every view they toggle plus the container
     * background, so a recycled holder keeps nothing from its last row. The reset status shows the
     * dividers on selector_item_bg with no icon or status text, and sets the bean's reset flag to
     * false. Any other status shows iconResId and the status text, hides the dividers and sets the
     * flag to true.
     */
    public final void applyStatusStyle(View container, String status, ImageView statusIcon, int iconResId,
                                  TextView subtitleView, TextView statusText, View topDivider,
                                  View bottomDivider, DetectResultBean detectResultBean) {
        if (status.equals(context.getString(R.string.text_need_to_reset))) {
            subtitleView.setVisibility(View.GONE);
            container.setBackgroundResource(R.drawable.selector_item_bg);
            statusIcon.setVisibility(View.GONE);
            topDivider.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
            detectResultBean.setReset(false);
        } else {
            subtitleView.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            detectResultBean.setReset(true);
            container.setBackgroundResource(R.drawable.details_btn_select);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(iconResId);
            topDivider.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the bean's reset flag, as the reset path of applyStatusStyle does. It shows the
     * status as a subtitle and hides the icon, the status text and both dividers.
     */
    public final void applyTextStyle(View container, String status, ImageView statusIcon, TextView subtitleView,
                                TextView statusText, View topDivider, View bottomDivider, DetectResultBean detectResultBean) {
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(status);
        statusIcon.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        detectResultBean.setReset(false);
        container.setBackgroundResource(R.drawable.details_btn_select);
        topDivider.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.GONE);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout container;
        public final TextView titleView;
        public final TextView subtitleView;
        public final ImageView icon;
        public final ImageView statusIcon;
        public final TextView statusText;
        public final View topDivider;
        public final View bottomDivider;
        /**
         * Each view is looked up once here, so binds need no findViewById calls.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_item);
            icon = itemView.findViewById(R.id.ic_icon);
            titleView = itemView.findViewById(R.id.tv_test_name);
            subtitleView = itemView.findViewById(R.id.input_test_status);
            statusIcon = itemView.findViewById(R.id.iv_test_icon);
            statusText = itemView.findViewById(R.id.tv_scan_reset);
            topDivider = itemView.findViewById(R.id.line_top);
            bottomDivider = itemView.findViewById(R.id.line_buttom);
        }
    }

    public interface OnItemClickListener {
        void onItemClick (int position);
    }
}
