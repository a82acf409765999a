/*
 * Shows ResponseOptionDBean options as buttons and tracks which are selected. The constructor
 * clears every bean's select flag. Binding styles each button by its isNormal value and select
 * flag: a selected option shows the mIv check image, and each kind of option gets its own click
 * listener, built with the adapter and position. getSelectedOptions then collects the beans whose
 * flag is set.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;

import java.util.ArrayList;
import java.util.List;

public class CameraMutliOptionAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<ResponseOptionDBean> options;
    /**
     * Held as a public field together with multiSelect; nothing inside this class calls it.
     */
    public final OptionSelectListener listener;
    public final boolean multiSelect;

    /**
     * options must be non-null, since the loop below dereferences it even though getItemCount and
     * getSelectedOptions allow null.
     */
    public CameraMutliOptionAdapter(List options,
                                    Context context, boolean multiSelect, OptionSelectListener listener) {
        this.options = options;
        this.context = context;
        this.multiSelect = multiSelect;
        this.listener = listener;
        // This changes the caller's beans, so any selection they carried in is discarded.
        for (ResponseOptionDBean bean : this.options) {
            bean.setmIsSelect(false);
        }
    }

    /**
     * Builds a new list of selected beans in list order; it is empty when the list is null or
     * nothing is selected.
     */
    public ArrayList getSelectedOptions() {
        ArrayList selecteds = new ArrayList();
        if (options != null) {
            for (ResponseOptionDBean bean : options) {
                if (bean.ismIsSelect()) {
                    selecteds.add(bean);
                }
            }
        }
        return selecteds;
    }

    public interface OptionSelectListener {
        void onSelect(List<ResponseOptionDBean> list, RecyclerView.ViewHolder holder);
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String optionName = options.get(position).getOptionName();
        viewHolder.mButton.setText(optionName);
        // Only isNormal == 1 takes the normal styling; any other value, such as 0 or 2, takes the
        // red branch.
        boolean mutliNormal = options.get(position).getIsNormal() == 1 ? true : false;
        boolean isSelect = options.get(position).ismIsSelect();
        if (mutliNormal) {
            viewHolder.mButton.setTextColor(context.getResources().getColor(2131099752));
            if (isSelect) {
                viewHolder.mButton.setBackgroundResource(2131231414);
                viewHolder.mIv.setVisibility(View.VISIBLE);
                viewHolder.mIv.setImageResource(2131231080);
            } else {
                viewHolder.mButton.setBackgroundResource(2131231432);
                viewHolder.mIv.setVisibility(View.GONE);
            }
            // Normal options get the multi-select click listener.
            viewHolder.mButton.setOnClickListener(new CameraMultiOptionClickListener(this, position));
        } else {
            viewHolder.mButton.setTextColor(context.getResources().getColor(R.color.new_red));
            if (isSelect) {
                viewHolder.mButton.setBackgroundResource(R.drawable.item_btn_abnomal_select);
                viewHolder.mIv.setVisibility(View.VISIBLE);
                viewHolder.mIv.setImageResource(2131230990);
            } else {
                viewHolder.mButton.setBackgroundResource(R.drawable.item_btn_abnormal_normal);
                viewHolder.mIv.setVisibility(View.GONE);
            }
            // All other options get the exclusive click listener instead.
            viewHolder.mButton.setOnClickListener(new CameraExclusiveOptionClickListener(this, position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.rv_item_batch_option, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    /**
     * Holds the option button and its selection image, bound by ButterKnife when the row is
     * inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button)
        Button mButton;
        @BindView(R.id.iv)
        ImageView mIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
