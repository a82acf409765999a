/*
 * Shows one RecyclerView row per ItemVOList detection result, with option text, a result icon, a
 * checkbox, an optional fault picture and three flag icons. The constructor subscribes the adapter
 * to EventBus, detaching from its RecyclerView unsubscribes it, and attaching again resubscribes
 * it. Two event ids set or clear defaultSelect on every recheckable item through
 * selectRecheckItems. notifyDataSetChanged then makes onBindViewHolder redraw each checkbox from
 * that flag. The items list is held by reference, and its elements are changed in place both by
 * the event path and during binding.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.ItemVOList;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.views.IndexedActionClickListener;
import com.dortavex.userrecycle.views.MultiActionClickListener;
import com.dortavex.userrecycle.views.RoundCornerImageView;
import app.listener.MediaItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 有图
 */
public class MachineDetectResultImageAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Shared with the caller and read on every bind; getItemCount treats a null list as empty, so
     * no bind happens then.
     */
    public final List<ItemVOList> items;

    public MachineDetectResultImageAdapter(Context context, List<ItemVOList> items) {
        this.context = context;
        this.items = items;
        // Registered while in use; unregistered when detached from its RecyclerView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // EventBus.register throws when the subscriber is already registered, and the constructor
        // has already registered it, so this check limits the call to re-attachment after a
        // detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops events from reaching an adapter that is no longer shown; onAttachedToRecyclerView
        // registers it again if it is re-attached.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(2131558679, parent, false);
        return new ViewHolderMachineDetectResult(v);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderMachineDetectResult hold = ((ViewHolderMachineDetectResult) holder);

        ItemVOList item = items.get(position);

        // 设置选项名
        String optionName = item.getOptionName();
        if (!TextUtils.isEmpty(optionName)) {
            // A name longer than 16 characters is split once. For example, 20 characters give a
            // 16-character head and a 4-character rest, passed with a "\n" between them to
            // ThreeTextJoiner.join; the rest is not split again.
            if (optionName.length() > 16) {
                String outer1 = optionName.substring(16);
                optionName = androidx.activity.result.ThreeTextJoiner.join(optionName.substring(0, 16), "\n", outer1);
            }
            hold.mTvResult.setText(optionName);
        }

        int type = item.getType();
        // Type 0 shows the checkbox unless recheck is 0, and type 2 with recheck 0 hides it. Every
        // other case shows it, with types 1 and 2 each picking their icon background and the id
        // handed to TextColorLogHelper.
        if (type == 0) {
            if (item.getRecheck() == 0) {
                hold.itemDetectResultCheckbox.setVisibility(View.INVISIBLE);
            } else {
                hold.itemDetectResultCheckbox.setVisibility(View.VISIBLE);
            }
            hold.detectResultIv.setBackgroundResource(2131231106);
            androidx.activity.TextColorLogHelper.setTextColor(context, 2131099727, hold.mTvResult);
        } else if (type == 2 && item.getRecheck() == 0) {
            hold.itemDetectResultCheckbox.setVisibility(View.INVISIBLE);
            // Clearing defaultSelect before the checkbox state is drawn below makes such a row
            // draw unchecked unless isNotDetect is true; the change is written into the shared
            // item.
            item.setDefaultSelect(false);
            hold.detectResultIv.setBackgroundResource(2131231019);
            androidx.activity.TextColorLogHelper.setTextColor(context, 2131099748, hold.mTvResult);
        } else {
            hold.itemDetectResultCheckbox.setVisibility(View.VISIBLE);
            if (item.getType() == 1) {
                hold.detectResultIv.setBackgroundResource(2131231282);
                androidx.activity.TextColorLogHelper.setTextColor(context, 2131099749, hold.mTvResult);
            } else if (item.getType() == 2) {
                hold.detectResultIv.setBackgroundResource(2131231019);
                androidx.activity.TextColorLogHelper.setTextColor(context, 2131099748, hold.mTvResult);
            }
        }

        // 复选框是否被选中
        if (item.isDefaultSelect() || item.isNotDetect()) {
            // Either flag selects the checked background; it is set even on rows whose checkbox
            // was made invisible above.
            hold.itemDetectResultCheckbox.setBackgroundResource(2131231093);
        } else {
            hold.itemDetectResultCheckbox.setBackgroundResource(2131231092);
        }

        // 设置故障图片
        if (item.getFaultMediaPaths() != null && item.getFaultMediaPaths().size() > 0) {
            // Only the first fault path is loaded, with the placeholder shown until Glide
            // finishes; the click listener receives the item and index 0. Rows without paths use
            // GONE, so a recycled holder shows no earlier image.
            hold.ivFault.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getFaultMediaPaths().get(0))
                    .placeholder(2131230831)
                    .into(hold.ivFault);
            hold.ivFault.setOnClickListener(new MediaItemClickListener(this, item, 0));
        } else {
            hold.ivFault.setVisibility(View.GONE);
        }

        // Each flag icon is set both ways on every bind, because a recycled holder may still carry
        // the visibility of another item.
        hold.ivManual.setVisibility(item.isManual() ? View.VISIBLE : View.GONE);
        hold.ivToB.setVisibility(item.isToBRecheck() ? View.VISIBLE : View.GONE);
        hold.ivToC.setVisibility(item.isToCRecheck() ? View.VISIBLE : View.GONE);

        // New listeners are created on each bind, including for icons that are currently GONE.
        hold.ivToB.setOnClickListener(new MultiActionClickListener(this, 2));
        hold.ivToC.setOnClickListener(new IndexedActionClickListener(this, 1));

        hold.mOptionNameTv.setText(item.getName());
        // The listener is given this adapter and the item object itself rather than the row
        // position.
        hold.itemDetectResultCheckbox.setOnClickListener(new MachineDetectResultImageClickListener(this, item));
    }

    /**
     * 设置可复检项的默认选中状态
     */
    public final void selectRecheckItems(boolean isSelect) {
        // A null or empty list leaves everything unchanged. Only items with recheck 1 and type 0
        // or 2 take isSelect, while type 1 items and other recheck values keep their flag. Nothing
        // is redrawn here; onEvent calls notifyDataSetChanged afterwards.
        if (items != null && items.size() > 0) {
            for (int j = 0; j < items.size(); j++) {
                ItemVOList itemVOList = items.get(j);
                if (itemVOList.getType() == 0 && itemVOList.getRecheck() == 1) {
                    itemVOList.setDefaultSelect(isSelect);
                } else if (itemVOList.getType() == 2 && itemVOList.getRecheck() == 1) {
                    itemVOList.setDefaultSelect(isSelect);
                }
            }

        }
    }

    /**
     * MAIN thread mode delivers the event on the main thread, where the following
     * notifyDataSetChanged has to run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCallback eventCallback) {
        // Id 509 selects and id 510 deselects every recheckable item; a null event or any other id
        // is ignored.
        if (eventCallback != null && eventCallback.getId() == 509) {
            selectRecheckItems(true);
            notifyDataSetChanged();
        } else if (eventCallback != null && eventCallback.getId() == 510) {
            selectRecheckItems(false);
            notifyDataSetChanged();
        }
    }

    public class ViewHolderMachineDetectResult extends RecyclerView.ViewHolder {
        @BindView(R.id.mOptionNameTv)
        TextView mOptionNameTv;
        @BindView(R.id.item_detect_result_checkbox)
        ImageView itemDetectResultCheckbox;
        @BindView(R.id.detect_result_iv)
        ImageView detectResultIv;
        @BindView(R.id.mTvResult)
        TextView mTvResult;
        @BindView(R.id.iv_fault)//故障图片
                RoundCornerImageView ivFault;
        @BindView(R.id.iv_manual)
        ImageView ivManual;
        @BindView(R.id.iv_to_b)
        ImageView ivToB;
        @BindView(R.id.iv_to_c)
        ImageView ivToC;

        public ViewHolderMachineDetectResult(View itemView) {
            super(itemView);
            // ButterKnife.bind locates the generated _ViewBinding class for this holder, whose
            // constructor assigns the package-private fields above.
            ButterKnife.bind(this, itemView);
        }
    }

}
