/*
 * Shows a list of ResponseOptionDBean options as text items labelled by getOptionName. Each bind
 * picks the text color and background from getAlreadyDetect and attaches a new
 * TelephoneReceiverClickListener built with this adapter, the bean and its position. The option
 * list is a public field read on every bind and count, so changes to it show after a refresh.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;

import java.util.List;

public class TelephoneReceiverSelectAdapter extends RecyclerView.Adapter {
    public List<ResponseOptionDBean> options;
    public Context context;
    public final int selectMode;

    public TelephoneReceiverSelectAdapter(Context context, List<ResponseOptionDBean> options, int selectMode) {
        this.context = context;
        this.options = options;
        this.selectMode = selectMode;
    }

    @Override
    public final int getItemCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder2 = (ViewHolder) holder;

        ResponseOptionDBean bean = options.get(position);

        holder2.mTv.setText(bean.getOptionName());

        // alreadyDetect 0 gets one color and background pair, and any other value, such as 1 or
        // -1, gets the other, so the test is only zero versus non-zero.
        if (bean.getAlreadyDetect() == 0){
            holder2.mTv.setTextColor(context.getResources().getColor(2131099997));
            holder2.mTv.setBackgroundResource(2131231427);
        }else {
            holder2.mTv.setTextColor(context.getResources().getColor(2131099730));
            holder2.mTv.setBackgroundResource(2131231418);

        }

        // A fresh listener is made on every bind, so a recycled view never keeps the bean or
        // position of the item it showed before.
        holder2.mTv.setOnClickListener(new TelephoneReceiverClickListener(this, bean, position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558728, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_content)
        TextView mTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
