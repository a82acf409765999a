package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice option list of ChooseMultiResultDialog: ChooseSingleOptionClickListener clears the
 * others when one is selected.
 */
public class ChooseSingleOptionAdapter extends RecyclerView.Adapter<ChooseMutliOptionAdapter.ViewHolder> {

    public final List<ResponseOptionDBean> options;
    public final Context context;

    public ChooseSingleOptionAdapter(List<ResponseOptionDBean> options, Context context) {
        this.options = options;
        this.context = context;
    }

    /**
     * Returns the selected option as a list: empty when nothing is selected.
     */
    public List<ResponseOptionDBean> getSelectedOptions() {
        List<ResponseOptionDBean> selecteds = new ArrayList<>();
        for (ResponseOptionDBean bean : options) {
            if (bean.ismIsSelect()) {
                selecteds.add(bean);
            }
        }
        return selecteds;
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    @NonNull
    @Override
    public ChooseMutliOptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_batch_option, parent, false);
        return new ChooseMutliOptionAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseMutliOptionAdapter.ViewHolder holder, int position) {
        ChooseMutliOptionAdapter.showOption(holder.mButton, holder.mIv, options.get(position));
        holder.mButton.setOnClickListener(new ChooseSingleOptionClickListener(this, position));
    }
}
