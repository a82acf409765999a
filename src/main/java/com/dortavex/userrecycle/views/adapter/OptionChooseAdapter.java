/*
 * Shows each option as a button labelled with its name and styled by whether the option counts as
 * normal. Clicks go to a DisplayDetectClickListener built with this adapter and the option. The
 * option list is held as given and is not copied.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;

import app.listener.DisplayDetectClickListener;

import java.util.List;

public class OptionChooseAdapter extends RecyclerView.Adapter {
    public final List<ResponseOptionDBean> optionList;
    public final Context context;
    public final OptionChooseCallback callback;


    public OptionChooseAdapter(XActivity activity, List optionList, androidx.fragment.app.ExitBatchAndOptionCallback collectionFragment) {
        this.context = activity;
        this.optionList = optionList;
        this.callback = collectionFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(2131558683, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Positions map straight onto optionList, because there are no header or footer rows.
        ResponseOptionDBean item = optionList.get(position);

        viewHolder.btn.setText(item.getOptionName());
        // Only a value of exactly 1 gets the first text color and background; every other value,
        // including 0, gets the second pair.
        if (item.getIsNormal()==1){
            viewHolder.btn.setTextColor(Color.parseColor("#FF1DBA65"));
            viewHolder.btn.setBackgroundResource(2131231432);
        }else {
            viewHolder.btn.setTextColor(Color.parseColor("#FFFF5B05"));
            viewHolder.btn.setBackgroundResource(2131231448);
        }
        // A new listener on each bind replaces the one left from the holder's previous item; the
        // trailing 1 is passed through unchanged.
        viewHolder.btn.setOnClickListener(new DisplayDetectClickListener(this,item,1));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return optionList == null ? 0 : optionList.size();
    }

    /**
     * Declares no methods; it serves only as the type of the callback field.
     */
    public interface OptionChooseCallback {

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn)
        Button btn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
