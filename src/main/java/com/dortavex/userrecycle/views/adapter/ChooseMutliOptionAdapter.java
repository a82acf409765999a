package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice option list of ChooseMultiResultDialog: several options of one kind (normal or
 * abnormal) may be selected together; ChooseMutliOptionClickListener keeps the kinds apart.
 */
public class ChooseMutliOptionAdapter extends RecyclerView.Adapter<ChooseMutliOptionAdapter.ViewHolder> {

    public final List<ResponseOptionDBean> options;
    public final Context context;

    public ChooseMutliOptionAdapter(List<ResponseOptionDBean> options, Context context) {
        this.options = options;
        this.context = context;
    }

    /**
     * Returns the options selected now, in list order.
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_batch_option, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponseOptionDBean option = options.get(position);
        showOption(holder.mButton, holder.mIv, option);
        holder.mButton.setOnClickListener(new ChooseMutliOptionClickListener(this, position));
    }

    /**
     * Normal options (isNormal 1) and abnormal ones get different colours; a selected option shows
     * its check mark.
     */
    static void showOption(Button button, ImageView check, ResponseOptionDBean option) {
        Context context = button.getContext();
        button.setText(option.getOptionName());
        boolean isSelect = option.ismIsSelect();
        check.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        if (option.getIsNormal() == 1) {
            button.setTextColor(context.getResources().getColor(2131099752));
            button.setBackgroundResource(isSelect ? 2131231414 : 2131231432);
            if (isSelect) {
                check.setImageResource(2131231080);
            }
        } else {
            button.setTextColor(context.getResources().getColor(R.color.new_red));
            button.setBackgroundResource(isSelect ? R.drawable.item_btn_abnomal_select
                    : R.drawable.item_btn_abnormal_normal);
            if (isSelect) {
                check.setImageResource(2131230990);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final Button mButton;
        final ImageView mIv;

        public ViewHolder(View itemView) {
            super(itemView);
            mButton = itemView.findViewById(R.id.button);
            mIv = itemView.findViewById(R.id.iv);
        }
    }
}
