/*
 * Renders DetectResultBean items for a batch detection screen, one row per item with a title, an
 * icon and a status area. onBindViewHolder first picks the icon and the title color according to
 * whether the item is being detected right now. It then maps the status string to one of two
 * helpers: applyStatusStyle for the listed statuses, which shows an icon or the in-progress side
 * views, and applyTextStyle for anything else, which shows the raw status text. Both helpers also
 * write the item's reset flag, and clicks go through a BatchItemClickListener built with the
 * adapter and the position.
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

import callback.AutoDetectItemCallback;
import app.listener.BatchItemClickListener;

public class BatchAutoDetectAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<DetectResultBean> mInfoItems;
    public final Context context;
    /**
     * Declared as this class's OnItemClickListener. The constructor assigns the
     * AutoDetectItemCallback here, so that callback type must implement the interface.
     */
    public final OnItemClickListener listener;

    public BatchAutoDetectAdapter(XActivity context, List<DetectResultBean> itemList,
                                  AutoDetectItemCallback listener) {
        this.context = context;
        this.mInfoItems = itemList;
        this.listener = listener;
        // Passes the whole list to ImageSaveUtil.saveImage once, when the adapter is created; this
        // class does not pass on later changes to the list.
        ImageSaveUtil.saveImage(itemList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_batch_auto_detect_layout, parent, false);
        return new AutoDetectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder, final int position) {
        AutoDetectViewHolder holder = (AutoDetectViewHolder) viewHolder;
        final DetectResultBean infoItem = mInfoItems.get(position);
        holder.title.setText(infoItem.getTitle());
        BatchItemClickListener clickListener = new BatchItemClickListener(
                this, position);
        holder.root.setOnClickListener(clickListener);
        String detectStatu = infoItem.getDetectStatu();
        // Only an item whose status equals the detect_now string gets icon2 and color_283146. A
        // null, empty or any other status gets icon and detect_text_color2. An icon id of 0 leaves
        // the icon's background as it was.
        if (TextUtils.isEmpty(detectStatu) || !detectStatu.equals(
                context.getString(R.string.detect_now))) {
            holder.title.setTextColor(context.getResources().getColor(R.color.detect_text_color2));
            if (infoItem.getIcon() != 0) {
                Drawable d =
                        context.getDrawable(infoItem.getIcon());
                holder.icon.setBackground(d);
            }
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.color_283146));
            if (infoItem.getIcon2() != 0) {
                Drawable d =
                        context.getDrawable(infoItem.getIcon2());
                holder.icon.setBackground(d);
            }
        }

        // Mapping: "正常" and "正常/无前置摄像头" get the normal icon. "不正常", "无法使用", "异常" and the
        // demo_default_4g and demo_default_gps strings get the abnormal icon. detect_now gets the
        // in-progress look, and any other non-null string, including an empty one, is shown as
        // text.
        if (detectStatu != null) {
            if (detectStatu.equals("正常") || detectStatu.equals("正常/无前置摄像头")) {
                applyStatusStyle(holder.root, detectStatu, holder.statusIcon, R.drawable.ic_detect_normal,
                        holder.tipText, holder.subText, holder.leftView, holder.rightView, infoItem);
            } else if (detectStatu.equals("不正常")
                    || detectStatu.equals(context.getResources().getString(R.string.demo_default_4g)) || detectStatu.equals(context.getResources().getString(R.string.demo_default_gps))) {
                applyStatusStyle(holder.root, detectStatu, holder.statusIcon, R.drawable.ic_detect_abnormal,
                        holder.tipText, holder.subText, holder.leftView, holder.rightView, infoItem);
            } else if (detectStatu.equals("无法使用")) {
                applyStatusStyle(holder.root, detectStatu, holder.statusIcon, R.drawable.ic_detect_abnormal,
                        holder.tipText, holder.subText, holder.leftView, holder.rightView, infoItem);
            } else if (detectStatu.equals(context.getString(R.string.detect_now))) {
                applyStatusStyle(holder.root, detectStatu, holder.statusIcon, R.drawable.loading_icon,
                        holder.tipText, holder.subText, holder.leftView, holder.rightView, infoItem);
            } else if (detectStatu.equals("无法使用")) {
                applyStatusStyle(holder.root, detectStatu, holder.statusIcon, R.drawable.ic_detect_abnormal,
                        holder.tipText, holder.subText, holder.leftView, holder.rightView, infoItem);
            } else if (detectStatu.equals("异常")) {
                applyStatusStyle(holder.root, detectStatu, holder.statusIcon, R.drawable.ic_detect_abnormal,
                        holder.tipText, holder.subText, holder.leftView, holder.rightView, infoItem);
            } else {
                applyTextStyle(holder.root, detectStatu, holder.statusIcon, holder.tipText,
                        holder.subText, holder.leftView, holder.rightView, infoItem);
            }
        } else {
            // A null status still goes through applyTextStyle, so the tip text is set to empty and
            // shown.
            applyTextStyle(holder.root, detectStatu, holder.statusIcon, holder.tipText,
                    holder.subText,
                    holder.leftView, holder.rightView, infoItem);
        }
    }

    /**
     * Style for a status without an icon: it shows the status in tipText, hides the icon, the sub
     * text and the side views, uses the normal result background and clears the reset flag. Every
     * view it touches is set explicitly, so a recycled row loses any earlier style.
     */
    public final void applyTextStyle(View root,
                                String detectStatu, ImageView statusIcon, TextView tipText,
                                TextView subText, View leftView, View rightView, DetectResultBean infoItem) {
        tipText.setVisibility(View.VISIBLE);
        tipText.setText(detectStatu);
        statusIcon.setVisibility(View.GONE);
        subText.setVisibility(View.GONE);
        infoItem.setReset(false);
        root.setBackgroundResource(R.drawable.batch_detect_normal_result_bg);
        leftView.setVisibility(View.GONE);
        rightView.setVisibility(View.GONE);
    }

    /**
     * There are two looks. For the detect_now status, the row gets detect_item_bg with both side
     * views visible, no text and no icon, and reset false. For any other status, it shows subText
     * and a statusIcon set to normalResId on the normal result background, with reset true. So
     * reset becomes true only for the finished, listed statuses.
     */
    public final void applyStatusStyle(View root, String detectStatu,
                                  ImageView statusIcon,
                                  int normalResId, TextView tipText, TextView subText, View leftView, View rightView,
                                  DetectResultBean infoItem) {

        if (detectStatu.equals(context.getString(R.string.detect_now))) {
            tipText.setVisibility(View.GONE);
            root.setBackgroundResource(R.drawable.detect_item_bg);
            statusIcon.setVisibility(View.GONE);
            leftView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.VISIBLE);
            subText.setVisibility(View.GONE);
            infoItem.setReset(false);
        } else {
            tipText.setVisibility(View.GONE);
            subText.setVisibility(View.VISIBLE);
            infoItem.setReset(true);
            root.setBackgroundResource(
                    R.drawable.batch_detect_normal_result_bg);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(normalResId);
            leftView.setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mInfoItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so the ids shift when items move.
        return position;
    }

    public final class AutoDetectViewHolder
            extends RecyclerView.ViewHolder {

        public final RelativeLayout root;
        public final ImageView icon;
        public final TextView title;
        public final TextView tipText;
        public final TextView subText;
        public final ImageView statusIcon;
        public final View leftView;
        public final View rightView;

        public AutoDetectViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.root);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            tipText = view.findViewById(R.id.tip_text);
            statusIcon = view.findViewById(R.id.status_icon);
            subText = view.findViewById(R.id.sub_text);
            leftView = view.findViewById(R.id.left_view);
            rightView = view.findViewById(R.id.right_view);
        }
    }


    /**
     * Single-method callback that takes the clicked position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
