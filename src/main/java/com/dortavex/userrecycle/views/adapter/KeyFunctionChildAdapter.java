/*
 * Shows a list of ResponseOptionDBean options as text rows whose look follows each option's
 * selection flag. onCreateViewHolder inflates a row and wraps it in a holder that binds mTv.
 * onBindViewHolder fills the label, picks the background and text color from the flag, and
 * attaches a new click listener that gets this adapter, the flag, the option and its position.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import butterknife.ButterKnife;

import java.util.List;

public class KeyFunctionChildAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<ResponseOptionDBean> items;
    public final int multipleChoice;

    public KeyFunctionChildAdapter(Context poContext, List list, int multipleChoice) {
        this.context = poContext;
        this.items = list;
        this.multipleChoice = multipleChoice;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so no bind is attempted.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KeyFunctionChildViewHolder prVvh = (KeyFunctionChildViewHolder) holder;
        ResponseOptionDBean prOod = this.items.get(position);
        String mTxt = prOod.getOptionName();
        // A null or empty name is written as empty text, so a recycled row never keeps an earlier
        // label.
        if (TextUtils.isEmpty(mTxt))
            prVvh.mTv.setText("");
        else
            prVvh.mTv.setText(mTxt);
        boolean isSelect = prOod.ismIsSelect();
        prVvh.mTv.setBackgroundResource(isSelect ? 2131231427 : 2131231458);
        prVvh.mTv.setTextColor(context.getResources().getColor(isSelect ? 2131099754 : 2131099730));
        // The flag and position are captured at bind time, so the listener sees them as they were
        // at this bind until the row is bound again.
        prVvh.mTv.setOnClickListener(new KeyFunctionChildClickListener(this, isSelect, prOod, position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(context).inflate(2131558675, parent, false);
        return new KeyFunctionChildViewHolder(view1);
    }


    public class KeyFunctionChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131362912)
        TextView mTv;

        public KeyFunctionChildViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
