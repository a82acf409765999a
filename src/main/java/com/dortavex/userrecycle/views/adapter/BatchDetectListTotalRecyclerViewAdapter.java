/*
 * Binds a list of detection results into rows built from item_accesory_detect. For each row,
 * onBindViewHolder picks the title colour and icon, shows the "复检" tip for type 3, and then sends
 * the status string to showDetectResult (the result icon or missing-equipment state) or to
 * showDetectText (plain text). Both of those helpers also set the bean's reset flag. A tap on the
 * action view, or on the row when the bean allows it, posts an EventCallback with code 5 and the
 * row position to the default EventBus. setAllCanClick changes every bean's click flag and rebinds
 * all rows so the row listeners pick up the new value.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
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
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.ImageSaveUtil;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BatchDetectListTotalRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating rows and reading resources; both constructors take an XActivity.
     */
    public final Context context;
    /**
     * May be null; getItemCount and setAllCanClick allow for that, and onBindViewHolder is never
     * reached with a null list because the count is then 0.
     */
    public List<DetectResultBean> detectList;

    public BatchDetectListTotalRecyclerViewAdapter(XActivity context) {

        detectList = null;
        this.context = context;

        // The cast assumes ModelProvider.getModel() returns a MainModel; any other model type
        // throws ClassCastException here.
        MainModel mainModel = (MainModel) ModelProvider.getModel();

        // The adapter keeps whatever list reference the model returns, and binds from it later.
        detectList = mainModel.getBatchDetectTotalList();

        // Runs once per adapter instance at construction, not on each bind.
        ImageSaveUtil.saveImage(detectList);
    }

    /**
     * Same list for another run's items, e.g. the machine run's total list.
     */
    public BatchDetectListTotalRecyclerViewAdapter(XActivity context, List<DetectResultBean> detectList) {
        // The caller's list is stored as given and read on every bind.
        this.context = context;
        this.detectList = detectList;
        ImageSaveUtil.saveImage(detectList);
    }


    /**
     * DetectClickListener captures canClick when a row is bound, so notifyDataSetChanged is
     * required: without a rebind, existing row listeners keep the old flag.
     */
    public final void setAllCanClick(boolean canClick) {
        // On a null or empty list nothing is changed, but the notify still runs.
        if (detectList != null && detectList.size() > 0) {
            for (int i = 0; i < detectList.size(); i++) {
                detectList.get(i).setCanClick(canClick);
            }
        }
        notifyDataSetChanged();
    }

    // Shows a finished result: either the equipment-missing state or the result icon
    public final void showDetectResult(View itemView, String status, ImageView statusIcon, int iconRes,
                                       TextView statusView, TextView actionView, View overlayOne,
                                       View overlayTwo, DetectResultBean bean) {
        // status must be non-null; onBindViewHolder only calls this with a non-null status. In the
        // missing-equipment branch the status text, icon and action are hidden, both overlays are
        // shown and iconRes is ignored.
        if (status.equals(context.getString(R.string.musequipment))) {
            statusView.setVisibility(View.GONE);
            // Uses a different background from the item_bg_success used in the other branches.
            itemView.setBackgroundResource(2131231433);
            statusIcon.setVisibility(View.GONE);
            overlayOne.setVisibility(View.VISIBLE);
            overlayTwo.setVisibility(View.VISIBLE);
            actionView.setVisibility(View.GONE);
            bean.setReset(false);
        } else {
            // This is the only path that sets reset to true and shows the action view; every other
            // path clears reset.
            statusView.setVisibility(View.GONE);
            actionView.setVisibility(View.VISIBLE);
            bean.setReset(true);
            itemView.setBackgroundResource(R.drawable.item_bg_success);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(iconRes);
            overlayOne.setVisibility(View.GONE);
            overlayTwo.setVisibility(View.GONE);
        }
    }

    // Shows the status as plain text
    public final void showDetectText(View itemView, String status, ImageView statusIcon,
                                     TextView statusView, TextView actionView, View overlayOne,
                                     View overlayTwo, DetectResultBean bean) {
        // status can be null here (see onBindViewHolder); TextView treats null text as empty.
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(status);
        statusIcon.setVisibility(View.GONE);
        actionView.setVisibility(View.GONE);
        bean.setReset(false);
        itemView.setBackgroundResource(R.drawable.item_bg_success);
        overlayOne.setVisibility(View.GONE);
        overlayTwo.setVisibility(View.GONE);
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_accesory_detect, parent, false);
        return new DetectItemViewHolder(view);
    }


    @Override
    public final long getItemId(int i) {
        // The id is just the position, so ids move whenever items are inserted or removed.
        return i;
    }

    @Override
    public final int getItemCount() {
        return detectList == null ? 0 : detectList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                       int i) {
        DetectItemViewHolder holder = (DetectItemViewHolder) viewHolder;
        // i is within range because getItemCount bounds the positions RecyclerView asks for.
        DetectResultBean bean = detectList.get(i);

        holder.titleView.setText(bean.getTitle());
        // The position is captured at bind time; if the list changes without a rebind, the posted
        // position can be stale.
        ItemClickListener listener = new ItemClickListener(i);
        holder.actionView.setOnClickListener(listener);


        int icon;
        String detectStatu = bean.getDetectStatu();
        // TextUtils.isEmpty guards null before equals. The missing-equipment status switches to a
        // white title and the bean's second icon.
        if (!TextUtils.isEmpty(detectStatu)
                && detectStatu.equals(context.getString(R.string.musequipment))) {
            holder.titleView.setTextColor(context.getResources().getColor(
                    R.color.white));
            icon = bean.getIcon2();
        } else {
            holder.titleView.setTextColor(context.getResources().getColor(
                    R.color.text_white4));
            icon = bean.getIcon();
        }

        // When the icon is 0, the background is left untouched, so a recycled row keeps whatever
        // was set before.
        if (icon != 0) {
            holder.iconView.setBackgroundResource(icon);
        }

        if (bean.getType() == 3) {
            holder.tipView.setVisibility(View.VISIBLE);
            holder.tipView.setText("复检");
        } else {
            // INVISIBLE keeps the tip's space in the layout, so row height stays the same whether
            // or not the tip is shown.
            holder.tipView.setVisibility(View.INVISIBLE);
        }

        // A null status goes to the plain-text path and shows an empty status line.
        if (detectStatu == null) {
            showDetectText(holder.rootLayout, detectStatu, holder.statusIcon, holder.statusView,
                    holder.actionView, holder.overlayOne, holder.overlayTwo, bean);
        } else {
            // The chain compares against literals and string resources in order, and the first
            // match wins. For example, "异常" is not caught by the earlier branches, so it reaches
            // showDetectResult with the same icon id as "不正常". Any other non-null status is
            // displayed as text.
            if (detectStatu.equals("正常")
                    || detectStatu.equals("正常/无前置摄像头")) {
                showDetectResult(holder.rootLayout, detectStatu, holder.statusIcon, 2131231106,
                        holder.statusView, holder.actionView, holder.overlayOne, holder.overlayTwo, bean);
            } else if (detectStatu.equals("不正常")
                    || detectStatu.equals(context.getResources().getString(
                    R.string.error))
                    || detectStatu.equals(context.getResources()
                    .getString(R.string.samebuttons_error))) {
                showDetectResult(holder.rootLayout, detectStatu, holder.statusIcon, 2131231018,
                        holder.statusView, holder.actionView, holder.overlayOne, holder.overlayTwo, bean);
            } else if (detectStatu.equals("无法使用")) {
                showDetectResult(holder.rootLayout, detectStatu, holder.statusIcon, 2131231018,
                        holder.statusView, holder.actionView, holder.overlayOne, holder.overlayTwo, bean);
            } else if (detectStatu.equals(context
                    .getString(R.string.musequipment))) {
                // Because the status equals musequipment, showDetectResult takes its
                // missing-equipment branch and does not apply this icon.
                showDetectResult(holder.rootLayout, detectStatu, holder.statusIcon, 2131231046,
                        holder.statusView, holder.actionView, holder.overlayOne, holder.overlayTwo, bean);
            } else if (detectStatu.equals("无法使用")) {
                showDetectResult(holder.rootLayout, detectStatu, holder.statusIcon, 2131231018,
                        holder.statusView, holder.actionView, holder.overlayOne, holder.overlayTwo, bean);
            } else if (detectStatu.equals("异常")) {
                showDetectResult(holder.rootLayout, detectStatu, holder.statusIcon, 2131231018,
                        holder.statusView, holder.actionView, holder.overlayOne, holder.overlayTwo, bean);
            } else {
                showDetectText(holder.rootLayout, detectStatu, holder.statusIcon, holder.statusView,
                        holder.actionView, holder.overlayOne, holder.overlayTwo, bean);
            }
        }

        // canClick is captured now; later bean changes only take effect after a rebind.
        DetectClickListener detectClickListener = new DetectClickListener(i,
                bean.isCanClick());
        holder.rootLayout
                .setOnClickListener(detectClickListener);
    }


    /**
     * Holds the row's views, looked up once when the row is inflated so binding skips repeated
     * lookups.
     */
    public final class DetectItemViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rootLayout;
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView statusView;
        public final TextView actionView;
        public final ImageView statusIcon;
        public final View overlayOne;
        public final View overlayTwo;

        public final TextView tipView;


        public DetectItemViewHolder(View view) {
            super(view);
            rootLayout = view
                    .findViewById(R.id.root_layout);
            iconView = view
                    .findViewById(R.id.icon);
            titleView = view.findViewById(R.id.title);

            statusView = view
                    .findViewById(R.id.status);
            statusIcon = view
                    .findViewById(R.id.statusIcon);
            actionView = view
                    .findViewById(R.id.detect);
            overlayOne = view.findViewById(R.id.overlayOne);
            overlayTwo = view.findViewById(R.id.overlayTwo);
            tipView = view.findViewById(R.id.tip);
        }
    }


    /**
     * Posts on every tap, whatever the bean's canClick flag is.
     */
    public final class ItemClickListener implements
            android.view.View.OnClickListener {


        public final int position;


        public ItemClickListener(int position) {

            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            // Uses the same code 5 as the row click; only the row click sets DETECT_TYPE before
            // posting.
            EventCallback event = new EventCallback(
                    5,
                    position);
            EventBus.getDefault().post(event);
        }


    }

    /**
     * The row-level click handler; it posts only when the bean allowed clicks at bind time.
     */
    public final class DetectClickListener implements View.OnClickListener {
        public boolean canClick = false;

        public final int position;

        public DetectClickListener(int position, boolean canClick) {
            this.position = position;
            this.canClick = canClick;
        }

        @Override
        public final void onClick(View view) {
            // A blocked tap only logs and returns, so no event is posted.
            if (!canClick) {
                DetectBotUtil.log(
                        true,
                        "DetectListTotalRecyclerViewAdapter",
                        "正在检测，不可点击");
                return;
            } else {
                // The global DETECT_TYPE is set before the post, so subscribers handling this
                // event read "3".
                Constants.DETECT_TYPE = "3";
                EventCallback event = new EventCallback(
                        5,
                        position);
                EventBus.getDefault().post(event);
            }
        }

    }


}
